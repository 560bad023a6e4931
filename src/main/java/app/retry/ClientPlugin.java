/*
 * Contract for a client plugin: attribute key, install into a client, prepare configuration.
 */
package app.retry;

import kotlin.jvm.functions.Function1;

public interface ClientPlugin {
    io.ktor.util.AttributeKey getKey();

    void install(Object plugin, io.ktor.client.HttpClient scope);

    Object prepare(Function1 block);
}
