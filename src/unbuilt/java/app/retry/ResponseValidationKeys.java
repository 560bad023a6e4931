package app.retry;

/**
 * ValidateMark attribute name plus the handle for default response validation.
 */
public abstract class ResponseValidationKeys {
    public static final net.brasanix.util.AttributeName validateMarkKey = new net.brasanix.util.AttributeName("ValidateMark");
    public static final yp.NamedHandle responseValidationKey = com.facebook.appevents.g.c("io.ktor.client.plugins.DefaultResponseValidation");
}
