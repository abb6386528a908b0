/*
 * Enumerates shareable content kinds, each paired with a fixed integer code from 1 to 5.
 */
package app.share.model;

public enum ContentType {
    WEB_PAGE(1),
    TEXT(2),
    VIDEO(3),
    IMAGE(4),
    FILE(5);
    public int code;
    ContentType(int code){
        this.code =  code;
    }
}
