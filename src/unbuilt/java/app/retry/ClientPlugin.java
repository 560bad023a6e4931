package app.retry;

import kotlin.jvm.functions.Function1;

/**
 * getKey identifies the plugin; prepare takes a configuration block, install a scope.
 */
public interface ClientPlugin {
    net.brasanix.util.AttributeName getKey();

    void install(Object plugin, gm.ClientScope scope);

    Object prepare(Function1 block);
}
