package aps.metrics;

/** This is an enum for whether or not an ad operation was successful. */
public enum AdResult {
  /**
   * toJson writes true for this constant and false for Failure.
   */
  Success,
  Failure
}
