// Stand-in for ThinkingData's invalid-property error (renamed in the tree).
package props;

public class InvalidDataException extends RuntimeException {
    public InvalidDataException(String message) {
        super(message);
    }
}
