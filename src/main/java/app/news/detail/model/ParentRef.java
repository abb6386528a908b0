package app.news.detail.model;

import f.b.a.k.b_2;

/*
 * 父评论引用
 * */
public class ParentRef {
    /**
     * Holds only midValue; it starts null until something assigns it.
     */
    @b_2(name = "mid")
    public String midValue;
}
