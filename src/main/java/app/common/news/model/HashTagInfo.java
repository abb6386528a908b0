package app.common.news.model;

/**
 * A hashtag attached to a news item (BaseNewsInfo.hashTagInfoList). Nothing in the app reads its
 * contents yet.
 */
public class HashTagInfo {
}
