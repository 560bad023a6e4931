// Stand-in for DivKit storage's error policy (not served).
package storage;

public enum ActionOnError {
    ABORT_OPERATION,
    IGNORE_ONLY_MIGRATIONS_ERRORS,
    SKIP_ELEMENT
}
