/*
 * Metrics event for an ad fetch that keeps its result in result2. getResult returns result2, and
 * result2 alone decides equality and hashing.
 */
package aps.metrics;

/** This is a {@link TimedResultEvent} for an ad fetch. */
public final class PerfAdFetchEvent extends TimedResultEvent {
  public AdResult result2;

  public PerfAdFetchEvent(AdResult result) {
    // Mask 6 keeps the result in the base class but zeroes its start time, so toJson omits st
    // until startTime is set.
    super(result, 0L, 6);
    this.result2 = result;
  }

  @Override
  public final AdResult getResult() {
    return this.result2;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof PerfAdFetchEvent)) {
      return false;
    } else {
      PerfAdFetchEvent that = (PerfAdFetchEvent) other;
      return this.result2 == that.result2;
    }
  }

  @Override
  public final int hashCode() {
    return this.result2 == null ? 0 : this.result2.hashCode();
  }

  @Override
  public final String toString() {
    return "ApsMetricsPerfAdFetchEvent(result=" + this.result2 + ')';
  }
}
