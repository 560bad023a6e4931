/*
 * IOException subclass carrying only a message, with no cause.
 */
package app.retry;

import java.io.IOException;

public final class ResponseException extends IOException {
    public ResponseException(String message) {
        super(message);
    }
}
