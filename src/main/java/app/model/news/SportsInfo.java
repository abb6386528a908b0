/*
 * Parsed sports block with a deep link and the list of matches, each read straight into the feed's
 * match type.
 */
package app.model.news;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsalio.video.modules.newsfeed.bean.FootballMatchInfo;

import java.util.List;

/**
 * 体育新闻数据
 */
public class SportsInfo {

    @JSONField(name = "deep_link")
    public String deepLink;

    @JSONField(name = "matches")
    public List<FootballMatchInfo> matches;
}
