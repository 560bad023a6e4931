/*
 * Metrics event for an adapter outcome. result3 starts null; through getResult it is what toJson
 * reports and what equality and hashing compare.
 */
package aps.metrics;

/** This is a {@link TimedResultEvent} for the adapter's result. */
public final class PerfAdapterEvent extends TimedResultEvent {
  public AdResult result3;

  public PerfAdapterEvent() {
    // Mask 6 zeroes the start time. The base result is null regardless, and toJson writes no r key
    // while result3 stays null.
    super(null, 0L, 6);
    this.result3 = null;
  }

  @Override
  public final AdResult getResult() {
    return this.result3;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof PerfAdapterEvent)) {
      return false;
    } else {
      PerfAdapterEvent that = (PerfAdapterEvent) other;
      return this.result3 == that.result3;
    }
  }

  @Override
  public final int hashCode() {
    return this.result3 == null ? 0 : this.result3.hashCode();
  }

  @Override
  public final String toString() {
    return "ApsMetricsPerfAdapterEvent(result=" + this.result3 + ')';
  }
}
