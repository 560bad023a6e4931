/*
 * Metrics event for an ad click; its equality, hash and string use only the click timestamp.
 */
package aps.metrics;

/** This is a {@link TimedResultEvent} for an ad click. */
public final class PerfAdClickEvent extends TimedResultEvent {
  public final long timestamp;

  public PerfAdClickEvent(long timestamp) {
    // Mask 5 sets bit 1, so the base result is null. It leaves bit 2 clear, so the base start time
    // is this timestamp.
    super(null, timestamp, 5);
    this.timestamp = timestamp;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof PerfAdClickEvent)) {
      return false;
    } else {
      PerfAdClickEvent that = (PerfAdClickEvent) other;
      return this.timestamp == that.timestamp;
    }
  }

  @Override
  public final int hashCode() {
    return Long.hashCode(this.timestamp);
  }

  @Override
  public final String toString() {
    StringBuilder builder = (new StringBuilder()).append("ApsMetricsPerfAdClickEvent(timestamp=");
    return builder.append(this.timestamp).append(')').toString();
  }
}
