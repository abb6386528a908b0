/*
 * Immutable carrier for one BaseAuthorInfo, set only through the constructor.
 */
package video.event;

import com.velvirio.kernel.model.BaseAuthorInfo;

public class AuthorInfoEvent {

    private BaseAuthorInfo authorInfo;

    public AuthorInfoEvent(BaseAuthorInfo authorInfo) {
        this.authorInfo = authorInfo;
    }

    public BaseAuthorInfo getAuthorInfo() {
        return authorInfo;
    }
}
