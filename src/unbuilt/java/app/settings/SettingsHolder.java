/*
 * Holds one AppResource shared by all callers, created once when the class initializes.
 */
package app.settings;

public abstract class SettingsHolder {
    public static final AppResource shared = new AppResource();
}
