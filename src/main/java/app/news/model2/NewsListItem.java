package app.news.model2;

import app.news.model.CommentInfoModel;

/**
 * One row of a news list: a news card (item type 5, with newsItem) or a comment row (with
 * comment).
 */
public class NewsListItem {

    public int itemType;

    public NewsItem newsItem;

    public CommentInfoModel comment;

    public int getItemType() {
        return itemType;
    }
}
