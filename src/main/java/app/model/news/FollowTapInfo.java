/*
 * Parsed follow suggestion block that pairs the has_follow flag with the tap_list entries.
 */
package app.model.news;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 关注推荐信息
 */
public class FollowTapInfo {

    @JSONField(name = "has_follow")
    public boolean hasFollow;

    @JSONField(name = "tap_list")
    public List<TapItem> tapList;
}
