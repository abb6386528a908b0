/*
 * Pairs a news id with a comment count; both are set through setters, and toString prints both for
 * logging.
 */
package video.event;

public class CommentCountChangeEvent {

    private String newsId;
    private int cmtCount;

    public int getCmtCount() {
        return cmtCount;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setCmtCount(int cmtCount) {
        this.cmtCount = cmtCount;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    @Override
    public String toString() {
        return "CommentCountChangeEvent{" +
                "newsId='" + newsId + '\'' +
                ", cmtCount=" + cmtCount +
                '}';
    }
}
