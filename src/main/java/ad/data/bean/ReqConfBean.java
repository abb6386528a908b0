/*
 * Request settings for a module: an interval and a list of integer scene codes; the fake data uses
 * 3600 and scenes 1, 2, 3.
 */
package ad.data.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

@Keep
public class ReqConfBean {

    @JSONField(name = "reqInterval")
    public int reqInterval;

    @JSONField(name = "reqScene")
    public List<Integer> reqScene;

    @Override
    public String toString() {
        return "ReqConfBean{" +
                "reqInterval=" + reqInterval +
                ", reqScene=" + reqScene +
                '}';
    }
}
