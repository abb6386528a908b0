/*
 * Wraps one NewsFeedBean, which is set at construction and can be replaced later through
 * setNewsFeed.
 */
package video.event;

import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;

public class NewsFeedEvent {

    private NewsFeedBean newsFeed;

    public NewsFeedEvent(NewsFeedBean newsFeed) {
        this.newsFeed = newsFeed;
    }

    public NewsFeedBean getNewsFeed() {
        return newsFeed;
    }

    public void setNewsFeed(NewsFeedBean newsFeed) {
        this.newsFeed = newsFeed;
    }
}
