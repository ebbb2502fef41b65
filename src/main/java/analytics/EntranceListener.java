package analytics;

/** Listener the host app may hand to AnalyticsManager.setOnEntranceListener. */
public interface EntranceListener {
}
