package ad.data.bean;

import androidx.annotation.Keep;

import f.b.a.k.b_2;

/**
 * The sample data in ModuleConfBean sets startPosition 1 and adGap 10 and leaves page 0.
 */
@Keep
public class PositionConfBean {

    @b_2(name = "adGap")
    public int adGap;

    @b_2(name = "page")
    public int page;

    /**
     * The annotation string here is "position", not the field name.
     */
    @b_2(name = "position")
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
