// Stand-in for Firebase Analytics: one instance per app that keeps the consent it is given and
// sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import java.util.EnumMap;
import java.util.Map;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final Map<ConsentType, ConsentStatus> consent = new EnumMap<>(ConsentType.class);

    public enum ConsentType {
        ANALYTICS_STORAGE, AD_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
    }

    public enum ConsentStatus {
        GRANTED, DENIED
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setConsent(Map<ConsentType, ConsentStatus> consentSettings) {
        consent.putAll(consentSettings);
    }
}
