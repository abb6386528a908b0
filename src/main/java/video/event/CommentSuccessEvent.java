/*
 * Carries one news id, set by setter and printed by toString.
 */
package video.event;

public class CommentSuccessEvent {
    private String newsId;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    @Override
    public String toString() {
        return "CommentSuccessEvent{" +
                "newsId='" + newsId + '\'' +
                '}';
    }
}
