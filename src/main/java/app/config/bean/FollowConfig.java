package app.config.bean;

import f.b.a.k.b_2;

/**
 * Both fields are plain ints, so they default to 0 until set.
 */
public class FollowConfig {

    @b_2(name = "displayRate")
    public int displayRate;

    @b_2(name = "position")
    public int position;
}
