package app.retry;

/**
 * Separate attribute names keep download and upload listeners stored independently.
 */
public abstract class ProgressListenerKeys {
    public static final net.brasanix.util.AttributeName downloadListenerKey = new net.brasanix.util.AttributeName("DownloadProgressListenerAttributeKey");
    public static final net.brasanix.util.AttributeName uploadListenerKey = new net.brasanix.util.AttributeName("UploadProgressListenerAttributeKey");
}
