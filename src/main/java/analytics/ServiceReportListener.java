package analytics;

/** Listener the host app may hand to AnalyticsManager.setOnServiceReportListener. */
public interface ServiceReportListener {
}
