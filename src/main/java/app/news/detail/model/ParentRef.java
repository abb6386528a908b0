/*
 * Carries the parent comment's mid value, read from the JSON key mid.
 */
package app.news.detail.model;

import com.alibaba.fastjson.annotation.JSONField;

/*
 * 父评论引用
 * */
public class ParentRef {
    @JSONField(name = "mid")
    public String midValue;
}
