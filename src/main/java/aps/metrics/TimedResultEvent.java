package aps.metrics;

import org.json.JSONException;
import org.json.JSONObject;

/** Base for events that track the time and the result. */
public abstract class TimedResultEvent {
  public final AdResult result;
  public long startTime;
  public long endTime;

  public TimedResultEvent(AdResult result, long startTime, int mask) {
    // Bit 1 of the mask drops the result, bit 2 drops the start time.
    AdResult initialResult = (mask & 1) != 0 ? null : result;
    // Mask 5 gives a null result with the start time kept; mask 6 keeps the result with start time
    // 0.
    long initialStartTime = (mask & 2) != 0 ? 0L : startTime;
    this.result = initialResult;
    this.startTime = initialStartTime;
    this.endTime = 0;
  }

  public AdResult getResult() {
    return this.result;
  }

  public JSONObject toJson() throws JSONException {
    JSONObject json = new JSONObject();
    AdResult result = this.getResult();
    if (result != null) {
      // Serialized as a boolean: true only for Success, false for Failure.
      json.put("r", result == AdResult.Success);
    }

    // Zero means unset, so a start or end time of exactly 0 is never written.
    if (this.startTime != 0L) {
      json.put("st", this.startTime);
    }

    if (this.endTime != 0L) {
      json.put("et", this.endTime);
    }

    return json;
  }
}
