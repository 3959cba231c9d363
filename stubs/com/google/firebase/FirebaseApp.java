// Stand-in for Firebase's com.google.firebase.FirebaseApp (Google's hosted services; the project
// holds no project keys for them): initializeApp only records the default app.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp defaultApp;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp();
        }
        return defaultApp;
    }
}
