/*
 * Looks up a pipeline by its PipelineType string. Only "4" is registered, mapping to one shared
 * FirebasePipeline. Any other type, including null, yields null.
 */
package push.pipeline.firebase;

import androidx.annotation.Nullable;

import push.core.PushKeys;
import push.pipeline.firebase.impl.FirebasePipeline;

import java.util.HashMap;
import java.util.Map;

public class PipelineFactory {
  
  public static final String TAG = PushKeys.KEY_PREFIX + "FirebasePipelineFty";

  // Pipelines keyed by their PipelineType value
  private static final Map<String, Pipeline> PIPELINES = new HashMap<>();

  static {
    PIPELINES.put(PipelineType.PIPELINE_FOUR, new FirebasePipeline());
  }
  
  @Nullable
  public static Pipeline findPipeline(String type) {
    return PIPELINES.get(type);
  }
  
}
