package app.follow.author.model;

import f.b.a.k.b_2;

/**
 * Pairs an id with its display text. selected has no name mapping.
 */
public class Category {

    //分类ID
    @b_2(name = "cid")
    public String categoryId;
    //分类内容
    @b_2(name = "category")
    public String category;

    public boolean selected;
}
