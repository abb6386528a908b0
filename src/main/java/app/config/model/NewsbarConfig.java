package app.config.model;

import f.b.a.k.b_2;

public class NewsbarConfig {

    /**
     * False until assigned, Java's default for a boolean field.
     */
    @b_2(name = "status")
    public boolean enabled;
}
