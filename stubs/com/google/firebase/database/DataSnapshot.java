// Stand-in for Firebase Realtime Database's com.google.firebase.database.DataSnapshot: the data
// type of ValueEventListener; the stand-in never delivers one.
package com.google.firebase.database;

public class DataSnapshot {

    private final long childrenCount;

    DataSnapshot(long childrenCount) {
        this.childrenCount = childrenCount;
    }

    public long getChildrenCount() {
        return childrenCount;
    }
}
