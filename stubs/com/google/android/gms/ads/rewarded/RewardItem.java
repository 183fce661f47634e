// Stand-in for the Google Mobile Ads reward: the app reads nothing from it.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
