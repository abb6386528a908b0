package app.activity.data.model;

import f.b.a.k.b_2;

import java.util.List;

/**
 * When effect is false, the repository discards the whole list whatever it holds.
 */
public class ActivityListResponse {
    @b_2(name = "effect")
    public boolean effect;
    @b_2(name = "list")
    public List<ActivityItem> list;
}
