/*
 * Request rules for one page: the trigger events that request ads and a request interval.
 * AdSceneUtil matches events against sceneList.
 */
package app.config.request;

import app.ad.type.EventType;

import java.util.ArrayList;
import java.util.List;

public class AdReqConfig {
    /**
     * 广告触发场景
     */
    private List<EventType> sceneList;

    /**
     * 广告请求间隔
     */
    private int reqInterval;

    public int getReqInterval() {
        return reqInterval;
    }

    public List<EventType> getSceneList() {
        return sceneList;
    }

    public void setReqInterval(int reqInterval) {
        this.reqInterval = reqInterval;
    }

    /**
     * Takes raw integer codes and stores each one converted by EventType.fromCode, keeping order
     * and duplicates. A null argument stores an empty list, so getSceneList does not return null
     * after this runs.
     */
    public void setSceneList(List<Integer> sceneCodeList) {
        List<EventType> sceneList = new ArrayList<>();
        if (sceneCodeList!=null){
            for (Integer code:sceneCodeList){
                sceneList.add(EventType.fromCode(code));
            }
        }
        this.sceneList = sceneList;
    }

    @Override
    public String toString() {
        return "AdReqConfig{" +
                "sceneList=" + sceneList +
                ", reqInterval=" + reqInterval +
                '}';
    }
}
