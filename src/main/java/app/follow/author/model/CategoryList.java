package app.follow.author.model;

import f.b.a.k.b_2;

import java.util.List;

/**
 * Wraps the category list. The field starts null until assigned.
 */
public class CategoryList {

    //分类列表
    @b_2(name = "categoryList")
    public List<Category> categories;
}
