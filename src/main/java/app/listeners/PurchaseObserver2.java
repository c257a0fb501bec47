/*
 * One shared instance plays two roles. As a LiveData observer it marks the user as pro when a
 * non-null purchase arrives and the billing manager reports a purchase. As a Glide transcoder it
 * returns its input resource unchanged.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import app.ads.BillingManager;
import app.feature.AppUtils;

import com.android.billingclient.api.Purchase;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class PurchaseObserver2 implements Observer, ResourceTranscoder {
    public static final PurchaseObserver2 INSTANCE = new PurchaseObserver2();

    @Override
    public Resource transcode(Resource resource, Options options) {
        return resource;
    }

    @Override
    public void onChanged(Object obj) {
        // Null purchase updates are ignored, and the pro flag is only ever set here, never
        // cleared.
        if (((Purchase) obj) == null) {
            return;
        }
        if (BillingManager.isPurchased()) {
            AppUtils.saveProUser("1");
        }
    }
}
