package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Opens a transaction on the given database. The caller must end it; nothing here commits or rolls
 * back.
 */
public final class BeginTransactionCallback implements SynchronizationGuard.CriticalSection<Object> {
    public final SQLiteDatabase database;

    public BeginTransactionCallback(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public Object execute() {
        this.database.beginTransaction();
        // Null is returned because this callback has no result.
        return null;
    }
}
