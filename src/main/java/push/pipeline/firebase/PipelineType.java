/*
 * Source-only string codes for pipelines; PipelineFactory registers one under PIPELINE_FOUR only.
 */
package push.pipeline.firebase;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PipelineType {

  String PIPELINE_ZERO = "0";

  @Deprecated String PIPELINE_ONE = "1";

  String PIPELINE_TWO = "2";

  String PIPELINE_THREE = "3";

  String PIPELINE_FOUR = "4";
}
