// Stand-in for a Firebase Crashlytics internal (not served under this name).
package settings;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import http.HttpGetRequest;
import settingsmodel.SettingsRequest;

public class SettingsRequestCall {
    public Object url;

    public static Map<String, String> buildQueryParams(SettingsRequest request) {
        Map<String, String> params = new HashMap<>();
        params.put("instance", request.instanceId);
        return params;
    }

    public static void applyHeaders(HttpGetRequest request, SettingsRequest settings) {
    }

    /**
     * Always null in this stub, unlike Crashlytics, which parses a successful response body into
     * JSON.
     */
    public JSONObject handleResponse(Object response) {
        return null;
    }
}
