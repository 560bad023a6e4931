// Stand-in for a Firebase Crashlytics internal (not served under this name): the settings service cannot be reached here, so execute() fails.
package http;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class HttpGetRequest {
    public final String url;
    public final Map<String, String> queryParams;
    public final Map<String, String> headers = new HashMap<>();

    public HttpGetRequest(String url, Map<String, String> queryParams) {
        this.url = url;
        this.queryParams = queryParams;
    }

    /**
     * Always throws here, whereas Crashlytics sends the GET request and returns its response.
     */
    public Object execute() throws IOException {
        throw new IOException("Crashlytics settings service not available");
    }
}
