package app.news.detail.model;

import f.b.a.k.b_2;

/*
 * 评论分页
 * */
public class PageInfo {
    /**
     * All four counters are ints and read 0 until assigned.
     */
    @b_2(name = "acount")
    public int accountCount;
    @b_2(name = "count")
    public int count;
    @b_2(name = "size")
    public int size;
    @b_2(name = "num")
    public int number;
}
