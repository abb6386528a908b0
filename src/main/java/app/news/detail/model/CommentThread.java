/*
 * Holds one root comment together with its parent reference, reply list and paging data, each
 * bound by fastjson to the JSON key named in its annotation.
 */
package app.news.detail.model;

import app.news.model.CommentInfoModel;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/*
 * 评论+回复数据结构
 * */
public class CommentThread {
    @JSONField(name = "root")
    public CommentInfoModel comment;
    @JSONField(name = "upper")
    public ParentRef parent;
    @JSONField(name = "replies")
    public List<CommentInfoModel> replies;
    @JSONField(name = "page")
    public PageInfo pageInfo;
}
