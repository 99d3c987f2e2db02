// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: just the members
// that services/AdMobService calls. It shows no ad; every request succeeds at once.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    public void onAdDismissedFullScreenContent() {}
}
