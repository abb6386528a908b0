/*
 * Contract for items that expose a numeric code and a text name; PageType implements it.
 */
package app.ad.type;

public interface CodedItem {
    int getCode();
    String getName();
}
