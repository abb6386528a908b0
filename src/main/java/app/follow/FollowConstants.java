package app.follow;

/**
 * Shared paging, key and news type constants for the follow feature; paging starts at page 1.
 */
public interface FollowConstants {
  // the first page
  int FIRST_PAGE = 1;
  // the number of each page
  int PAGE_SIZE = 10;
  int LOAD_LIMIT = 20;
  int RETRY_LIMIT = 20;
  //the key of last time for follow update
  String UPDATE_TIME_KEY = "check_follow_news_update_last_time";

  interface AuthorKeys {
    String AUTHOR_KEY = "author";
  }

  interface NewsKeys {
    String NEWS_ID = "news_id";
    String AUTHOR_ID = "authorId";
    int TYPE_NONE = 0;
    int TYPE_VIDEO = 2;
    int TYPE_LIVE = 3;
  }
}
