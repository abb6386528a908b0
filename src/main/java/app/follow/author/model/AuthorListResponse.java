/*
 * JSON response wrapper whose authorList key holds the list of AuthorInfo entries.
 */
package app.follow.author.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AuthorListResponse {

    //作者信息列表
    @JSONField(name = "authorList")
    public List<AuthorInfo> authors;

}
