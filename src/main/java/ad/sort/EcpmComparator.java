/*
 * Orders AdBeans by ecpm, highest first under DESC and lowest first under ASC. Equal values, or
 * any other direction, compare as 0.
 */
package ad.sort;

import androidx.annotation.NonNull;

import app.bean.AdBean;
import app.ad.type.SortOrder;

import java.util.List;

public class EcpmComparator implements AdComparator {
    private SortOrder orderType;

    @Override
    public void setOrder(List<String> order) {
        // ignore, does not care about order param
    }

    @Override
    public void setSortOrder(SortOrder sortType) {
        this.orderType = sortType;
    }

    @Override
    public int compare(@NonNull AdBean o1, @NonNull AdBean o2) {
        // Only the sign of the difference is used. For example, 1.5 against 2.0 gives -0.5, so
        // DESC returns 1 and puts the 2.0 ad first.
        final float diff = o1.getEcpm() - o2.getEcpm();
        if (diff == 0) {
            return 0;
        }

        // setSortOrder must run first, because switching on a null orderType throws
        // NullPointerException.
        switch (orderType) {
            case DESC:
                return diff < 0 ? 1: -1;
            case ASC:
                return diff < 0 ? -1: 1;
        }

        return 0;
    }
}
