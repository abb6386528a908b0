/*
 * Static factories for TaggedValue, each fixing the constructor's first int argument: 3 for the
 * full, info and info-with-extra forms, 1 for errors and 2 for successes. createEmpty is an error
 * with a null message. createSuccess picks a two-argument constructor when value is null and a
 * three-argument one otherwise.
 */
package app.account.util;

import app.account.common.TaggedValue;
import androidx.annotation.Nullable;

public class ResultFactory {
    public static <T, K> TaggedValue<T, K> createFull(T value, String tag, K extra) {
        return new TaggedValue<>(3, value, tag, extra);
    }

    public static <T, K> TaggedValue<T, K> createInfo(String tag) {
        return new TaggedValue<>(3, tag);
    }

    public static <T, K> TaggedValue<T, K> createInfoWithExtra(String tag, K extra) {
        return new TaggedValue<>(3, tag, extra);
    }

    public static <T, K> TaggedValue<T, K> createEmpty() {
        return createError(null);
    }

    public static <T, K> TaggedValue<T, K> createError(String message) {
        return new TaggedValue<>(1, (T) null, message);
    }

    public static <T, K> TaggedValue<T, K> createSuccess(@Nullable T value) {
        return value != null ? new TaggedValue<>(2, value, null) : new TaggedValue<>(2, null);
    }
}
