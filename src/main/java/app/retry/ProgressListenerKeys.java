/*
 * Attribute keys under which download and upload progress listeners are stored on a request.
 */
package app.retry;

public abstract class ProgressListenerKeys {
    public static final io.ktor.util.AttributeKey downloadListenerKey = new io.ktor.util.AttributeKey("DownloadProgressListenerAttributeKey");
    public static final io.ktor.util.AttributeKey uploadListenerKey = new io.ktor.util.AttributeKey("UploadProgressListenerAttributeKey");
}
