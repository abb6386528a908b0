/*
 * Pairs the URL returned for an uploaded image with a local path. Only url has an explicit JSON
 * key.
 */
package app.account.data.model;

import com.alibaba.fastjson.annotation.JSONField;

public class UploadImageInfo {

  @JSONField(name = "url")
  public String url;

  public String localPath;

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("UploadImageInfo{");
    sb.append("url='").append(url).append('\'');
    sb.append(", localPath='").append(localPath).append('\'');
    sb.append('}');
    return sb.toString();
  }
}
