// Stand-in for DivKit storage's statement executor (not served).
package database;

import java.io.Closeable;

public class StatementExecutor implements Closeable {
    public final DatabaseHandle handle;

    public StatementExecutor(DatabaseHandle handle) {
        this.handle = handle;
    }

    @Override
    public void close() {
    }
}
