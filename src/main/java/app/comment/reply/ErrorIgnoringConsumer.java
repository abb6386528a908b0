/*
 * Shared stateless consumer that takes a `Throwable` and does nothing with it, so any error passed
 * here is dropped.
 */
package app.comment.reply;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoringConsumer implements Consumer {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
    }
}
