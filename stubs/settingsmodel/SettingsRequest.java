// Stand-in for a Firebase Crashlytics internal (not served under this name).
package settingsmodel;

public class SettingsRequest {
    public String instanceId;
}
