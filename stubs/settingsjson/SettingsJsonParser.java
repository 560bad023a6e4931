// Stand-in for a Firebase Crashlytics internal (not served under this name).
package settingsjson;

public class SettingsJsonParser {
    public Object clock;
}
