/*
 * Orders AdBeans by where their channel appears in a list of channel names, with earlier positions
 * first. This happens only under CUSTOM order; under any other order, every pair compares equal.
 * Channels missing from the list rank after all listed ones.
 */
package ad.sort;

import androidx.annotation.NonNull;

import app.bean.AdBean;
import app.ad.type.AdSource;
import app.ad.type.SortOrder;

import java.util.HashMap;
import java.util.List;

public class PriorityComparator implements AdComparator {
    private SortOrder orderType;

    private HashMap<AdSource, Integer> priorityMap = new HashMap<>();

    /**
     * Each name goes through AdSource.fromName and is mapped to its index. A name that appears
     * again overwrites its earlier index, and a repeated setOrder call adds to the map rather than
     * replacing it.
     */
    private void parseOrder(@NonNull List<String> adChannels) {
        if (adChannels != null) {
            for (int i = 0; i < adChannels.size(); i++) {
                AdSource source = AdSource.fromName(adChannels.get(i));
                priorityMap.put(source, i);
            }
        }
    }

    @Override
    public void setOrder(@NonNull List<String> order) {
        parseOrder(order);
    }

    @Override
    public void setSortOrder(SortOrder sortType) {
        this.orderType = sortType;
    }

    @Override
    public int compare(@NonNull AdBean o1, @NonNull AdBean o2) {
        AdSource source1 = o1.getAdChannel();
        AdSource source2 = o2.getAdChannel();

        // An unlisted channel gets Integer.MAX_VALUE. Because listed indices are never negative,
        // the subtraction below cannot overflow: 0 minus MAX_VALUE stays negative.
        int p1 = priorityMap.containsKey(source1) ? priorityMap.get(source1) : Integer.MAX_VALUE;
        int p2 = priorityMap.containsKey(source2) ? priorityMap.get(source2) : Integer.MAX_VALUE;

        if (p1 == p2) {
            return 0;
        }

        // 只有自定义顺序按列表中的位置排序
        switch (orderType) {
            case CUSTOM:
                // For example, positions 0 and 2 give -2, so the channel listed first sorts first.
                return p1 - p2;
        }

        return 0;
    }
}
