// Stand-in for DivKit storage's statement (not served).
package database;

public interface Statement {
    void execute(StatementExecutor executor);
}
