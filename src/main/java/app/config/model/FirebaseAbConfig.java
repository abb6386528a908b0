package app.config.model;

import f.b.a.k.b_2;

public class FirebaseAbConfig {

    /**
     * 默认Ab分组
     */
    public static final String DEFAULT_GROUP = "LocalDefault";

    /**
     * Holds "LocalDefault" unless another group is assigned.
     */
    @b_2(name = "group")
    public String group = DEFAULT_GROUP;
}
