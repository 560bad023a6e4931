// Stand-in for a Firebase Crashlytics internal (not served under this name).
package transforms;

import org.json.JSONObject;

import settings.Settings;
import time.Clock;

public class DefaultSettingsTransform {
    public DefaultSettingsTransform(int kind) {
    }

    public Settings parse(Clock clock, JSONObject json) {
        return new Settings(json.optLong("expires_at", clock.getCurrentTimeMillis() + 3600_000L));
    }
}
