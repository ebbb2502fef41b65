package analytics;

/** Listener the host app may hand to AnalyticsManager.setOnErrorListener. */
public interface ErrorListener {
}
