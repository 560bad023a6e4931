/*
 * Checks once, when the class loads, whether java.lang.ClassValue is available at runtime.
 */
package kotlinx.util;

public abstract class ClassValueSupport {

    public static final boolean supported;

    static {
        boolean found;
        try {
            Class.forName("java.lang.ClassValue");
            found = true;
        } catch (Throwable ignored) {
            found = false;
        }
        supported = found;
    }
}
