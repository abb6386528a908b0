package app.comment.reply;

import g.b.x0.g_2;

/**
 * Shared stateless instance that drops every error it receives, with nothing logged.
 */
public final class ErrorIgnoringConsumer implements g_2 {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
    }
}
