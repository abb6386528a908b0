/*
 * Wraps a CountryInfo as a list row for MultiTypeAdapter, with label, selection, hidden and
 * position state; every instance reports item type 0.
 */
package app.country.model;

import ui.recycler.MultiTypeAdapter;

public class CountryListItem implements MultiTypeAdapter.Item {
    public CountryInfo country;
    public String label;
    public boolean selected;
    public boolean hidden;
    public int position;

    @Override
    public int getItemType() {
        return 0;
    }
}
