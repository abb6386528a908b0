/*
 * Source-only int codes for two pull modes, zero and one.
 */
package push.pipeline.strategy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PullStrategy {

  int MODE_ZERO = 0;

  int MODE_ONE = 1;

}
