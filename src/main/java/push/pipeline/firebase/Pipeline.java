/*
 * Turns one push data map into an Observable of a Boolean outcome.
 */
package push.pipeline.firebase;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import java.util.Map;

public interface Pipeline {

  Observable<Boolean> process(@NonNull Map<String, String> dataMap);
}
