/*
 * Paging state that pages an author feed with a Long cursor. The owner id serves as the start page
 * and as the first cursor. Each next cursor comes from the last loaded item's author publish time.
 * The setters return this so calls can be chained, and two of them store their values in inherited
 * fields with other names.
 */
package follow.repository;

import app.util2.ValidationUtil;
import app.follow.author.model.AuthorFeedItem;
import app.paging.PagingState;

import java.util.List;

public class FollowCountQuery extends PagingState<AuthorFeedItem, Long> {

    public static final int DEFAULT_TYPE= 0;
    private final long ownerId;

    /**
     * currentPage starts equal to ownerId, so the first request uses the owner id as its cursor.
     */
    public FollowCountQuery(long ownerId) {
        this.ownerId = ownerId;
        this.currentPage=ownerId;
    }
    /**
     * Uses owner id 0, so both the start page and the first cursor are 0.
     */
    public static FollowCountQuery forType(int followType){
        FollowCountQuery query=new FollowCountQuery(0);
        query.setTypeCode(followType);
        return query;
    }

    /**
     * The int owner id widens to long.
     */
    public static FollowCountQuery forIdAndType(int ownerId,int followType){
        FollowCountQuery query=new FollowCountQuery(ownerId);
        query.setTypeCode(followType);
        return query;
    }
    /**
     * Moves only the cursor; getStartPage still returns ownerId.
     */
    public FollowCountQuery setLastId(long lastId){
        this.currentPage=lastId;
        return this;
    }

    public FollowCountQuery setItems(List<AuthorFeedItem> items) {
        this.items = items;
        return this;
    }

    @Override
    public Long getStartPage() {
        return ownerId;
    }

    /**
     * The emptiness check comes first so items.get(size - 1) is reached only on a non-empty list;
     * a last author with lastPublishTime 500 gives 500.
     */
    @Override
    public Long getNextPage() {
        // The next cursor is the last item's author.lastPublishTime. An empty list, or a last item with
        // null author, gives 0.
        return  ValidationUtil.isCollectionNotEmpty(items)&&items.get(items.size()-1).author!=null?items.get(items.size()-1).author.lastPublishTime:0;
    }

    /**
     * The author key is held in the inherited errorMessage field.
     */
    public FollowCountQuery setAuthorKey(String authorKey) {
        this.errorMessage = authorKey;
        return this;
    }
    public FollowCountQuery setPageSize(int pageSize){
        this.pageSize=pageSize;
        return this;
    }

    /**
     * The type code is held in the inherited status field.
     */
    public FollowCountQuery setTypeCode(int typeCode) {
        this.status =typeCode;
        return this;
    }



}
