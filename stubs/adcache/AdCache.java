// Stand-in for an ad SDK cache of loaded ads by ad unit id (not served).
package adcache;

import java.util.HashMap;
import java.util.Map;

public class AdCache {
    public final Map<String, Object> loadedAds = new HashMap<>();
}
