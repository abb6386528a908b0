package app.news.detail.model;

import app.news.model.CommentInfoModel;

import f.b.a.k.b_2;

import java.util.List;

/*
 * 评论+回复数据结构
 * */
public class CommentThread {
    @b_2(name = "root")
    public CommentInfoModel comment;
    @b_2(name = "upper")
    public ParentRef parent;
    /**
     * replies starts null rather than empty, so check it before iterating.
     */
    @b_2(name = "replies")
    public List<CommentInfoModel> replies;
    @b_2(name = "page")
    public PageInfo pageInfo;
}
