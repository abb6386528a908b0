/*
 * Parsed recommendation bar that getRecoBar converts into the feed's bar bean. The conversion
 * renames several fields and adds a drawable chosen from the bar's type and style. resolveIconRes
 * only reads fields, so the icon follows whatever type, style and show type the JSON supplied.
 * barList is parsed here but is not passed into the bean.
 */
package app.model.news;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsalio.video.R;
import com.torsalio.video.modules.newsfeed.bean.RecoBarBean;

import app.follow.author.model.AuthorInfo;

import java.util.List;

/**
 * 推荐栏目内容的实体
 */
public class RecoBar implements RecoBarBean.RecoBarSupplier {

    @JSONField(name = "zoneId")
    public long zoneId;

    @JSONField(name = "recoId")
    public long recoId;

    @JSONField(name = "recoBarType")
    public String recoBarType;

    @JSONField(name = "recoBarName")
    public String recoBarName;

    @JSONField(name = "country")
    public String country;

    @JSONField(name = "language")
    public String language;

    @JSONField(name = "isShow")
    public boolean isShow;

    @JSONField(name = "recoStyle")
    public int recoStyle;

    @JSONField(name = "recoShowType")
    public int recoShowType;

    @JSONField(name = "extend")
    public String extend;

    @JSONField(name = "zoneItem")
    public int zoneItem;

    @JSONField(name = "deeplink")
    public String deeplink;

    @JSONField(name = "barList")
    public List<NewsItem> barList;

    @JSONField(name = "pgcDesc")
    public AuthorInfo pgcDesc;

    public RecoBar() {
    }

    /**
     * 根据推荐栏的类型与样式返回类型图标
     */
    private int resolveIconRes() {
        // Checks run top to bottom and the first match returns. For NewsRecoBar, style 1 gives the
        // news icon, and style 2 gives the video icon for show type 1 or 2 and the viral video
        // icon for 3. Any other style or show type falls out of this block; e.g. NewsRecoBar with
        // style 2 and show type 4 matches none of the later names and ends with the news icon.
        if ("NewsRecoBar".equals(recoBarType)) {
            if (recoStyle == 1) {
                return R.drawable.reco_news_type_icon;
            } else if (recoStyle == 2) {
                switch (recoShowType) {
                    case 1:
                    case 2:
                        return R.drawable.reco_video_type_icon;
                    case 3:
                        return R.drawable.reco_viral_video_type_icon;
                    default:
                        break;
                }
            }
        }
        // RelatedNewsRecoBar and any unknown or null type both end with the news icon.
        if ("PGCRecoBar".equals(recoBarType))
            return R.drawable.reco_pgc_type_icon;
        if ("NovelRecoBar".equals(recoBarType))
            return R.drawable.reco_novel_type_icon;
        if ("RelatedNewsRecoBar".equals(recoBarType))
            return R.drawable.reco_news_type_icon;
        return R.drawable.reco_news_type_icon;
    }

    @NonNull
    @Override
    public RecoBarBean getRecoBar() {
        RecoBarBean bean = new RecoBarBean();
        bean.zoneId = zoneId;
        bean.recoBarId = recoId;
        bean.recoBarType = recoBarType;
        bean.recoBarName = recoBarName;
        bean.country = country;
        bean.language = language;
        bean.isShow = isShow;
        bean.recoStyle = recoStyle;
        bean.recoShowType = recoShowType;
        bean.recoBarExtend = extend;
        // zoneItem becomes the bean's position and deeplink becomes its more-link.
        bean.position = zoneItem;
        bean.recobarMoreDeeplink = deeplink;
        bean.recoBarTypeIcon = resolveIconRes();
        // Author info is set only for a non-null pgcDesc; otherwise the bean keeps its own
        // default.
        if (pgcDesc != null)
            bean.authorInfo = pgcDesc.getAuthorInfo();
        return bean;
    }
}
