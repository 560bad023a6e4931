// Stand-in for ThinkingData's property check (renamed in the tree): keys must be names, values must be set.
package props;

import org.json.JSONObject;

import java.util.Iterator;

public final class PropertyValidator {
    private PropertyValidator() {
    }

    public static boolean isValid(JSONObject properties) {
        for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!key.matches("^[a-zA-Z#][a-zA-Z0-9_]{0,49}$") || properties.isNull(key)) {
                return false;
            }
        }
        return true;
    }
}
