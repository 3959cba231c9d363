package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

/**
 * Opens a transaction on the given database. The caller must end it; nothing here commits or rolls
 * back.
 */
public final class BeginTransactionCallback implements SQLiteEventStore.d {
    public final SQLiteDatabase database;

    public BeginTransactionCallback(SQLiteDatabase sQLiteDatabase) {
        this.database = sQLiteDatabase;
    }

    @Override
    public Object a() {
        Encoding encoding = SQLiteEventStore.e;
        this.database.beginTransaction();
        // Null is returned because this callback has no result.
        return null;
    }
}
