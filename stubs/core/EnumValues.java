// Stand-in for SDK enum helpers (not served).
package core;

public final class EnumValues {
    /** Log level priority: higher levels log more rarely. */
    public static int priorityOf(int level) {
        return level;
    }

    /** android.view.Gravity bits of a close-button position. */
    public static int gravityOf(int position) {
        return position;
    }
}
