/*
 * Lets fragments and dialogs expose their trace data and their current page and route sources.
 */
package app.trace.source;

public interface TraceDataProvider {
  SourceBean getTraceData();

  String getCurrentPageSource();

  String getCurrentRouteSource();
}
