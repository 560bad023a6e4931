/*
 * Redirect helpers: a logger, a set holding the GET and HEAD methods, and a redirect-status check.
 */
package app.retry;

import java.util.Set;

public abstract class RedirectSupport {
    public static final org.slf4j.Logger key = io.ktor.util.logging.KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.HttpRedirect");
    public static final Set redirectableMethods = kotlin.collections.SetsKt.setOf(new io.ktor.http.HttpMethod[]{io.ktor.http.HttpMethod.Companion.getGet(), io.ktor.http.HttpMethod.Companion.getHead()});

    /**
     * True only for 301, 302, 303, 307 and 308, compared by numeric value so any HttpStatusCode
     * instance with that code matches; 300 or 304 return false.
     */
    public static final boolean isRedirectStatus(io.ktor.http.HttpStatusCode status) {
        int code = status.getValue();
        return code == io.ktor.http.HttpStatusCode.Companion.getMovedPermanently().getValue() || code == io.ktor.http.HttpStatusCode.Companion.getFound().getValue() || code == io.ktor.http.HttpStatusCode.Companion.getTemporaryRedirect().getValue() || code == io.ktor.http.HttpStatusCode.Companion.getPermanentRedirect().getValue() || code == io.ktor.http.HttpStatusCode.Companion.getSeeOther().getValue();
    }
}
