package analytics;

/**
 * One analytics event as kept in the event store until the analytics host has taken it.
 */
public class EventRecord {
    /** Row id in the event store; 0 until stored. */
    public long id;
    public String eventId;
    public String eventType;
    public String channel;
    public long timestamp;
    /** Set when the event is sent again after an earlier failure. */
    public boolean needsRetry;
}
