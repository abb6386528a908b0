/*
 * Paging state for an owner's feed with a Long cursor, where the owner id is both the start page
 * and the first cursor. Each next cursor is the publish time of the news on the last loaded item.
 * Chained setters fill the inherited fields, with the author key and type code stored in
 * errorMessage and status.
 */
package follow.repository;

import app.util2.ValidationUtil;
import app.follow.author.model.AuthorFeedItem;
import app.paging.PagingState;

import java.util.List;

public class FollowOwnerQuery extends PagingState<AuthorFeedItem, Long> {

    public static final int DEFAULT_TYPE= 0;
    private final long ownerId;

    /**
     * currentPage is set to ownerId so the first load begins at the owner id.
     */
    public FollowOwnerQuery(long ownerId) {
        this.ownerId = ownerId;
        this.currentPage=ownerId;
    }
    /**
     * Builds a query for owner 0 with the given type code.
     */
    public static FollowOwnerQuery forType(int followType){
        FollowOwnerQuery query=new FollowOwnerQuery(0);
        query.setTypeCode(followType);
        return query;
    }

    /**
     * The int owner id widens to the long field.
     */
    public static FollowOwnerQuery forIdAndType(int ownerId,int followType){
        FollowOwnerQuery query=new FollowOwnerQuery(ownerId);
        query.setTypeCode(followType);
        return query;
    }
    /**
     * Changes the cursor but not getStartPage, which stays ownerId.
     */
    public FollowOwnerQuery setLastId(long lastId){
        this.currentPage=lastId;
        return this;
    }

    public FollowOwnerQuery setItems(List<AuthorFeedItem> items) {
        this.items = items;
        return this;
    }

    @Override
    public Long getStartPage() {
        return ownerId;
    }

    /**
     * The list is checked before indexing its last element; a last news with publishTime 800 makes
     * the next page 800.
     */
    @Override
    public Long getNextPage() {
        // The next cursor is the last item's news.publishTime. An empty list, or a last item with
        // null news, gives 0.
        return  ValidationUtil.isCollectionNotEmpty(items)&&items.get(items.size()-1).news!=null?items.get(items.size()-1).news.publishTime:0;
    }

    /**
     * Stored in the inherited errorMessage field.
     */
    public FollowOwnerQuery setAuthorKey(String authorKey) {
        this.errorMessage = authorKey;
        return this;
    }
    public FollowOwnerQuery setPageSize(int pageSize){
        this.pageSize=pageSize;
        return this;
    }

    /**
     * Stored in the inherited status field.
     */
    public FollowOwnerQuery setTypeCode(int typeCode) {
        this.status =typeCode;
        return this;
    }



}
