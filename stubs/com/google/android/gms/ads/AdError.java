// Stand-in for the Google Mobile Ads error: a message for the app's logs.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
