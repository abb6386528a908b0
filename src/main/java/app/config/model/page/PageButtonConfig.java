package app.config.model.page;

import f.b.a.k.b_2;

public class PageButtonConfig extends PageBaseConfig {

    @b_2(name = "buttonStatus")
    public boolean buttonStatus;

    /**
     * pageNumber is 0 and buttonStatus false until assigned.
     */
    @b_2(name = "pageNumber")
    public int pageNumber;

}
