/*
 * Pairs the HttpSend plugin reference and its attribute key with a per-instance, initially empty
 * list of interceptors.
 */
package app.retry;

import java.util.ArrayList;

public final class HttpSendPluginState {
    public static final io.ktor.client.plugins.HttpSend.Plugin sendPhase = io.ktor.client.plugins.HttpSend.Plugin;
    public static final io.ktor.util.AttributeKey sendKey = new io.ktor.util.AttributeKey("HttpSend");
    public final ArrayList interceptors = new ArrayList();
}
