package app.activity.data.model;

import f.b.a.d_2;
import f.b.a.k.b_2;

/**
 * Items whose effect flag is false are turned into null by ActivityRepository.fetchActivity.
 */
public class ActivityItem {
    @b_2(name = "country")
    public String country;
    @b_2(name = "language")
    public String language;
    @b_2(name = "start")
    public String start;
    @b_2(name = "end")
    public String end;
    @b_2(name = "cover")
    public String cover;
    @b_2(name = "deeplink")
    public String deeplink;
    @b_2(name = "effect")
    public boolean effect;
    @b_2(name = "track")
    public d_2 track;

    @b_2(name = "name")
    public String name;

}
