package app.config.model.page;

import f.b.a.k.b_2;

/**
 * Shared by PageButtonConfig and FloatIconConfig; group stays null until assigned.
 */
public class PageBaseConfig {

    @b_2(name = "group")
    public String group;
}
