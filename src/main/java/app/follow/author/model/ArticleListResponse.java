/*
 * JSON response holding a token under key "tk" and the list of NewsItem articles.
 */
package app.follow.author.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ArticleListResponse {

    @JSONField(name = "tk")
    public String token;

    @JSONField(name = "articles")
    public List<NewsItem> articles;

}
