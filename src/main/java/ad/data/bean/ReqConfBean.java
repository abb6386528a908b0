package ad.data.bean;

import androidx.annotation.Keep;

import f.b.a.k.b_2;

import java.util.List;

/**
 * The sample data sets reqInterval 3600 and reqScene [1, 2, 3]. reqScene is null unless set.
 */
@Keep
public class ReqConfBean {

    @b_2(name = "reqInterval")
    public int reqInterval;

    @b_2(name = "reqScene")
    public List<Integer> reqScene;

    @Override
    public String toString() {
        return "ReqConfBean{" +
                "reqInterval=" + reqInterval +
                ", reqScene=" + reqScene +
                '}';
    }
}
