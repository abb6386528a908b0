package ad.data.bean;

import androidx.annotation.Keep;

import f.b.a.k.b_2;

import java.util.List;

/**
 * Ads come in two lists, data and offline. Neither has a default, so either may be null.
 */
@Keep
public class SelfAdListResp {

    //数据列表
    @b_2(name = "data")
    public List<SelfAdBean> onlineDatas;

	//数据列表
	@b_2(name = "offline")
	public List<SelfAdBean> offlineDatas;

}
