/*
 * Offers one static method that accepts any object, including null, and returns without doing
 * anything with it.
 */
package com.ixdenor.analytics.mobile.inm.a.a;

import androidx.annotation.Nullable;

public final class a_2 {
    public static void a(@Nullable final Object target){
    }
}
