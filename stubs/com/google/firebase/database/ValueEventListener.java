// Stand-in for Firebase Realtime Database's com.google.firebase.database.ValueEventListener: the
// callbacks of a DatabaseReference listener.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
