/*
 * Mutable pair of a name and an untyped payload, both null until set, plus an interface for
 * objects that supply one.
 */
package app.holder2;

import androidx.annotation.NonNull;

public class ValueHolder {
    private String name;
    private Object payload;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public interface HolderProvider {
        /**
         * Implementations must return a holder and never null.
         */
        @NonNull
        ValueHolder getHolder();
    }
}
