/*
 * Two override states, each paired with a numeric code in a SparseArray filled during class
 * initialization.
 */
package app.telemetry;

import android.util.SparseArray;

public enum EventOverrideState {
  NOT_SET,
  EVENT_OVERRIDE;

  static {
    SparseArray<EventOverrideState> valueMap = new SparseArray<>();
    valueMap.put(0, NOT_SET);
    valueMap.put(5, EVENT_OVERRIDE);
  }

  EventOverrideState() {
  }
}
