/*
 * A mutable holder for one video's remote play URL, local file path and pixel width and height,
 * with toString for logging.
 */
package com.torsalio.video.entities;

public class PlayerVideoInfo {
  private String playUrl;
  private String videoLocalPath;
  private int width;
  private int height;

  public int getHeight() {
    return height;
  }

  public String getPlayUrl() {
    return playUrl;
  }

  public String getVideoLocalPath() {
    return videoLocalPath;
  }

  public int getWidth() {
    return width;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void setPlayUrl(String playUrl) {
    this.playUrl = playUrl;
  }

  public void setVideoLocalPath(String videoLocalPath) {
    this.videoLocalPath = videoLocalPath;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  /**
   * Null strings print as 'null' inside the quotes, and unset sizes print as 0.
   */
  @Override public String toString() {
    return "PlayerVideoInfo{" +
        "playUrl='" + playUrl + '\'' +
        ", videoLocalPath='" + videoLocalPath + '\'' +
        ", width=" + width +
        ", height=" + height +
        '}';
  }
}
