package ad.data.bean;

import androidx.annotation.Keep;

import f.b.a.k.b_2;

import java.util.List;

/**
 * One sort rule: a key name, an order, and for order "custom" a rankList that sets the ranking, as
 * in ModuleConfBean's sample data.
 */
@Keep
public class SortConfBean {

    @b_2(name = "name")
    public String name;

    @b_2(name = "order")
    public String order;

    @b_2(name = "rankList")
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
