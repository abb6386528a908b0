package com.torsalio.video.modules.newsfeed.bean;

import androidx.annotation.Keep;

import f.b.a.d_2;
import f.b.a.k.b_2;

@Keep
public class FootballMatchInfo {
    public String date;                // 只做列表本地缓存, 当前新闻流的比赛日期
    public String showMatchTimestamp;  // 只做二级页比赛信息的显示时间戳
    @b_2(name = "match_timestamp")
    public long matchTime;             // 比赛具体时间戳
    @b_2(name = "competition_id")
    public String competitionId;
    @b_2(name = "competition_name")
    public String competitionName;
    @b_2(name = "season_id")
    public String seasonId;
    @b_2(name = "home_id")
    public int homeId;
    @b_2(name = "away_id")
    public int guestId;
    @b_2(name = "home_name")
    public String homeTeamName;
    @b_2(name = "away_name")
    public String guestTeamName;
    @b_2(name = "home_score")
    public String homeScore;
    @b_2(name = "away_score")
    public String guestScore;
    @b_2(name = "away_team_logo")
    public String guestTeamLogo;
    @b_2(name = "home_team_logo")
    public String homeTeamLogo;
    @b_2(name = "game_status")
    public int matchState; // 比赛状态, 取值见 MatchStateCode
    @b_2(name = "game_time")
    public int gameTime;
    @b_2(name = "stage")
    public int stage;
    @b_2(name = "type")
    public int type;
    @b_2(name = "game_date")
    public String gameDate;
    @b_2(name = "match_type")
    public int matchType;

    @b_2(name = "home_scorefi")
    public int homeScorefi;
    @b_2(name = "home_total")
    public int homeTotal;
    @b_2(name = "away_scorefi")
    public int guestScorefi;
    @b_2(name = "away_total")
    public int guestTotal;
    @b_2(name = "leg")
    public int leg;
    @b_2(name = "game_id")
    public String matchId;

    @b_2(name = "is_live")
    public int live;            // 同NrtInfo中的is_live, 0:没有直播, 1:有直播

    @b_2(name = "deeplink")
    public String deepLink;
    @b_2(name = "match_date")
    public String matchDate;

    @b_2(name = "like")
    public int like;

    @b_2(name = "track")
    public d_2 track;                       // 本地追踪参数

    @b_2(name = "is_sub")
    public int subscribeStatus;                    // 是否订阅, 1 为订阅
    @b_2(name = "msgTopic")
    public String msgTopic;                  // 订阅比赛使用的唯一key
    @b_2(name = "liveStatus")
    public int liveStatus;          // 是否有直播入口, 0, -1:没有直播; 1:有直播; 2:正在直播
    @b_2(name = "liveUrl")
    public String liveUrl;     // 直播入口deeplink, 并非所有直播都有具体的直播地址
    @b_2(name = "data_source")
    public int dataSource;     // 新闻源

    /**
     * Only 1 counts as subscribed. The default 0 and any other value mean not subscribed.
     */
    public boolean isSubscribeNotice() {
        return subscribeStatus == 1;
    }

    /**
     * Reads only the live field, where only 1 means live. liveStatus has its own values (0, -1, 1,
     * 2) and is not consulted here.
     */
    public boolean isLive() {
        return live == 1;
    }

    /**
     * The state codes are not consecutive: 4 and 5 have no name. Compare against the constants
     * rather than testing a numeric range.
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

    /**
     * LIVE_FLAG_ON is the same value that isLive() compares live with.
     */
    public interface MatchLiveFlag {
        int LIVE_FLAG_ON = 1;        // 比赛直播
    }


}
