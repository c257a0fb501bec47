/*
 * Hides the gallery folder screen's banner container once a non-null Purchase arrives and
 * BillingManager confirms a purchase. Unlike the camera preview purchase observer, it stores no
 * pro-user preference.
 */
package app.dispatch;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;
import app.ads.BillingManager;
import com.android.billingclient.api.Purchase;
import com.example.filters.LomographGalleryFolder;

public final class GalleryPurchaseObserver implements Observer {
    public final LomographGalleryFolder folder;

    public GalleryPurchaseObserver(LomographGalleryFolder lomographGalleryFolder) {
        this.folder = lomographGalleryFolder;
    }

    @Override
    public final void onChanged(Object obj) {
        LomographGalleryFolder lomographGalleryFolder = this.folder;
        if (((Purchase) obj) != null) {
            Context context = BillingManager.context;
            // An unconfirmed purchase leaves the banner as it is.
            if (BillingManager.isPurchased()) {
                View view = lomographGalleryFolder.adLayout;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }
}
