package aps.metrics;

import org.json.JSONException;
import org.json.JSONObject;

/** The base class for all APS Metrics Events */
public abstract class MetricsEvent {
  public final long timestamp;

  public MetricsEvent() {
    // Wall-clock milliseconds since the epoch, fixed when the event is constructed.
    this.timestamp = System.currentTimeMillis();
  }

  public abstract boolean isReportable();

  /** @return Name of the event */
  public abstract String getName();

  public abstract JSONObject toJson() throws JSONException;
}
