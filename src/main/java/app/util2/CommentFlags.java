package app.util2;

/**
 * The comment lists' status flags are bits (1 items added, 2 nothing more, Integer.MIN_VALUE
 * failure), so one status can carry several of them.
 */
public class CommentFlags {

    private CommentFlags() {
    }

    public static boolean hasFlag(int flags, int flag) {
        return (flags & flag) != 0;
    }
}
