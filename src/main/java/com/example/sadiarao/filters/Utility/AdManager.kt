/*
 * Wraps the Google Mobile Ads SDK in one shared object that loads, shows and reports on three
 * kinds of ad: a classic interstitial, a rewarded video and a rewarded interstitial. init has to
 * run first, because it stores the context and creates the interstitial that loadInterstial,
 * showInterstial and the listener from adListner all act on. Each public load or show call saves
 * the caller's callback in a shared field, and the SDK callbacks read that field, so the most
 * recent caller gets the events. After a show, each ad type requests its next ad, and the
 * is...Loaded methods let callers check readiness first.
 */
package com.example.sadiarao.filters.Utility

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import kotlin.jvm.JvmStatic

object AdManager {


    /**
     * The callback fields hold only the latest listener passed to a load or show call, so a second
     * screen calling in replaces the first one's listener.
     */
    var addCallBackRewardedInterstialAd: CallBackRewardedInterstialAd? = null
    var adCallBackInterstisial: CallBackInterstial? = null
    var adCallBackRewardedAd: CallBackRewardedAd? = null
    /**
     * Set only by init and read later by the interstitial's onAdClosed to reload; any use before
     * init throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    private const val rewardeAdsSimple = "ca-app-pub-3940256099942544/5224354917"
    private const val rewardeAds1 = "YOUR_REWARDED_AD_UNIT_ID_1"
    private const val rewardeAds2 = "YOUR_REWARDED_AD_UNIT_ID_2"
    /**
     * Picks which rewarded unit the next new RewardedAd uses: true selects rewardeAds1 and false
     * selects rewardeAds2.
     */
    @JvmStatic
    var loadRewarIdStatus: Boolean = false


    private var rewardeInterstitialAdsSimple = "ca-app-pub-3940256099942544/5354046379"
    private var rewardeInterstitialAds = "YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID"


    private const val interstitialAdsSimple = "ca-app-pub-3940256099942544/1033173712"
    private const val interstitialAds = "YOUR_INTERSTITIAL_AD_UNIT_ID"
    private const val TAG = "AdManager"
    var mIntersital: InterstitialAd? = null
    var mRewardedAd: RewardedAd? = null
    var mRewardedInterstitialAd: RewardedInterstitialAd? = null
    /**
     * Reset to false just before a rewarded video is shown and set to true once the reward
     * callback fires, so after the ad closes it tells whether this viewing earned the reward.
     */
    var mRewardItem: Boolean = false
    /**
     * True from a successful rewarded interstitial load until that ad is shown or dismissed; it
     * guards against reloading and is the readiness flag returned by isRewardedInterstialAdLoaded.
     */
    var mRewardedInterstitialState: Boolean = false


    /**
     * JvmStatic lets Java callers use AdManager.init(...) without going through INSTANCE.
     */
    @JvmStatic
    fun init(context: Context) {
        mContext = context


        MobileAds.initialize(context)

        // Creates the single interstitial object that is reused for every later load and show;
        // calling init again replaces it along with its listener.
        mIntersital = InterstitialAd(context)

        Log.d(TAG, "ads with release")
        mIntersital?.adUnitId = interstitialAds


    }

    @JvmStatic
    fun loadInterstial(context: Context, adCallBack: CallBackInterstial) {
        adCallBackInterstisial = adCallBack
        // If mIntersital is still null, nothing is loaded and the callback is only stored.
        try {
            val intersital = mIntersital
            if (intersital != null) {
                if (!intersital.isLoaded) {
                    intersital.loadAd(AdRequest.Builder().build())
                    // Installs the listener that forwards SDK events to adCallBackInterstisial,
                    // replacing any listener set on an earlier load.
                    adListner()
                    Log.d(TAG, "Ads is not load")
                } else {
                    Log.d(TAG, "Ads is already load")
                }
            }
        } catch (e: UninitializedPropertyAccessException) {
            e.printStackTrace()
            init(context)
        }


    }

    @JvmStatic
    fun loadRewardedAd(activity: Activity, adCallBack: CallBackRewardedAd) {
        adCallBackRewardedAd = adCallBack
        try {
            // A RewardedAd object loads only once, so when no ad is ready a new object is built
            // with the current slot's unit id. For example, on the first call with the flag false,
            // rewardeAds2 is used and the flag becomes true, so the next rebuild uses rewardeAds1.
            if (mRewardedAd == null) {

                if (loadRewarIdStatus) {

                    mRewardedAd = RewardedAd(
                        activity,
                        rewardeAds1
                    )
                    Log.e(TAG, "Ads is loading id 1 load")

                } else {

                    mRewardedAd = RewardedAd(
                        activity,
                        rewardeAds2
                    )
                    Log.e(TAG, "Ads is loading id 2 load")

                }
                loadRewardAds()

                // alternate the slot used on the next load
                loadRewarIdStatus = !loadRewarIdStatus

            } else {
                // A loaded ad is kept as it is, but an ad that has not finished loading is
                // replaced by a new object.
                if (mRewardedAd!!.isLoaded) {
                    Log.e(TAG, "Ads is already load")
                } else {
                    if (loadRewarIdStatus) {
                        mRewardedAd = RewardedAd(
                            activity,
                            rewardeAds1
                        )
                        Log.e(TAG, "Ads is loading id 1 load")
                    } else {
                        mRewardedAd = RewardedAd(
                            activity,
                            rewardeAds2
                        )
                        Log.e(TAG, "Ads is loading id 2 load")
                    }
                    loadRewardAds()

                    // alternate the slot used on the next load
                    loadRewarIdStatus = !loadRewarIdStatus
                }
            }
        } catch (e: UninitializedPropertyAccessException) {
            e.printStackTrace()
            init(activity)
        }
    }

    @JvmStatic
    fun loadRewardedInterstialAd(
        activity: Activity,
        adCAllBack: CallBackRewardedInterstialAd
    ) {
        addCallBackRewardedInterstialAd = adCAllBack
        // The flag turns true only in the success callback, so calls made while a request is still
        // pending each start another request.
        if (!mRewardedInterstitialState) {
            var adRequest = AdRequest.Builder().build()

            RewardedInterstitialAd.load(
                activity,
                rewardeInterstitialAds,
                adRequest,
                object : RewardedInterstitialAdLoadCallback() {
                    override fun onRewardedInterstitialAdLoaded(rewardedInterstitialAd: RewardedInterstitialAd) {
                        super.onRewardedInterstitialAdLoaded(rewardedInterstitialAd)
                        mRewardedInterstitialAd = rewardedInterstitialAd
                        addCallBackRewardedInterstialAd?.onRewardedInterstitialAdLoaded(
                            rewardedInterstitialAd
                        )
                        mRewardedInterstitialState = true
                        Log.e(
                            TAG, "onAdLoaded"
                        )
                    }

                    override fun onRewardedInterstitialAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onRewardedInterstitialAdFailedToLoad(loadAdError)
                        addCallBackRewardedInterstialAd?.onRewardedInterstitialAdFailedToLoad(
                            loadAdError
                        )
                        mRewardedInterstitialState = false
                        Log.e(
                            TAG, "onAdFailedToLoad"
                        )
                    }
                }
            )
        } else {
            Log.e(
                TAG, "Ads is already loading"
            )
        }
    }

    @JvmStatic
    fun showRewardedInterstialAd(
        activity: Activity,
        adCAllBack: CallBackRewardedInterstialAd, callback: OnUserEarnedRewardListener
    ) {
        addCallBackRewardedInterstialAd = adCAllBack
        // Nothing is shown if no ad has loaded yet; in that case the callbacks are not installed
        // either.
        if (mRewardedInterstitialAd != null) {
            mRewardedInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    addCallBackRewardedInterstialAd?.onAdFailedToShowFullScreenContent(adError)
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    addCallBackRewardedInterstialAd?.onAdShowedFullScreenContent()
                    // The flag is cleared as soon as the ad appears, so
                    // isRewardedInterstialAdLoaded reports false while it is on screen.
                    mRewardedInterstitialState = false
                }


                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    addCallBackRewardedInterstialAd?.onAdDismissedFullScreenContent()
                    mRewardedInterstitialState = false
                    // Requests the next ad after dismissal, using the same activity and callback
                    // that were passed to this show call.
                    loadRewardedInterstialAd(activity, adCAllBack)
                }
            }
            mRewardedInterstitialAd?.show(activity, callback)
        }

    }

    /**
     * The load result is only logged here, and the callback's load methods are not called, so
     * callers check readiness with isRewardedAdLoaded.
     */
    private fun loadRewardAds() {
        mRewardedAd?.loadAd(AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onRewardedAdLoaded() {
                super.onRewardedAdLoaded()
                Log.e(TAG, "onRewardedAdLoaded")
            }

            override fun onRewardedAdFailedToLoad(errorCode: Int) {
                super.onRewardedAdFailedToLoad(errorCode)
                Log.e(TAG, "onRewardedAdFailedToLoad")
            }
        })
    }

    /**
     * Mirrors the load results and full-screen events that AdManager forwards from the SDK for the
     * rewarded interstitial.
     */
    interface CallBackRewardedInterstialAd {
        fun onRewardedInterstitialAdLoaded(rewardedInterstitialAd: RewardedInterstitialAd)
        fun onRewardedInterstitialAdFailedToLoad(loadAdError: LoadAdError)
        fun onAdFailedToShowFullScreenContent(adError: AdError)
        fun onAdShowedFullScreenContent()
        fun onAdDismissedFullScreenContent()

    }

    /**
     * Each method is called from the matching AdListener event installed by adListner.
     */
    interface CallBackInterstial {
        fun onAdLoaded()
        fun onAdFailedToLoad(errorCode: Int)
        fun onAdOpened()
        fun onAdClicked()
        fun onAdLeftApplication()
        fun onAdClosed()
    }

    /**
     * Of these methods, AdManager itself forwards only onUserEarnedReward and onRewardedAdClosed.
     */
    interface CallBackRewardedAd {
        fun onRewardedAdLoaded()
        fun onRewardedAdFailedToLoad(loadAdError: LoadAdError)
        fun onRewardedAdFailedToShow(adError: AdError)
        fun onRewardedAdOpened()
        fun onRewardedAdClosed()

        fun onUserEarnedReward(rewardItem: RewardItem)
    }

    @JvmStatic
    fun showRewardedVideo(activity: Activity, adCallBack: CallBackRewardedAd) {
        adCallBackRewardedAd = adCallBack


        // When no ad is ready, this call only starts a load and shows nothing, so the caller has
        // to call again once isRewardedAdLoaded returns true.
        if (mRewardedAd == null) {
            loadRewardedAd(activity, adCallBack)
        } else {
            if (mRewardedAd!!.isLoaded) {
                mRewardItem = false
                mRewardedAd!!.show(activity, object : RewardedAdCallback() {
                    override fun onUserEarnedReward(rewardItem: RewardItem) {
                        adCallBackRewardedAd?.onUserEarnedReward(rewardItem)
                        // Reward the user.
                        mRewardItem = true
                    }

                    override fun onRewardedAdClosed() {
                        super.onRewardedAdClosed()
                        adCallBackRewardedAd?.onRewardedAdClosed()
                    }
                })
                // load next
                loadRewardedAd(activity, adCallBack)
            } else {
                loadRewardedAd(activity, adCallBack)
            }
        }
    }


    @JvmStatic
    private fun adListner() {
        mIntersital?.adListener = object : AdListener() {
            override fun onAdLoaded() {
                Log.d(TAG, "Ad Loaded")
                adCallBackInterstisial?.onAdLoaded()
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                // Every error code is forwarded to the callback; only no-fill gets the extra log
                // line.
                if (errorCode == AdRequest.ERROR_CODE_NO_FILL) {
                    Log.d(
                        TAG,
                        "Ad Failed To Load = Ad request successful, but no ad returned due to lack of ad inventory."
                    )
                }
                adCallBackInterstisial?.onAdFailedToLoad(errorCode)
            }

            override fun onAdOpened() {
                Log.d(TAG, "Ad Opened")
                adCallBackInterstisial?.onAdOpened()
            }

            override fun onAdClicked() {
                Log.d(TAG, "Ad Clicked")
                adCallBackInterstisial?.onAdClicked()
            }

            override fun onAdLeftApplication() {
                Log.d(TAG, "User Left Application")
                adCallBackInterstisial?.onAdLeftApplication()
            }

            override fun onAdClosed() {
                Log.d(TAG, "Ad Closed")
                // Reloads before notifying the caller, using the context saved by init; the !!
                // depends on loadInterstial having stored a callback before it installed this
                // listener.
                loadInterstial(mContext, adCallBackInterstisial!!)
                adCallBackInterstisial?.onAdClosed()
            }
        }
    }


    @JvmStatic
    fun showInterstial(context: Context, adCallBack: CallBackInterstial) {

        if (mIntersital != null) {

            // The callback is replaced only when an ad is actually shown; otherwise loadInterstial
            // stores it while it starts a load.
            if (mIntersital!!.isLoaded) {

                adCallBackInterstisial = adCallBack

                mIntersital?.show()

                loadInterstial(context, adCallBack)

            } else {
                loadInterstial(context, adCallBack)
            }
        } else {
            // With no interstitial object yet, this only runs init, so a later load or show call
            // is still needed.
            init(context)
        }
    }

    @JvmStatic
    fun isInterstialLoaded(): Boolean {
        // Needs init to have run first; while mIntersital is null, the !! throws.
        return mIntersital!!.isLoaded
    }

    @JvmStatic
    fun isRewardedAdLoaded(): Boolean {

        return if (mRewardedAd == null) {
            false
        } else {
            mRewardedAd!!.isLoaded
        }

    }

    @JvmStatic
    fun isRewardedInterstialAdLoaded(): Boolean {

        return if (mRewardedInterstitialAd == null) {
            false
        } else {
            // Returns the state flag rather than asking the SDK, so after the ad has been shown
            // this is false even though the ad object is still kept.
            mRewardedInterstitialState
        }

    }


}
