/*
 * Reads a development-mode flag from a system property once, at class load.
 */
package net.brasanix.util;

public abstract class DevelopmentMode {

    public static final boolean enabled;

    static {
        String property = System.getProperty("io.ktor.development");
        // True only when the property is set and equals "true", ignoring case.
        enabled = property != null && Boolean.parseBoolean(property);
    }
}
