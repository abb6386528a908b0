/*
 * Top-level result of a news list request as parsed by fastjson: paging and ad-position numbers, a
 * token, an optional recommendation bar, activity entries, articles, sports data and a free-form
 * extension object.
 */
package app.model.news;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 新闻列表返回的实体
 */
public class ArticleListResponse {

    @JSONField(name = "pageAvailable")
    public int pageAvailable;

    @JSONField(name = "adPosition")
    public int adPosition;

    /**
     * The wire key tk is stored as token.
     */
    @JSONField(name = "tk")
    public String token;

    @JSONField(name = "recobar")
    public RecoBar recoBar;

    @JSONField(name = "activity")
    public List<ActivityInfo> activities;

    @JSONField(name = "articles")
    public List<NewsArticle> articles;

    @JSONField(name = "sports")
    public SportsInfo sports;

    @JSONField(name = "extend")
    public JSONObject extend;

    /**
     * Has no key mapping of its own here and stays 0 until it is set.
     */
    public long timestamp = 0;
}
