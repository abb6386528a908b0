/*
 * Shared stateless consumer that casts its input to a fastjson `JSONArray` and does nothing
 * further; other input types throw on the cast.
 */
package app.comment.reply;

import com.alibaba.fastjson.JSONArray;

import io.reactivex.functions.Consumer;

public final class EmptyResultConsumer implements Consumer {
    public static final EmptyResultConsumer INSTANCE = new EmptyResultConsumer();

    @Override
    public final void accept(Object obj) {
        JSONArray json = (JSONArray) obj;
    }
}
