package app.config.model;

import f.b.a.k.b_2;

public class NovelConfig {

    /**
     * 默认小说模块位置
     */
    public static final int DEFAULT_POSITION = 4;

    @b_2(name = "status")
    public boolean enabled;

    /**
     * Starts at DEFAULT_POSITION, 4, unlike AudioConfig's 2.
     */
    @b_2(name = "position")
    public int position = DEFAULT_POSITION;

}
