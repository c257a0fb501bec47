package standin;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * Shared by the Google Mobile Ads stand-ins (stubs/com/google/android/gms/ads): no ad is ever
 * served here, so every load ends in its failure callback with a no-fill error. The callback is
 * posted to the main looper, as the ads SDK delivers its results there after the load call returns.
 */
public final class NoFill {
    public static final String DOMAIN = "com.google.android.gms.ads";

    private NoFill() {
    }

    public static LoadAdError error() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", DOMAIN);
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
