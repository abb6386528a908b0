/*
 * Describes one football match as parsed by fastjson: each @JSONField maps a snake_case key from
 * the payload onto a camelCase field, and the two helper methods turn integer flags into booleans.
 * NewsFeedBean keeps one of these for match entries and reads its track and matchId when building
 * statistics parameters. The nested interfaces only hold the integer codes compared against
 * matchState and the live flag.
 */
package com.torsalio.video.modules.newsfeed.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

@Keep
public class FootballMatchInfo {
    public String date;                // 只做列表本地缓存, 当前新闻流的比赛日期
    public String showMatchTimestamp;  // 只做二级页比赛信息的显示时间戳
    /**
     * The field is named matchTime but is read from the match_timestamp key, so renaming the key
     * in the annotation changes what gets parsed.
     */
    @JSONField(name = "match_timestamp")
    public long matchTime;             // 比赛具体时间戳
    @JSONField(name = "competition_id")
    public String competitionId;
    @JSONField(name = "competition_name")
    public String competitionName;
    @JSONField(name = "season_id")
    public String seasonId;
    @JSONField(name = "home_id")
    public int homeId;
    @JSONField(name = "away_id")
    public int guestId;
    @JSONField(name = "home_name")
    public String homeTeamName;
    @JSONField(name = "away_name")
    public String guestTeamName;
    /**
     * Scores are kept as strings as received, so an empty score still parses without error.
     */
    @JSONField(name = "home_score")
    public String homeScore;
    @JSONField(name = "away_score")
    public String guestScore;
    @JSONField(name = "away_team_logo")
    public String guestTeamLogo;
    @JSONField(name = "home_team_logo")
    public String homeTeamLogo;
    @JSONField(name = "game_status")
    public int matchState; // 比赛状态, 取值见 MatchStateCode
    @JSONField(name = "game_time")
    public int gameTime;
    @JSONField(name = "stage")
    public int stage;
    @JSONField(name = "type")
    public int type;
    @JSONField(name = "game_date")
    public String gameDate;
    @JSONField(name = "match_type")
    public int matchType;

    @JSONField(name = "home_scorefi")
    public int homeScorefi;
    @JSONField(name = "home_total")
    public int homeTotal;
    @JSONField(name = "away_scorefi")
    public int guestScorefi;
    @JSONField(name = "away_total")
    public int guestTotal;
    @JSONField(name = "leg")
    public int leg;
    @JSONField(name = "game_id")
    public String matchId;

    @JSONField(name = "is_live")
    public int live;            // 同NrtInfo中的is_live, 0:没有直播, 1:有直播

    @JSONField(name = "deeplink")
    public String deepLink;
    @JSONField(name = "match_date")
    public String matchDate;

    @JSONField(name = "like")
    public int like;

    @JSONField(name = "track")
    public JSONObject track;                       // 本地追踪参数

    @JSONField(name = "is_sub")
    public int subscribeStatus;                    // 是否订阅, 1 为订阅
    @JSONField(name = "msgTopic")
    public String msgTopic;                  // 订阅比赛使用的唯一key
    @JSONField(name = "liveStatus")
    public int liveStatus;          // 是否有直播入口, 0, -1:没有直播; 1:有直播; 2:正在直播
    @JSONField(name = "liveUrl")
    public String liveUrl;     // 直播入口deeplink, 并非所有直播都有具体的直播地址
    @JSONField(name = "data_source")
    public int dataSource;     // 新闻源

    /**
     * Only the value 1 counts as subscribed; 0, a missing key (int default 0) or any other number
     * reads as not subscribed.
     */
    public boolean isSubscribeNotice() {
        return subscribeStatus == 1;
    }

    /**
     * Reads is_live only; liveStatus is a separate field with its own values and is not consulted
     * here.
     */
    public boolean isLive() {
        return live == 1;
    }

    /**
     * These are plain int constants rather than an enum, so any int from the server is stored in
     * matchState even if it matches none of them.
     */
    public interface MatchStateCode {
        int STATE_PENDING = 0;   // 未开状态
        int STATE_RUNNING = 1;   // 上半场
        int STATE_PAUSED = 2;    // 中场
        int STATE_BREAK = 3;     // 下半场
        int STATE_EXTRA_TIME = 6;// 加时赛
        int STATE_PENALTIES = 7; // 点球决胜
        int STATE_ENDED = 8;     // 完赛
    }

    public interface MatchLiveFlag {
        int LIVE_FLAG_ON = 1;        // 比赛直播
    }


}
