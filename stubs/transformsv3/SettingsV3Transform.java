// Stand-in for a Firebase Crashlytics internal (not served under this name).
package transformsv3;

import transforms.DefaultSettingsTransform;

public class SettingsV3Transform extends DefaultSettingsTransform {
    public SettingsV3Transform() {
        super(3);
    }
}
