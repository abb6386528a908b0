package app.model.follow.data;

import app.follow.author.model.NewsItem;

/**
 * A news item of the follow feed, with the page it was loaded on and the load direction, which
 * the stats parameters report.
 */
public class FollowNewsItem extends NewsItem {

    public int page;

    public int direction;
}
