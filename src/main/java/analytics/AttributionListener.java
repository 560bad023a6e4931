/*
 * Callback contract that receives a string-keyed data map, or a named event with a JSON payload.
 */
package analytics;

import java.util.Map;

import org.json.JSONObject;

public interface AttributionListener {
    void onConversionData(Map<String, Object> map);

    void onEvent(String eventName, JSONObject json);
}
