/*
 * Ad list response that splits self-served ads into an online list under "data" and an offline
 * list under "offline".
 */
package ad.data.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

@Keep
public class SelfAdListResp {

    //数据列表
    @JSONField(name = "data")
    public List<SelfAdBean> onlineDatas;

	//数据列表
	@JSONField(name = "offline")
	public List<SelfAdBean> offlineDatas;

}
