/*
 * Immutable outcome of a follow action: action type, author id, result code and news id. Values
 * enter only through the nested Builder, whose build passes itself to the private constructor.
 * There are no setters, so a built object never changes, and Builder fields left unset arrive as 0
 * or null.
 */
package app.feed.callback;

public class FollowResultCallback implements ResultCallback {
    private int actionType;//result类型
    private String authorId; //authorId
    private int result;
    private String newsId;

    public String getAuthorId() {
        return authorId;
    }

    public int getActionType() {
        return actionType;
    }

    public String getNewsId() {
        return newsId;
    }

    public int getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "FollowResultCallback{" +
                "followActionType=" + actionType +
                ", authorId='" + authorId + '\'' +
                ", result=" + result +
                ", newsId='" + newsId + '\'' +
                '}';
    }

    /**
     * Holds the two action type constants; nothing in this class checks actionType against them.
     */
    public @interface FollowActionType {
        int VALUE_1 = 1;
        int VALUE_2 = 2;
    }

    public static class Builder{
        private int actionType;//result类型
        private String authorId; //authorId
        private int result;
        private String newsId;

        /**
         * Each call creates a new object from the Builder's current values, so one Builder can
         * produce several results.
         */
        public FollowResultCallback build() {
            return new FollowResultCallback(this);
        }

        public Builder authorId(String authorId) {
            this.authorId = authorId;
            return this;
        }

        public Builder actionType(int actionType) {
            this.actionType = actionType;
            return this;
        }

        public Builder newsId(String newsId) {
            this.newsId = newsId;
            return this;
        }

        public Builder result(int result) {
            this.result = result;
            return this;
        }
    }

    /**
     * Private, so the Builder is the only way to create an instance.
     */
    private FollowResultCallback(Builder builder) {
        this.actionType = builder.actionType;
        this.authorId = builder.authorId;
        this.result = builder.result;
        this.newsId = builder.newsId;
    }
}
