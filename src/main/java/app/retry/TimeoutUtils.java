package app.retry;

public abstract class TimeoutUtils {
    public static final org.slf4j.Logger key = io.ktor.util.logging.KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.HttpTimeout");

    // Maps Long.MAX_VALUE to 0 and clamps every other value to the int range.
    public static final int toIntTimeout(long millis) {
        // For example, 3000000000 becomes Integer.MAX_VALUE, -5 stays -5, and Long.MAX_VALUE
        // becomes 0.
        return millis == Long.MAX_VALUE ? 0
                : millis < -2147483648L ? Integer.MIN_VALUE : millis > 2147483647L ? Integer.MAX_VALUE : (int) millis;
    }
}
