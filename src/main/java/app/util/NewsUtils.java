/*
 * Helpers for the news feed. One helper converts video news entities into feed beans that all
 * carry the caller's source. The other shows the user preference dialog.
 */
package app.util;

import androidx.fragment.app.FragmentManager;

import app.trace.source.SourceBean;

import com.torsalio.video.app.preference.UserPreferenceDialogFragment;
import com.torsalio.video.entities.video.VideoNewsEntity;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;

import java.util.ArrayList;
import java.util.List;

public class NewsUtils {

    private NewsUtils() {}

    /**
     * A null or empty input gives a new empty list. Otherwise each entity is converted in order
     * and stamped with the same sourceBean.
     */
    public static List<NewsFeedBean> toNewsFeedBeans(List<VideoNewsEntity> newsEntityList, SourceBean sourceBean) {
        if(newsEntityList == null || newsEntityList.size() == 0) return new ArrayList<>();
        List<NewsFeedBean> resultList = new ArrayList<>();
        for (VideoNewsEntity newsEntity : newsEntityList) {
            NewsFeedBean bean = newsEntity.toNewsFeedBean();
            bean.updateSourceBean(sourceBean);
            resultList.add(bean);
        }
        return resultList;
    }

    /**
     * Shown under a fixed tag, so it can be found later in the FragmentManager by that name.
     */
    public static void showUserPreferenceDialog(FragmentManager fm, boolean fromOnStart) {
        UserPreferenceDialogFragment fragment = UserPreferenceDialogFragment.newInstance(fromOnStart);
        fragment.show(fm, "UserPreferenceDialogFragment");
    }
}
