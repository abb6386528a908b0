/*
 * Holds one author record parsed with fastjson, each field bound to a snake_case JSON key by its
 * annotation, with the nested follow relation deciding isFollowed.
 */
package com.torsalio.video.entities.video;

import com.alibaba.fastjson.annotation.JSONField;

public class AuthorEntity {
    @JSONField(name = "author_id")
    public String authorId;
    @JSONField(name = "author_name")
    public String authorName;
    @JSONField(name = "author_head_portrait")
    public String headPortrait;
    @JSONField(name = "custom_url")
    public String customUrl;
    @JSONField(name = "country_code")
    public String countryCode;
    @JSONField(name = "language")
    public String language;
    @JSONField(name = "followers")
    public int followers;
    @JSONField(name = "author_type")
    public int authorType;
    @JSONField(name = "source_type")
    public int sourceType;
    @JSONField(name = "describe")
    public String describe;
    @JSONField(name = "tags")
    public String tags;
    @JSONField(name = "pgc_type")
    public int pgcType;
    @JSONField(name = "sid")
    public String sid;
    @JSONField(name = "user_pgc_relation")
    public UserPGCRelation userPGCRelation;

    /**
     * True only when a relation object was present and its followState equals 1; a missing
     * user_pgc_relation key leaves the field null and yields false rather than throwing.
     */
    public boolean isFollowed(){
        return userPGCRelation != null && userPGCRelation.followState == 1;
    }

}
