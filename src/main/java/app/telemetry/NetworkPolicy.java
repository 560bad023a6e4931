/*
 * Upload network policies, each paired with a numeric code in a SparseArray filled during class
 * initialization.
 */
package app.telemetry;

import android.util.SparseArray;

public enum NetworkPolicy {
  DEFAULT,
  UNMETERED_ONLY,
  UNMETERED_OR_DAILY,
  FAST_IF_RADIO_AWAKE,
  NEVER,
  UNRECOGNIZED;

  static {
    SparseArray<NetworkPolicy> valueMap = new SparseArray<>();
    valueMap.put(0, DEFAULT);
    valueMap.put(1, UNMETERED_ONLY);
    valueMap.put(2, UNMETERED_OR_DAILY);
    valueMap.put(3, FAST_IF_RADIO_AWAKE);
    valueMap.put(4, NEVER);
    // UNRECOGNIZED is paired with -1, outside the 0 to 4 codes of the other constants.
    valueMap.put(-1, UNRECOGNIZED);
  }

  NetworkPolicy() {
  }
}
