// Stand-in for DivKit storage's exception (not served).
package storage;

public class StorageException extends RuntimeException {
    public final Object details;

    public StorageException(String message, Throwable cause, Object details) {
        super(message, cause);
        this.details = details;
    }
}
