// Stand-in for the Google Mobile Ads load error: the only answer that a load gets here.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    LoadAdError(String message) {
        super(message);
    }

    public static LoadAdError noFill() {
        return new LoadAdError("No fill: there is no ad network here.");
    }
}
