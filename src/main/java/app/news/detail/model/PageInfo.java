/*
 * Paging numbers for a comment list, filled by fastjson from the annotated keys; absent keys stay
 * 0.
 */
package app.news.detail.model;

import com.alibaba.fastjson.annotation.JSONField;

/*
 * 评论分页
 * */
public class PageInfo {
    @JSONField(name = "acount")
    public int accountCount;
    @JSONField(name = "count")
    public int count;
    @JSONField(name = "size")
    public int size;
    @JSONField(name = "num")
    public int number;
}
