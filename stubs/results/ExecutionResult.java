// Stand-in for DivKit storage's execution result (not served).
package results;

import java.util.List;

import storage.StorageException;

public class ExecutionResult {
    public final List<StorageException> errors;

    public ExecutionResult(List<StorageException> errors, int kind) {
        this.errors = errors;
    }
}
