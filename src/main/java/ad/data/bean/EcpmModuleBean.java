package ad.data.bean;

import androidx.annotation.Keep;

import f.b.a.k.b_2;

import java.util.List;

/**
 * A module name with its per-channel EcpmInfoBean list. Either field may be null.
 */
@Keep
public class EcpmModuleBean {
    @b_2(name = "name")
    public String module;

    @b_2(name = "ecpmInfo")
    public List<EcpmInfoBean> ecpmInfo;

    @Override
    public String toString() {
        return "EcpmModuleBean{" +
                "module='" + module + '\'' +
                ", ecpmInfo=" + ecpmInfo +
                '}';
    }
}
