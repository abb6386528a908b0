/*
 * Groups channel eCPM estimates under one module, where JSON "name" fills module and "ecpmInfo"
 * fills the list.
 */
package ad.data.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

@Keep
public class EcpmModuleBean {
    @JSONField(name = "name")
    public String module;

    @JSONField(name = "ecpmInfo")
    public List<EcpmInfoBean> ecpmInfo;

    @Override
    public String toString() {
        return "EcpmModuleBean{" +
                "module='" + module + '\'' +
                ", ecpmInfo=" + ecpmInfo +
                '}';
    }
}
