package app.retry;

/**
 * Validator handle, plus the attribute name under which expectSuccess is stored.
 */
public abstract class ExpectSuccessKeys {
    public static final yp.NamedHandle validatorKey = com.facebook.appevents.g.c("io.ktor.client.plugins.HttpCallValidator");
    public static final net.brasanix.util.AttributeName expectSuccessKey = new net.brasanix.util.AttributeName("ExpectSuccessAttributeKey");
}
