/*
 * fastjson-bound response body whose messages array becomes a list of PullMessage entities.
 */
package push.pull.response;

import com.alibaba.fastjson.annotation.JSONField;

import push.pull.PullMessage;

import java.util.List;

public class PullResponse {
    @JSONField(name = "messages")
    public List<PullMessage> messages;
}
