/*
 * Carries a module's display strategy as a raw JSON string under "strategy", kept as text rather
 * than parsed into a typed object.
 */
package ad.data.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

@Keep
public class DisplayConfBean {

    @JSONField(name = "strategy")
    public String strategyJsonStr;

    @Override
    public String toString() {
        return "DisplayConfBean{" +
                "strategyJsonStr='" + strategyJsonStr + '\'' +
                '}';
    }
}
