/*
 * Update details filled from JSON by fastjson; several fields use names that differ from their
 * keys, e.g. appUrl fills appDownloadUrl and desc fills appDesc.
 */
package app.main.model;

import com.alibaba.fastjson.annotation.JSONField;

public class UpdateInfo {

  @JSONField(name = "appUrl")
  public String appDownloadUrl;
  @JSONField(name = "clientVersionName")
  public String clientVersionName;
  @JSONField(name = "desc")
  public String appDesc;
  @JSONField(name = "clientVersionCode")
  public int clientVersionCode;
  @JSONField(name = "forceUpdate")
  public boolean forceUpdate;

  @Override public String toString() {
    // The version labels in this text are remoteAppVersionName and remoteAppVersionCode, not the
    // field names.
    return "UpdateInfo{" +
        "appDownloadUrl='" + appDownloadUrl + '\'' +
        ", remoteAppVersionName='" + clientVersionName + '\'' +
        ", appDesc='" + appDesc + '\'' +
        ", remoteAppVersionCode=" + clientVersionCode +
        ", forceUpdate=" + forceUpdate +
        '}';
  }
}
