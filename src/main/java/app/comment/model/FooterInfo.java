/*
 * Plain holder that pairs a message string with an integer code.
 */
package app.comment.model;

public class FooterInfo {
    public String message;
    public int code;
}
