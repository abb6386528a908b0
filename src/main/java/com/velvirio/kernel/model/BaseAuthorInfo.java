/*
 * An author held as a mutable model of public fields that are filled from outside, with yes/no
 * checks derived from authorId and isFollowed.
 */
package com.velvirio.kernel.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;

import app.holder2.ValueHolder;

import java.util.List;

@Keep
public class BaseAuthorInfo {

    public long lastPublishTime;
    public int authorType;
    public int articleCount;
    public String desc;

    public String authorId;
    public String authorName;
    public String headPortrait;
    public String newsSource;
    public int sourceType;
    public String authorCustomUrl;

    public int isFollowed;
    public int followNumber;
    public int updateStatus;
    /**
     * 国家代码
     */
    public String countryCode;

    public String language;
    public String tags;
    public List<ValueHolder> tabsList;
    public String googleHome;
    public String facebookHome;
    public String instagramHome;
    public String twitterHome;

    public JSONObject track;


    /**
     * 检测是否为无效的作者ID
     */
    public boolean invalidID() {
        return TextUtils.isEmpty(authorId);
    }

    /**
     * 判断作者是否被关注了
     */
    public boolean isFollow(){
        // Only the value 1 counts as followed; 0, 2 or any other value reads as not followed.
        return isFollowed == 1;
    }

    /**
     * Stricter than invalidID: an empty authorId gives false, and so does the literal "0", so an
     * authorId of "0" is not invalid but is not PGC either.
     */
    public boolean isPGC(){
        if (TextUtils.isEmpty(authorId)){
            return false;
        }
        if ("0".equals(authorId)){
            return false;
        }
        return true;
    }

    public interface  AuthorInfoProvider{
        @NonNull
        BaseAuthorInfo getAuthorInfo();
    }

}
