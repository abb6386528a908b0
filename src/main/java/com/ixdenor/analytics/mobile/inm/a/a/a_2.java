package com.ixdenor.analytics.mobile.inm.a.a;

import c.b.k0;

public final class a_2 {
    /**
     * Does nothing with target; every call returns at once with no effect.
     */
    public static void a(@k0 final Object target){
    }
}
