// Stand-in for Amazon APS (not served).
package aps;

public class ApsLogger {
    private static final ApsLogger INSTANCE = new ApsLogger();

    public static ApsLogger getInstance() {
        return INSTANCE;
    }
}
