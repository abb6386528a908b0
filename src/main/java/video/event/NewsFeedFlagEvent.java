/*
 * Pairs a NewsFeedBean with a boolean flag. Both are given to the constructor, and both can be
 * changed afterwards through the setters.
 */
package video.event;

import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;

public class NewsFeedFlagEvent {

    private NewsFeedBean newsFeed;
    private boolean flag;

    public NewsFeedFlagEvent(NewsFeedBean newsFeed, boolean flag) {
        this.newsFeed = newsFeed;
        this.flag = flag;
    }

    public NewsFeedBean getNewsFeed() {
        return newsFeed;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setNewsFeed(NewsFeedBean newsFeed) {
        this.newsFeed = newsFeed;
    }
}
