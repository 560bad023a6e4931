/*
 * Wraps a byte array as fixed outgoing request content, reporting its media type and a length read
 * once from the array at construction.
 */
package app.retry;

public final class ByteArrayContent extends io.ktor.http.content.OutgoingContent.ByteArrayContent {
    public final Object bytes;
    public final io.ktor.http.ContentType contentType;
    public final long contentLength;

    public ByteArrayContent(io.ktor.http.ContentType contentType, Object bytes) {
        this.bytes = bytes;
        // A null type falls back to application/octet-stream rather than leaving the content
        // untyped.
        if (contentType == null) {
            io.ktor.http.ContentType fallback = io.ktor.http.ContentType.Application.INSTANCE.getOctetStream();
            contentType = fallback;
        }
        this.contentType = contentType;
        // bytes must be a byte[]; any other object fails this cast with ClassCastException.
        this.contentLength = (long) ((byte[]) bytes).length;
    }

    @Override
    public final Long getContentLength() {
        return Long.valueOf(this.contentLength);
    }

    @Override
    public final io.ktor.http.ContentType getContentType() {
        return this.contentType;
    }

    @Override
    public final byte[] bytes() {
        return (byte[]) this.bytes;
    }
}
