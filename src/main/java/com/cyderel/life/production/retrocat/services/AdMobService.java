/*
 * Wraps the mobile ads SDK to keep at most one rewarded ad ready. The constructor initialises the
 * SDK, and its completion callback loads the first ad. The load callback stores the ad and
 * attaches full-screen callbacks: showing the ad clears the stored reference, and dismissing it
 * loads the next one. showRewardedAd displays the stored ad only when one is present.
 */
package com.cyderel.life.production.retrocat.services;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdMobService {
    /**
     * Null means no ad is ready. It starts null, becomes null again after a failed load or once an
     * ad has been shown, and is non-null only between onAdLoaded and the ad being displayed.
     */
    private RewardedAd mRewardedAd;
    private final String TAG = "--->AdMob";
    private Activity activity;

    public RewardedAd getMRewardedAd() {
        return mRewardedAd;
    }

    public AdMobService(Activity activity) {
        this.activity = activity;

        // Loading is started from the initialisation callback, so no request is made before the
        // SDK reports that it is ready.
        MobileAds.initialize(activity.getApplicationContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadRewardedAd();
            }
        });
    }

    public Activity getActivity() {
        return activity;
    }

    public void loadRewardedAd() {
        AdRequest request = new AdRequest.Builder().build();
        RewardedAd.load(activity.getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request, new RewardedAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(TAG, loadAdError.getMessage());
                // After a failed load, nothing in this class asks again; showRewardedAd logs "not
                // ready" until loadRewardedAd is called again.
                mRewardedAd = null;
                Log.d(TAG, "onAdFailedToLoad");
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                mRewardedAd = rewardedAd;
                Log.d(TAG, "Ad is Loaded");

                mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d(TAG, "Ad was shown.");
                        // Clearing the reference here stops the same ad from being shown a second
                        // time; a failed show leaves it in place.
                        mRewardedAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d(TAG, "Ad failed to show.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d(TAG, "Ad was dismissed.");
                        // The next ad is requested only after the user closes this one, so the
                        // chain of loads continues for as long as ads keep being shown and
                        // dismissed.
                        loadRewardedAd();
                    }
                });
            }
        });
    }

    public void showRewardedAd() {

        if (mRewardedAd != null) {
            // show needs the Activity itself, whereas initialisation and loading use the
            // application context.
            mRewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    Log.d(TAG, "The user earned the reward.");
                }
            });
        } else {
            Log.d(TAG, "The rewarded ad wasn't ready yet.");
        }
    }

    public String getTAG() {
        return TAG;
    }

}
