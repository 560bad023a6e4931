/*
 * Declares a shared logger under the user-agent plugin's logging name.
 */
package app.retry;

public abstract class UserAgentKey {
    public static final org.slf4j.Logger key = io.ktor.util.logging.KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.UserAgent");
}
