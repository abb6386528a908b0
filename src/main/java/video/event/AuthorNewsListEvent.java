/*
 * Mutable holder for a count, a list of NewsFeedBean and their author. Each is set separately, and
 * nothing here ties count to newsList's size, so senders must keep them consistent.
 */
package video.event;

import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;
import com.velvirio.kernel.model.BaseAuthorInfo;

import java.util.List;

public class AuthorNewsListEvent {

    private int count;
    private List<NewsFeedBean> newsList;
    private BaseAuthorInfo authorInfo;

    public BaseAuthorInfo getAuthorInfo() {
        return authorInfo;
    }

    public int getCount() {
        return count;
    }

    public List<NewsFeedBean> getNewsList() {
        return newsList;
    }

    public void setAuthorInfo(BaseAuthorInfo authorInfo) {
        this.authorInfo = authorInfo;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNewsList(List<NewsFeedBean> newsList) {
        this.newsList = newsList;
    }
}
