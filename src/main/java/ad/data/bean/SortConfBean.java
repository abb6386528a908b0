/*
 * One sort rule: the name of the field to sort by, an order string, and an optional rankList. The
 * sample data uses the orders "desc", "asc" and "custom", with rankList set only for "custom".
 */
package ad.data.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

@Keep
public class SortConfBean {

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "order")
    public String order;

    @JSONField(name = "rankList")
    public List<String> rankList;

    @Override
    public String toString() {
        return "SortConfBean{" +
                "name='" + name + '\'' +
                ", order='" + order + '\'' +
                ", rankList=" + rankList +
                '}';
    }
}
