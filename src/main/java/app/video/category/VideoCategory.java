package app.video.category;

import f.b.a.k.b_2;

/**
 * Annotation names "cid" and "category" differ from the field names; keep them when renaming.
 */
public class VideoCategory {

    /**
     * 分类ID
     */
    @b_2(name = "cid")
    public String categoryId;

    /**
     * 分类名称
     */
    @b_2(name = "category")
    public String categoryName;
}
