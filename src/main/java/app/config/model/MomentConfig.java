package app.config.model;

import f.b.a.k.b_2;

public class MomentConfig {

    @b_2(name = "status")
    public boolean enabled;

    /**
     * Both flags are false until assigned, Java's boolean default.
     */
    @b_2(name = "tabRedPoint")
    public boolean tabRedPoint;
}
