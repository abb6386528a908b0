package app.follow.author.model;

import f.b.a.k.b_2;

import java.util.List;

/**
 * The author list starts null until assigned, so check it before iterating.
 */
public class AuthorListResponse {

    //作者信息列表
    @b_2(name = "authorList")
    public List<AuthorInfo> authors;

}
