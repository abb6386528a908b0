/*
 * Holds an ArrayList of AdComparator strategies; the same reference is stored and returned, with
 * no copy or null check.
 */
package app.config.sort;

import ad.sort.AdComparator;

import java.util.ArrayList;

public class AdSortConfig {
    /**
     * 排序策略组
     */
    private ArrayList<AdComparator> strategyGroup;

    public ArrayList<AdComparator> getStrategyGroup() {
        return strategyGroup;
    }

    public void setStrategyGroup(ArrayList<AdComparator> strategyGroup) {
        this.strategyGroup = strategyGroup;
    }

    @Override
    public String toString() {
        return "AdSortConfig{" +
                "strategyGroup=" + strategyGroup +
                '}';
    }
}
