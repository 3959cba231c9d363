// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuth (a hosted service; the project
// holds no keys): sign-in fails as with no network, and no user is signed in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public Task<AuthResult> signInAnonymously() {
        return Tasks.forException(new IOException("Firebase Auth is not reachable"));
    }

    public FirebaseUser getCurrentUser() {
        return null;
    }
}
