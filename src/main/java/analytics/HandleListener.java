package analytics;

/** Listener the host app may hand to AnalyticsManager.setOnHandleListener. */
public interface HandleListener {
}
