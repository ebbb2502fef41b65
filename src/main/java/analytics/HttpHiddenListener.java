package analytics;

/** Listener the host app may hand to AnalyticsManager.setOnHttpHiddenListener. */
public interface HttpHiddenListener {
}
