package app.model.news;

import java.util.List;

/**
 * 新闻分类项的实体
 */
public class CategoryInfo {

    /**
     * Plain holder with no JSON field names; every field starts null or 0.
     */
    public String name; // 分类的名称

    public String label; // 分类的描述

    public String type; // 推荐栏的类型, e.g. NewsRecoBar

    public long timestamp; // 时间戳

    public List<FeedItem> items; // 分类相关的列表数据
}
