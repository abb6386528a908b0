/*
 * Plain model for one tab: its title and whether a badge shows.
 */
package app.ui.tabs.model;

public class TabItem {
    public String title;
    public boolean hasBadge;
}
