/*
 * JSON wrapper mapping the categoryList key to Category entries.
 */
package app.follow.author.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CategoryList {

    //分类列表
    @JSONField(name = "categoryList")
    public List<Category> categories;
}
