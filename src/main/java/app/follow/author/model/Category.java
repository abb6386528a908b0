/*
 * Category read from JSON with its id and name; selected carries a selection flag alongside them.
 */
package app.follow.author.model;

import com.alibaba.fastjson.annotation.JSONField;

public class Category {

    //分类ID
    @JSONField(name = "cid")
    public String categoryId;
    //分类内容
    @JSONField(name = "category")
    public String category;

    public boolean selected;
}
