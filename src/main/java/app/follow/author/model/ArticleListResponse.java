package app.follow.author.model;

import f.b.a.k.b_2;

import java.util.List;

/**
 * Both fields start null until assigned, so check articles before iterating.
 */
public class ArticleListResponse {

    @b_2(name = "tk")
    public String token;

    @b_2(name = "articles")
    public List<NewsItem> articles;

}
