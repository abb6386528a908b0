/*
 * Holds the configuration of one recommendation bar. NewsFeedBean hands it to each RecoInfo and
 * reads feedfrom() for style 90001 entries. valid() accepts a bar only when recoBarType exactly
 * equals one of the five RecoBarTypeName strings. The nested annotations only group constants, and
 * RecoBarSupplier lets other code expose a non-null bar.
 */
package com.torsalio.video.modules.newsfeed.bean;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

import com.velvirio.kernel.model.BaseAuthorInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Keep
public class RecoBarBean {
    public String recoBarType;
    public String recoBarName;
    public int recoStyle;
    public long zoneId;
    public int position;
    public long recoBarId;
    public int recoBarTypeIcon;//1:coin
    public String recoBarExtend;
    public String country;
    public String language;
    public int recoShowType;
    public String recobarMoreDeeplink;
    public BaseAuthorInfo authorInfo;
    public boolean isShow;

    public String relatedSource;

    public int feedfrom() {
        if (RecoBarTypeName.RECO_TYPE_NEWS.equals(recoBarType))
            return 0;
        else if (RecoBarTypeName.RECO_TYPE_NOVEL.equals(recoBarType))
            return 0;
        else if (RecoBarTypeName.RECO_TYPE_RELATED_NEWS.equals(recoBarType))
            return 0;
        else if (RecoBarTypeName.RECO_TYPE_PGC.equals(recoBarType))
            return 0;
        else return 0;
    }

    /**
     * The match is exact and case-sensitive. A null or unknown type returns false, because equals
     * is called on the constant and never on recoBarType. RECO_TYPE_ONE_PGC is accepted here as
     * well.
     */
    public boolean valid() {
        return RecoBarTypeName.RECO_TYPE_NEWS.equals(recoBarType)
                || RecoBarTypeName.RECO_TYPE_NOVEL.equals(recoBarType)
                || RecoBarTypeName.RECO_TYPE_RELATED_NEWS.equals(recoBarType)
                || RecoBarTypeName.RECO_TYPE_PGC.equals(recoBarType)
                || RecoBarTypeName.RECO_TYPE_ONE_PGC.equals(recoBarType);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RecoBarTypeName {
        String RECO_TYPE_NEWS = "NewsRecoBar";//主页上的推荐流入口
        String RECO_TYPE_RELATED_NEWS = "RelatedNewsRecoBar";//二级页下方的推荐栏
        String RECO_TYPE_PGC = "PGCRecoBar";//pgc文章推荐流入口
        String RECO_TYPE_NOVEL = "NovelRecoBar";//主页novel推荐栏
        String RECO_TYPE_ONE_PGC = "OnePgcRecoBar";//大v文章最后一屏推荐
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RecoBarShowStyle {
        int RECO_SHOW_100001 = 100001;
        int RECO_SHOW_100002 = 100002;
        int RECO_SHOW_100004 = 100004;
        int RECO_SHOW_100005 = 100005;
        int RECO_SHOW_100009 = 100009;
        int RECO_SHOW_100006 = 100006;
        int RECO_SHOW_100007 = 100007;
        int RECO_SHOW_100008 = 100008;
        int RECO_SHOW_100010 = 100010;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RecoBarPosition {
        int RECO_POSITION_1= 1;
        int RECO_POSITION_2 = 2;
        int RECO_POSITION_3 = 3;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RecoBarShowMode {
        int RECO_MODE_1= 1;
        int RECO_MODE_2 = 2;
        int RECO_MODE_3 = 3;
    }

    /**
     * Supplies a reco bar.
     */
    public interface RecoBarSupplier {
        @NonNull
        RecoBarBean getRecoBar();
    }
}
