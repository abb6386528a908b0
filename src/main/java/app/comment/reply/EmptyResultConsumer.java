package app.comment.reply;

import f.b.a.b_2;

import g.b.x0.g_2;

/**
 * Shared stateless instance. The cast throws if it is given a value of another type.
 */
public final class EmptyResultConsumer implements g_2 {
    public static final EmptyResultConsumer INSTANCE = new EmptyResultConsumer();

    @Override
    public final void accept(Object obj) {
        b_2 json = (b_2) obj;
    }
}
