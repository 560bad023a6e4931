// Stand-in for the IAB library's error (renamed in the tree): a code and a message.
package errors;

public class LoadError {
    public final int code;
    public final String message;

    public LoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "IabError{code=" + code + ", message=" + message + "}";
    }
}
