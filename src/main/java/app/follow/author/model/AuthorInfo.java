/*
 * Author profile read from JSON that also serves as a list item and converts to and from the
 * kernel's BaseAuthorInfo. getAuthorInfo copies the fields into a new BaseAuthorInfo under that
 * type's names. For example, description becomes desc, followed becomes isFollowed and customUrl
 * becomes authorCustomUrl. The converting constructor copies them back. position and
 * authorLiveData take part in neither copy. getBundle writes the author id into the inherited
 * extras.
 */
package app.follow.author.model;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import androidx.annotation.NonNull;
import androidx.room.Ignore;

import com.velvirio.kernel.model.BaseAuthorInfo;

import ui.recycler.MultiTypeAdapter;
import follow.model.FollowModel;
import app.news.params.BundleHolder;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

public class AuthorInfo extends BundleHolder implements MultiTypeAdapter.Item, BaseAuthorInfo.AuthorInfoProvider {

    @JSONField(name = "authorId")
    public String authorId;

    //作者名称
    @JSONField(name = "authorName")
    public String authorName;

    //作者类型
    @JSONField(name = "pgcType")
    public int authorType;

    //作者头像URL
    @JSONField(name = "authorHeadPortrait")
    public String headPortrait;

    //作者描述
    @JSONField(name = "describle")
    public String description;

    //作者粉丝数
    @JSONField(name = "followNum")
    public int followNumber;

    //是否关注
    @JSONField(name = "isFollowed")
    public int followed;

    //作者自定义的标签列表
    @JSONField(name = "tags")
    public String tags;
    /**
     * Every author reports item type 0.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Constant values for authorType; the annotation is not applied to the field here, so nothing
     * checks the value.
     */
    public @interface AuthorType {
        /**
         * type = 0
         */
        int TYPE_PRIMARY = 0;
        /**
         * type = 1
         */
        int TYPE_SECONDARY = 1;
    }

    @JSONField(name = "articleCount")
    public int articleCount;
    @JSONField(name = "lastPublishTime")
    public long lastPublishTime;
    @JSONField(name = "customUrl")
    public String customUrl;
    @JSONField(name = "facebookHome")
    public String facebookHome;
    @JSONField(name = "googleHome")
    public String googleHome;
    @JSONField(name = "twitterHome")
    public String twitterHome;
    @JSONField(name = "instagramHome")
    public String instagramHome;
    @JSONField(name = "countryCode")
    public String countryCode;
    @JSONField(name = "language")
    public String language;

    /**
     * Not copied by getAuthorInfo or by the converting constructor.
     */
    public int position;
    @JSONField(name = "track")
    public JSONObject track;


    /**
     * Ignored by Room. The list binder observes it to keep the follow button and followed in step.
     */
    @Ignore
    public LiveData<FollowModel> authorLiveData;


    /**
     * A no-argument constructor lets the JSON mapper create instances.
     */
    public AuthorInfo() {
    }

    @NonNull
    @Override
    public com.velvirio.kernel.model.BaseAuthorInfo getAuthorInfo() {
        // Builds a new object on each call, so changes to the result don't reach this author.
        // track is passed by reference, so both sides share the same JSONObject.
        final com.velvirio.kernel.model.BaseAuthorInfo info = new BaseAuthorInfo();
        info.authorId = authorId;
        info.authorName = authorName;
        info.authorType = authorType;
        info.headPortrait = headPortrait;
        info.desc = description;
        info.followNumber = followNumber;
        info.isFollowed = followed;
        info.tags = tags;
        info.articleCount = articleCount;
        info.lastPublishTime = lastPublishTime;
        info.authorCustomUrl = customUrl;
        info.facebookHome = facebookHome;
        info.googleHome = googleHome;
        info.twitterHome = twitterHome;
        info.instagramHome = instagramHome;
        info.countryCode = countryCode;
        info.language = language;
        info.track = track;
        return info;
    }

    @Override
    public Bundle getBundle() {
        // extras is created on first use and then reused. Each call overwrites "itemid" with the
        // current id, or with an empty string when the id is null or empty.
        if (extras == null) {
            extras = new Bundle();
        }
        extras.putString("itemid", TextUtils.isEmpty(authorId)? "": authorId);
        return extras;
    }

    public boolean hasAuthorId() {
        // "0" counts as no id, so null, "" and "0" all give false, and "123" gives true.
        return !TextUtils.isEmpty(authorId) && !"0".equals(authorId);
    }

    public AuthorInfo(com.velvirio.kernel.model.BaseAuthorInfo authorInfo) {
        // A null source leaves every field at its default, as the no-argument constructor does.
        if (authorInfo == null) {
            return;
        }
        authorId = authorInfo.authorId;
        authorName = authorInfo.authorName;
        authorType = authorInfo.authorType;
        headPortrait = authorInfo.headPortrait;
        description = authorInfo.desc;
        followNumber = authorInfo.followNumber;
        followed = authorInfo.isFollowed;
        tags = authorInfo.tags;

        articleCount = authorInfo.articleCount;
        lastPublishTime = authorInfo.lastPublishTime;
        customUrl = authorInfo.authorCustomUrl;
        facebookHome = authorInfo.facebookHome;
        googleHome = authorInfo.googleHome;
        twitterHome = authorInfo.twitterHome;
        instagramHome = authorInfo.instagramHome;

        countryCode = authorInfo.countryCode;
        language = authorInfo.language;
        track = authorInfo.track;
    }
}
