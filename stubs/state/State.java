// Stand-in for an SDK on/off state (not served).
package state;

public enum State {
    ENABLED,
    DISABLED
}
