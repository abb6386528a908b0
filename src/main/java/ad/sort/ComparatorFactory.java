/*
 * Builds a comparator for a sort key and passes it both the direction and the channel list. Each
 * comparator decides for itself whether it uses the list.
 */
package ad.sort;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ad.type.AdSortKey;
import app.ad.type.SortOrder;

import java.util.List;

public class ComparatorFactory {

    public static @Nullable AdComparator create(@NonNull AdSortKey sortKey, @NonNull SortOrder sortOrder, @Nullable List<String> order) {
        AdComparator comparator = null;
        // A key other than AD_CHANNEL, EXPIRE_TIME or ECPM leaves comparator null. In that case
        // the method returns null and nothing is configured.
        switch (sortKey) {
            case AD_CHANNEL:
                comparator = new PriorityComparator();
                break;
            case EXPIRE_TIME:
                comparator = new ExpireTimeComparator();
                break;
            case ECPM:
                comparator = new EcpmComparator();
                break;
        }

        if (comparator != null) {
            comparator.setSortOrder(sortOrder);
            comparator.setOrder(order);
        }

        return comparator;
    }

}
