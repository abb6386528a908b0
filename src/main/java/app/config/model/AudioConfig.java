package app.config.model;

import f.b.a.k.b_2;

public class AudioConfig {

    /**
     * 默认音频模块位置
     */
    public static final int DEFAULT_POSITION = 2;

    @b_2(name = "status")
    public boolean enabled;

    /**
     * Starts at DEFAULT_POSITION, 2, until another value is assigned.
     */
    @b_2(name = "position")
    public int position = DEFAULT_POSITION;

}
