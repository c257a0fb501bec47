/*
 * Loads and shows AdMob interstitial, rewarded and rewarded-interstitial ads, keeping at most one
 * loaded ad per format in static fields. Each loadAndShow method first uses a cached ad if there
 * is one. Otherwise it loads an ad and shows it on success, but only if the host activity is still
 * alive and resumed. A load with no show (the preload) only fills the cache. Each show method
 * attaches a full-screen callback that clears the cache once the ad is dismissed or fails, and
 * reports back through AdCallback. AppConfig.proUnlocked is true only while an ad is on screen.
 */
package ads;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import app.feature.AppConfig;

import androidx.appcompat.app.AppCompatActivity;

import app.dispatch.MultiCallback;

public final class AdManager {
    /**
     * A single flag shared by all three loadAndShow methods. It is set when one of them starts a
     * network load and cleared in either load callback. While one format is loading, a request for
     * any other format is refused too. The preload methods never read or write it.
     */
    public static boolean isLoading;
    /**
     * Built once in the static initializer below and reused for every load of every format.
     */
    public static final AdRequest adRequest;
    /**
     * Each of these three cache fields holds at most one loaded ad of its format. The show
     * callbacks null the field after a dismissal or a failed show, so a given ad object is shown
     * at most once.
     */
    public static RewardedAd rewardedAd;
    public static InterstitialAd interstitialAd;
    public static RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * Reset to false at the start of each rewarded show and set to true by SwitchCallback when the
     * user earns the reward. Dismissal then reports whatever value it holds.
     */
    public static boolean rewardGranted;
    public static final AdManager instance = new AdManager();

    static {
        AdRequest build = new AdRequest.Builder().build();
        adRequest = build;
    }



    /**
     * Shows the cached interstitial at once. Otherwise it loads one, then shows it or reports why
     * not; the rewarded variants below follow the same flow for their own fields.
     */
    public static void loadAndShowInterstitial(final AppCompatActivity host, final AdCallback callback) {
        // A call made while any load is pending returns here without invoking its callback at all,
        // so the caller gets no signal.
        if (isLoading) {
            Log.d("loadinterstitialAd", "Ad is loading");
            return;
        }

        // An ad already cached by an earlier load or a preload skips the network and goes straight
        // to showInterstitial.
        if (interstitialAd == null) {
            isLoading = true;
            InterstitialAd.load(host, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(final InterstitialAd obj) {
                    final InterstitialAd interstitialAd2 = obj;
                    isLoading = false;
                    Log.d("loadinterstitialAd", "Ad was loaded interstitialAd.");
                    // The ad is stored before the activity checks. If the activity is gone or
                    // paused, the ad stays cached and the next call shows it without reloading.
                    interstitialAd = interstitialAd2;
                    // A destroyed or finishing activity gets no callback at all; the loaded ad
                    // simply waits in the cache.
                    if (host.isDestroyed() || host.isFinishing()) {
                        return;
                    }
                    // Show right away only while the activity is in the foreground.
                    if (host.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                        Log.d("loadinterstitialAd", "Ad was load and Show");
                        AdManager.showInterstitial(host, callback);
                    } else {
                        Log.d("loadinterstitialAd", "Ad was load and isPaused");
                        // A non-resumed activity is told through onError, but the ad is kept, so
                        // retrying from onResume shows it immediately.
                        callback.onError("isPaused Activity");
                    }

                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    isLoading = false;
                    Log.d("loadinterstitialAd", "not load " + adError.getMessage());
                    // The field stays null, so the next call makes a fresh load attempt instead of
                    // hitting the cache.
                    interstitialAd = null;
                    // The error is delivered only if the activity is still alive. Otherwise the
                    // failure is logged and dropped.
                    if (!host.isDestroyed() && !host.isFinishing()) {
                        callback.onError(adError.toString());
                    }
                }

            });
        } else {
            showInterstitial(host, callback);
        }
    }

    public static void loadAndShowRewarded(final AppCompatActivity host, final AdCallback callback) {
        if (isLoading) {
            Log.d("loadAndShow", "Ad is loading");
            return;
        }

        if (rewardedAd == null) {
            isLoading = true;
            RewardedAd.load(host, "YOUR_REWARDED_AD_UNIT_ID", adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd obj) {
                    RewardedAd rewardedAd2 = obj;
                    isLoading = false;
                    Log.d("loadRewardedAd", "Ad was loaded Rewarded.");
                    // As with interstitials, the ad is cached before the lifecycle checks, so a
                    // paused or finishing activity does not lose it.
                    rewardedAd = rewardedAd2;
                    if (!host.isDestroyed() && !host.isFinishing()) {
                        if (host.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                            Log.d("loadRewardedAd", "Ad was load and Show");
                            AdManager.showRewarded(host, callback);
                        } else {
                            Log.d("loadRewardedAd", "Ad was load and isPaused");
                            callback.onError("isPaused Activity");
                        }
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    isLoading = false;
                    Log.d("loadRewardedAd", "not load " + adError.getMessage());
                    // A null field means the next call loads again.
                    rewardedAd = null;
                    if (!host.isDestroyed() && !host.isFinishing()) {
                        callback.onError(adError.toString());
                    }
                }
            });
        } else {
            showRewarded(host, callback);
        }
    }

    /**
     * Same load-then-show flow as loadAndShowInterstitial, using the rewarded-interstitial cache
     * field and showRewardedInterstitial.
     */
    public static void loadAndShowRewardedInterstitial(final AppCompatActivity host, final AdCallback callback) {
        if (isLoading) {
            Log.d("loadAndShow", "RewardedInterstitial Ad is loading");
            return;
        }

        if (rewardedInterstitialAd == null) {
            isLoading = true;
            String str = "YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID";
            RewardedInterstitialAd.load(host, str, adRequest, new RewardedInterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedInterstitialAd obj) {
                    RewardedInterstitialAd ad = obj;
                    isLoading = false;
                    Log.d("loadRewardedAd", "RewardedInterstitialAd.");
                    // The ad is kept even when the activity cannot show it now.
                    rewardedInterstitialAd = ad;
                    if (host.isDestroyed() || host.isFinishing()) {
                        return;
                    }
                    if (host.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                        Log.d("loadRewardedAd", "Ad was load and Show");
                        AdManager.showRewardedInterstitial(host, callback);
                    } else {
                        Log.d("loadRewardedAd", "Ad was load and isPaused");
                        callback.onError("isPaused Activity");
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    isLoading = false;
                    Log.d("loadRewardedAd", "not load RewardedInterstitialAd " + adError.getMessage());
                    rewardedInterstitialAd = null;
                    if (!host.isDestroyed() && !host.isFinishing()) {
                        callback.onError(adError.toString());
                    }
                }
            });
        } else {
            showRewardedInterstitial(host, callback);
        }
    }

    /**
     * The preloads fetch an ad of one format into its cache field for a later show, unless one is
     * already cached. They leave isLoading alone, so a start screen can preload every format at
     * once; a failure only leaves the field empty.
     */
    public static void loadInterstitial(final Context context) {
        if (interstitialAd != null) {
            return;
        }
        InterstitialAd.load(context, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(final InterstitialAd obj) {
                // If a loadAndShow load of the same format completes after this preload, its
                // result overwrites this one, because both assign the same field. The last arrival
                // wins.
                interstitialAd = obj;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("loadinterstitialAd", "not preloaded " + adError.getMessage());
            }
        });
    }

    public static void loadRewarded(final Context context) {
        if (rewardedAd != null) {
            return;
        }
        RewardedAd.load(context, "YOUR_REWARDED_AD_UNIT_ID", adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd obj) {
                // Sets the cache only. The shared isLoading flag and any caller callback are
                // untouched.
                rewardedAd = obj;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("loadRewardedAd", "not preloaded " + adError.getMessage());
            }
        });
    }

    public static void loadRewardedInterstitial(final Context context) {
        if (rewardedInterstitialAd != null) {
            return;
        }
        RewardedInterstitialAd.load(context, "YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID", adRequest, new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd obj) {
                // Once set, the next loadAndShowRewardedInterstitial skips loading and shows this
                // ad directly.
                rewardedInterstitialAd = obj;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("loadRewardedAd", "RewardedInterstitialAd not preloaded " + adError.getMessage());
            }
        });
    }

    /**
     * True only when an ad is already cached. A load still in flight counts as not loaded.
     */
    public static boolean isInterstitialLoaded() {
        return interstitialAd != null;
    }


    /**
     * Installs a new full-screen callback on the cached ad each time, replacing any earlier one,
     * then shows the ad. With nothing cached, the caller gets onError instead.
     */
    public static void showInterstitial(final AppCompatActivity host, final AdCallback callback) {
        InterstitialAd interstitialAd2 = interstitialAd;
        if (interstitialAd2 != null) {
            interstitialAd2.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    Log.d("showInterstitialAd", "Ad was clicked.");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d("showinterstitialAd", "Ad dismissed fullscreen content.");
                    // Clearing the cache here forces the next show request to load a new ad.
                    // Interstitials always report true to onDismissed.
                    interstitialAd = null;
                    AppConfig.proUnlocked = false;
                    callback.onDismissed(true);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.e("showinterstitialAd", "Ad failed to show fullscreen content.");
                    // A failed show also drops the ad, so a broken ad is not retried from the
                    // cache.
                    interstitialAd = null;
                    AppConfig.proUnlocked = false;
                    callback.onError(adError.toString());
                }

                @Override
                public void onAdImpression() {
                    Log.d("showinterstitialAd", "Ad recorded an impression.");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Log.d("showinterstitialAd", "Ad showed fullscreen content.");
                    // proUnlocked stays true from this point until the dismissal or failure
                    // callback resets it.
                    AppConfig.proUnlocked = true;
                    callback.onShown();
                }
            });
        }

        InterstitialAd goTo;
        // The no-ad branch sets no callback and reports failure synchronously through onError.
        if ((goTo = interstitialAd) != null) {
            goTo.show(host);
        } else {
            callback.onError("The rewarded ad wasn't ready yet.");
            Log.d("showRewardedAd", "The rewarded ad wasn't ready yet.");
        }
    }

    public static void showRewarded(final AppCompatActivity host, final AdCallback callback) {
        // Reset before showing, so a reward earned during a previous ad cannot be reported for
        // this one.
        rewardGranted = false;
        RewardedAd rewardedAd2 = rewardedAd;
        if (rewardedAd2 != null) {
            rewardedAd2.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    Log.d("showRewardedAd", "Ad was clicked.");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d("showRewardedAd", "Ad dismissed fullscreen content.");
                    rewardedAd = null;
                    AppConfig.proUnlocked = false;
                    // Reports the flag as it stands at dismissal. If SwitchCallback fired during
                    // this show, the caller sees true; if the user closed the ad early, false.
                    callback.onDismissed(rewardGranted);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.e("showRewardedAd", "Ad failed to show fullscreen content.");
                    rewardedAd = null;
                    AppConfig.proUnlocked = false;
                    callback.onError(adError.toString());
                }

                @Override
                public void onAdImpression() {
                    Log.d("showRewardedAd", "Ad recorded an impression.");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Log.d("showRewardedAd", "Ad showed fullscreen content.");
                    AppConfig.proUnlocked = true;
                    callback.onShown();
                }
            });
        }
        RewardedAd goTo;
        if ((goTo = rewardedAd) != null) {
            // SwitchCallback sets rewardGranted when the user earns the reward. Its kind argument
            // is not read by that listener.
            goTo.show(host, new SwitchCallback(0));
        } else {
            callback.onError("The rewarded ad wasn't ready yet.");
            Log.d("showRewardedAd", "The rewarded ad wasn't ready yet.");
        }
    }

    public static void showRewardedInterstitial(final AppCompatActivity host, final AdCallback callback) {
        // Reset for the same reason as in showRewarded. The dismissal below reports this flag.
        rewardGranted = false;
        RewardedInterstitialAd rewardedInterstitialAd2 = rewardedInterstitialAd;
        if (rewardedInterstitialAd2 != null) {
            rewardedInterstitialAd2.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    Log.d("showRewardedAd", "Ad was clicked.");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d("showRewardedAd", "Ad dismissed fullscreen content.");
                    rewardedInterstitialAd = null;
                    AppConfig.proUnlocked = false;
                    // The caller learns through this boolean whether a reward was granted while
                    // the ad was up.
                    callback.onDismissed(rewardGranted);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.e("showRewardedAd", "Ad failed to show fullscreen content.");
                    rewardedInterstitialAd = null;
                    AppConfig.proUnlocked = false;
                    callback.onError(adError.toString());
                }

                @Override
                public void onAdImpression() {
                    Log.d("showRewardedAd", "Ad recorded an impression.");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Log.d("showRewardedAd", "Ad showed fullscreen content.");
                    AppConfig.proUnlocked = true;
                    callback.onShown();
                    // Called when ad showed the full screen content.
                }
            });
        }
        RewardedInterstitialAd goTo;
        if ((goTo = rewardedInterstitialAd) != null) {
            // The reward listener passed here is a MultiCallback, not the SwitchCallback used for
            // rewarded ads.
            goTo.show(host, new MultiCallback(2));
        } else {
            callback.onError("The rewarded ad wasn't ready yet.");
            Log.d("showRewardedAd", "The rewarded ad wasn't ready yet.");
        }
    }

    /**
     * Caller-side result hooks. onShown fires when the ad covers the screen. onDismissed carries
     * the reward flag. onError carries a message for a failed load, a non-resumed activity, a
     * failed show or an empty cache. No method is called if a load is already pending or the
     * activity has gone.
     */
    public interface AdCallback {
        void onShown();

        void onDismissed(boolean b2);

        void onError(String str);
    }


}
