/*
 * Feed placement settings for a module's ads: the gap between ads, a page number and a start
 * position.
 */
package ad.data.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

@Keep
public class PositionConfBean {

    @JSONField(name = "adGap")
    public int adGap;

    @JSONField(name = "page")
    public int page;

    /**
     * The JSON key "position" fills startPosition, so the JSON key and the field name differ.
     */
    @JSONField(name = "position")
    public int startPosition;

    @Override
    public String toString() {
        return "PositionConfBean{" +
                "adGap=" + adGap +
                ", page=" + page +
                ", startPosition=" + startPosition +
                '}';
    }
}
