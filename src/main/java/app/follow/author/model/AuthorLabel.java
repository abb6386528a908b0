/*
 * Pairs display text with the author it belongs to; a plain holder with no behavior.
 */
package app.follow.author.model;

public class AuthorLabel {
    public CharSequence text;
    public AuthorInfo author;
}
