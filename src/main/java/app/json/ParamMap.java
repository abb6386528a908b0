package app.json;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * A JSON object of request or report parameters.
 */
public class ParamMap extends JSONObject {

    public ParamMap() {
    }

    public JSONArray getArray(String key) {
        return getJSONArray(key);
    }

    public String toJsonString() {
        return toJSONString();
    }
}
