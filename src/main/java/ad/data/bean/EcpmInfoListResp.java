/*
 * Response wrapper whose "ecpmInfos" array holds one entry per module, each with that module's
 * channel eCPM list.
 */
package ad.data.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

@Keep
public class EcpmInfoListResp {

    @JSONField(name = "ecpmInfos")
    public List<EcpmModuleBean> ecpmInfoBeanList;

    @Override
    public String toString() {
        return "EcpmInfoListResp{" +
                "ecpmInfoBeanList=" + ecpmInfoBeanList +
                '}';
    }
}
