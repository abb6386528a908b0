/*
 * Mutable message record that FirebasePipeline fills field by field and that reaches handlers
 * through its getters. The JSONField names equal the push map keys, so fastjson reads and writes
 * it under those same names.
 */
package push.pipeline.pull;

import com.alibaba.fastjson.annotation.JSONField;

import push.core.PushKeys;
import push.notify.model.NotificationMessage;

public class PullMessage implements NotificationMessage {
  
  // common
  @JSONField(name = PushKeys.KEY_JOB)
  public String job;
  @JSONField(name = PushKeys.KEY_MESSAGE_TYPE)
  public int messageType;
  @JSONField(name = PushKeys.KEY_STYLE)
  public int style;
  @JSONField(name = PushKeys.KEY_SHOW_FOREGROUND)
  public boolean showForeground;
  @JSONField(name = PushKeys.KEY_MODULE_TYPE)
  public int moduleType;
  /**
   * Holds the serialized UserPopConfig JSON, not a map of values.
   */
  @JSONField(name = "data")
  public String data;
  @JSONField(name = PushKeys.KEY_TRACK)
  public String track;
  
  @Override
  public String getJob() {
    return job;
  }
  
  @Override
  public boolean isShowForeground() {
    return showForeground;
  }
  
  @Override
  public String getTrack() {
    return track;
  }
  
  @Override
  public int getModuleType() {
    return moduleType;
  }
  
  @Override
  public int getStyle() {
    return style;
  }
  
  @Override
  public String getData() {
    return data;
  }
  
  @Override
  public boolean isSilent() {
    // Constant rather than read from any field, so a pull message never reports itself as silent.
    return false;
  }
}
