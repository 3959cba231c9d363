// Stand-in for Firebase Realtime Database's com.google.firebase.database.DatabaseReference (a
// hosted service; the project holds no keys): a listener gets no data; it is cancelled on the main
// Looper, as a read the database refuses.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

public class DatabaseReference {

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCancelled(new DatabaseError("Permission denied: " + path));
            }
        });
        return listener;
    }

    /** Detaches the listener; the stand-in sends only its one refusal and holds no listener. */
    public void removeEventListener(ValueEventListener listener) {
    }
}
