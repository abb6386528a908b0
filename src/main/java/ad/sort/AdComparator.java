/*
 * Contract for AdBean comparators, set up with a direction and a channel-name order before
 * compare.
 */
package ad.sort;

import androidx.annotation.NonNull;

import app.bean.AdBean;
import app.ad.type.SortOrder;

import java.util.List;

public interface AdComparator {
    void setSortOrder(SortOrder sortType);
    void setOrder(List<String> order);

    int compare(@NonNull AdBean left, @NonNull AdBean right);
}
