/*
 * Detail page settings for a news item (cache flag, address, head visibility), read from JSON or
 * copied from the shared model's detail object.
 */
package app.model.news;

import com.alibaba.fastjson.annotation.JSONField;
import com.velvirio.kernel.model.BaseNewsInfo;

/**
 * 新闻的详细信息
 */
public class NewsDetailInfo {

    @JSONField(name = "do_cache")
    public boolean doCache;

    @JSONField(name = "address")
    public String address;

    @JSONField(name = "show_head")
    public boolean showHead;

    public NewsDetailInfo() {
    }

    public NewsDetailInfo(BaseNewsInfo.NewsDetail oDetail) {
        // A null source leaves doCache and showHead false and address null.
        if (oDetail == null) return;

        this.doCache = oDetail.doCache;
        this.address = oDetail.address;
        this.showHead = oDetail.showHead;
    }
}
