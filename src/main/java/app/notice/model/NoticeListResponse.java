/*
 * Page of notices from the server: a session id plus the notice list.
 */
package app.notice.model;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class NoticeListResponse {
    @JSONField(name = "sid")
    public String sessionId;

    @JSONField(name = "list")
    public List<NoticeItem> notices;
}
