package app.retry;

public final class ByteArrayContent extends tm.ByteArrayBody {
    public final Object bytes;
    public final sm.MediaType contentType;
    public final long contentLength;

    public ByteArrayContent(sm.MediaType contentType, Object bytes) {
        this.bytes = bytes;
        // A null content type falls back to MediaTypes.DEFAULT.
        if (contentType == null) {
            sm.MediaType fallback = sm.MediaTypes.DEFAULT;
            contentType = sm.MediaTypes.DEFAULT;
        }
        this.contentType = contentType;
        // bytes must be a non-null byte[]. Its length is captured once, so 5 bytes always reports
        // 5.
        this.contentLength = (long) ((byte[]) bytes).length;
    }

    @Override
    public final Long getContentLength() {
        return Long.valueOf(this.contentLength);
    }

    @Override
    public final sm.MediaType getContentType() {
        return this.contentType;
    }

    @Override
    public final byte[] getBytes() {
        return (byte[]) this.bytes;
    }
}
