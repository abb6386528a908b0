package app.config.model.page;

import f.b.a.k.b_2;

public class FloatIconConfig extends PageBaseConfig {

    /**
     * 3 * 60 = 180, the starting value of timer.
     */
    public static final long DEFAULT_TIMER = 3 * 60L;

    @b_2(name = "url")
    public String url;

    @b_2(name = "title")
    public String title;

    @b_2(name = "desc")
    public String desc;

    @b_2(name = "timer")
    public long timer = DEFAULT_TIMER;
}
