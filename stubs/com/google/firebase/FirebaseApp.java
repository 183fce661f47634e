// Stand-in for Firebase's app object: there is no Firebase project here to connect to.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp app;

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (app == null) {
            app = new FirebaseApp();
        }
        return app;
    }
}
