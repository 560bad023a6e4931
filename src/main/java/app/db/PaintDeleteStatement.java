/*
 * Shared Room delete statement whose SQL depends on kind: 0 deletes ColorAttributeEntity rows by
 * paintId, and any other value deletes ColorProgressEntity rows. The caller binds paintId to the
 * single placeholder.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PaintDeleteStatement extends SharedSQLiteStatement {
    public final int kind;

    public PaintDeleteStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM ColorAttributeEntity WHERE paintId = ?";
            default:
                return "delete from ColorProgressEntity where paintId = ?";
        }
    }
}
