/*
 * Orders AdBeans by expire time, later first under DESC and earlier first under ASC. Equal times,
 * or any other direction, compare as 0.
 */
package ad.sort;

import androidx.annotation.NonNull;

import app.bean.AdBean;
import app.ad.type.SortOrder;

import java.util.List;

public class ExpireTimeComparator implements AdComparator {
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
        // Only the sign of the float difference is used. For example, 100 against 200 gives -100,
        // so ASC returns -1 and puts the earlier expiry first.
        final float diff = o1.getExpireTime() - o2.getExpireTime();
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
