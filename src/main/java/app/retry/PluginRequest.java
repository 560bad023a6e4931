/*
 * Presents a request builder as a read-only request by capturing its method, built URL, built
 * headers, attributes and body when constructed. The getters return those captured values, so
 * reassigning the builder's method or body afterwards does not change them. No call stands behind
 * it: getCall always throws, getCoroutineContext throws through it, and getContent throws until
 * the body is OutgoingContent.
 */
package app.retry;

import kotlin.coroutines.CoroutineContext;

public final class PluginRequest implements io.ktor.client.request.HttpRequest {
    public final io.ktor.http.Url url;
    public final io.ktor.http.HttpMethod method;
    public final io.ktor.util.Attributes attributes;
    public final io.ktor.http.Headers headers;
    public final Object body;

    public PluginRequest(io.ktor.client.request.HttpRequestBuilder builder) {
        this.method = builder.getMethod();
        this.url = builder.getUrl().build();
        this.attributes = builder.getAttributes();
        this.headers = builder.getHeaders().build();
        this.body = builder.getBody();
    }

    @Override
    public final io.ktor.http.Headers getHeaders() {
        return this.headers;
    }

    @Override
    public final io.ktor.client.call.HttpClientCall getCall() {
        // Always throws IllegalStateException, because no call is ever attached to this request.
        throw new IllegalStateException("Call is not initialized".toString());
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // getCall throws first, so callers get IllegalStateException and the following throw is
        // never reached.
        getCall();
        throw null;
    }

    @Override
    public final io.ktor.http.HttpMethod getMethod() {
        return this.method;
    }

    @Override
    public final io.ktor.http.Url getUrl() {
        return this.url;
    }

    @Override
    public final io.ktor.util.Attributes getAttributes() {
        return this.attributes;
    }

    /** The builder's body, which must already be an OutgoingContent. */
    @Override
    public final io.ktor.http.content.OutgoingContent getContent() {
        if (body instanceof io.ktor.http.content.OutgoingContent) return (io.ktor.http.content.OutgoingContent) body;
        // Example: a String body "hi" yields a message ending in "Current body is hi".
        throw new IllegalStateException("Content was not transformed to OutgoingContent yet. Current body is " + body);
    }
}
