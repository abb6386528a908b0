package ad.data.bean;

import androidx.annotation.Keep;

import f.b.a.k.b_2;

@Keep
public class DisplayConfBean {

    /**
     * Held as an unparsed string. The sample data never sets it, so it stays null there.
     */
    @b_2(name = "strategy")
    public String strategyJsonStr;

    @Override
    public String toString() {
        return "DisplayConfBean{" +
                "strategyJsonStr='" + strategyJsonStr + '\'' +
                '}';
    }
}
