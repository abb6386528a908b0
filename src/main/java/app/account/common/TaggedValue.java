/*
 * Holds a value of type T together with an integer kind tag, a display label and an optional extra
 * of type K. Each constructor sets a different subset of these public fields and leaves the rest
 * at null, or at 0 for the tag.
 */
package app.account.common;

import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @param <T> value 类型
 */
public class TaggedValue<T, K> {
    public @ValueType
    int index;
    public T value;
    public String label;

    public K extra;

    public TaggedValue(@ValueType int index, @Nullable T value, String label) {
        this.index = index;
        this.value = value;
        this.label = label;
    }

    public TaggedValue(@ValueType int index, String label) {
        this.index = index;
        this.label = label;
    }

    public TaggedValue(@ValueType int index, String label, K extra) {
        this.index = index;
        this.label = label;
        this.extra = extra;
    }

    public TaggedValue(@ValueType int index, T value, String label, K extra) {
        this.index = index;
        this.value = value;
        this.label = label;
        this.extra = extra;
    }

    /**
     * Source retention means the kind constants are checked only by tools at compile time; at
     * runtime index is a plain int with no enforced range.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ValueType {
        int KIND_NONE = 0;
        int KIND_FIRST = 1;
        int KIND_SECOND = 2;
        int KIND_THIRD = 3;
    }

}
