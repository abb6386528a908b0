package push.pipeline.firebase;

import c.b.j0;

import g.b.b0;

import java.util.Map;

/**
 * Turns one push data map into a notification attempt and reports whether it was shown.
 */
public interface Pipeline {

  b0<Boolean> process(@j0 Map<String, String> dataMap);
}
