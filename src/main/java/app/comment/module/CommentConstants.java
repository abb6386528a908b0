/*
 * Groups a single shared integer request code under a nested Codes interface.
 */
package app.comment.module;

public interface CommentConstants {

    interface Codes {

        int REQUEST_CODE = 12029;
    }

}
