package app.retry;

import java.util.Set;

public abstract class RedirectSupport {
    public static final yp.NamedHandle key = com.facebook.appevents.g.c("io.ktor.client.plugins.HttpRedirect");
    /**
     * Only GET and HEAD are listed as redirectable.
     */
    public static final Set redirectableMethods = jn.CollectionUtils.setOf(new sm.RequestMethod[]{sm.RequestMethod.GET, sm.RequestMethod.HEAD});

    public static final boolean isRedirectStatus(sm.StatusCode status) {
        int code = status.value;
        // Compares numeric values, not instances. True only for moved-permanently, found,
        // temporary, permanent and see-other redirects.
        return code == sm.StatusCode.MOVED_PERMANENTLY.value || code == sm.StatusCode.FOUND.value || code == sm.StatusCode.TEMPORARY_REDIRECT.value || code == sm.StatusCode.PERMANENT_REDIRECT.value || code == sm.StatusCode.SEE_OTHER.value;
    }
}
