// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: just the members
// that services/AdMobService calls. It shows no ad; every request succeeds at once.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
