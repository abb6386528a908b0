/*
 * Reports a change for one author id. Either constructor fills only part of the event, so
 * receivers must check which fields are present.
 */
package video.event;

import com.velvirio.kernel.model.BaseAuthorInfo;

public class FollowStatusChangeEvent {

    private String authorId;
    private int followStatus;
    private BaseAuthorInfo authorInfo;

    /**
     * Leaves authorInfo null; only the id and the status are set.
     */
    public FollowStatusChangeEvent(String authorId, int followStatus) {
        this.authorId = authorId;
        this.followStatus = followStatus;
    }

    /**
     * Leaves followStatus at its default of 0, which a reader cannot tell apart from an explicit
     * status 0.
     */
    public FollowStatusChangeEvent(String authorId, BaseAuthorInfo authorInfo) {
        this.authorId = authorId;
        this.authorInfo = authorInfo;
    }

    public String getAuthorId() {
        return authorId;
    }

    public BaseAuthorInfo getAuthorInfo() {
        return authorInfo;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setAuthorInfo(BaseAuthorInfo authorInfo) {
        this.authorInfo = authorInfo;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    @Override
    public String toString() {
        return "FollowStatusChangeEvent{" +
                "authorId='" + authorId + '\'' +
                ", authorInfo=" + authorInfo +
                ", followStatus=" + followStatus +
                '}';
    }
}
