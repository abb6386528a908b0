/*
 * Pairs a tag with whether it is currently selected.
 */
package app.account.data.model;

public class TagEntry {

  public String tag;

  public boolean selected;

}
