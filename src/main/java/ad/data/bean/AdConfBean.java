/*
 * Top-level ad configuration read from JSON: a global ad switch, a config refresh interval and a
 * list of per-module strategies. generateFakeData builds a local sample with two modules.
 */
package ad.data.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

@Keep
public class AdConfBean {

    @JSONField(name = "adSwitch")
    public boolean adSwitch;

    @JSONField(name = "confInterval")
    public int confInterval;

    @JSONField(name = "strategies")
    public List<ModuleConfBean> moduleConfBeans;


    public static AdConfBean generateFakeData() {
        AdConfBean adConfBean = new AdConfBean();
        adConfBean.adSwitch = true;
        // 60 * 60 gives 3600, the same number the fake request interval uses.
        adConfBean.confInterval = 60 * 60;

        ArrayList<ModuleConfBean> modules = new ArrayList<>();
        modules.add(new ModuleConfBean().generateFakeData("news_feed"));
        modules.add(new ModuleConfBean().generateFakeData("video_feed"));
        adConfBean.moduleConfBeans = modules;

        return adConfBean;
    }

}
