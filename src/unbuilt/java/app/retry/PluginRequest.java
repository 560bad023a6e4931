package app.retry;

import java.util.Map;

import kotlin.coroutines.CoroutineContext;

public final class PluginRequest implements om.ClientRequest {
    public final sm.ParsedUrl url;
    public final sm.RequestMethod method;
    public final net.brasanix.util.AttributeStore attributes;
    public final sm.HeaderMap headers;

    /**
     * Method, built URL and a new HeaderMap are taken at construction. attributes is the builder's
     * own store, shared by reference.
     */
    public PluginRequest(om.RequestBuilder builder) {
        this.method = builder.method;
        this.url = builder.url.build();
        this.attributes = builder.attributes;
        this.headers = new sm.HeaderMap((Map) builder.headers.values);
    }

    @Override
    public final sm.HeaderValues getHeaders() {
        return this.headers;
    }

    /**
     * Always throws IllegalStateException, so getCoroutineContext never returns normally.
     */
    public final hm.ClientCall checkInitialized() {
        throw new IllegalStateException("Call is not initialized".toString());
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        checkInitialized();
        throw null;
    }

    @Override
    public final sm.RequestMethod getMethod() {
        return this.method;
    }

    @Override
    public final sm.ParsedUrl getUrl() {
        return this.url;
    }

    @Override
    public final net.brasanix.util.AttributeStore getAttributes() {
        return this.attributes;
    }
}
