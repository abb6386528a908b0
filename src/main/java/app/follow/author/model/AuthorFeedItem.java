/*
 * One feed row. getItemType returns itemType, which the multi-type adapter uses to choose a
 * binder. author, authors, news and items carry the row's data, and AuthorInfoHolderBinder writes
 * position at bind time.
 */
package app.follow.author.model;

import ui.recycler.MultiTypeAdapter;

import follow.model.FollowModel;

import java.util.List;

public class AuthorFeedItem implements MultiTypeAdapter.Item {

    public int itemType;
    public AuthorInfo author;
    public List<AuthorInfo> authors;
    public NewsItem news;
    public List<FollowModel> items;
    public int position;


    @Override
    public int getItemType() {
        return itemType;
    }
}
