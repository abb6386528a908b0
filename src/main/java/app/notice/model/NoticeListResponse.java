package app.notice.model;

import java.util.List;

import f.b.a.k.b_2;

/**
 * One page of notices. notices may be null; the repository mapper turns that into an empty list.
 */
public class NoticeListResponse {
    @b_2(name = "sid")
    public String sessionId;

    @b_2(name = "list")
    public List<NoticeItem> notices;
}
