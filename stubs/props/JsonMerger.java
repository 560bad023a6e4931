// Stand-in for ThinkingData's property merge (renamed in the tree): copies source's entries into target.
package props;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.TimeZone;

public final class JsonMerger {
    private JsonMerger() {
    }

    public static void merge(JSONObject source, JSONObject target, TimeZone timeZone) throws JSONException {
        for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
            String key = keys.next();
            target.put(key, source.get(key));
        }
    }
}
