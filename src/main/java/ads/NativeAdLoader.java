/*
 * Loads one native ad as soon as it is constructed. The ad goes to a CallbackDispatcher and load
 * events go to a RetryAdListener, which reads and bumps retryCount to allow one reload through
 * loadAd.
 */
package ads;

import android.annotation.SuppressLint;
import android.content.Context;

import app.callbacks.CallbackDispatcher;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

public final class NativeAdLoader {

    public Context context;
    public String tag;
    public TemplateView templateView;
    /**
     * Starts at 0. RetryAdListener raises it to 1 on the first failure.
     */
    public int retryCount;

    public NativeAdLoader(Context context, TemplateView templateView) {
        this.retryCount = 0;
        this.context = context;
        this.templateView = templateView;
        this.tag = "NativeAdsLogger";
        // Loading starts from the constructor, so creating the loader is enough to request an ad.
        loadAd();

    }

    @SuppressLint("MissingPermission")
    public final void loadAd() {

        // A new AdLoader and a fresh AdRequest are built on every call, so a retry repeats the
        // whole request.
        AdLoader build = new AdLoader.Builder(this.context, "YOUR_NATIVE_AD_UNIT_ID").forNativeAd(new CallbackDispatcher(this, 5)).withAdListener(new RetryAdListener(this)).build();
        build.loadAd(new AdRequest.Builder().build());
    }

}
