/*
 * Mutable plugin settings: enabled by default, with empty request and response interceptor lists.
 */
package app.retry;

import java.util.ArrayList;

public final class PluginConfig {
    public boolean enabled = true;
    public final ArrayList requestInterceptors = new ArrayList();
    public final ArrayList responseInterceptors = new ArrayList();
}
