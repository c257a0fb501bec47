/*
 * Observes purchase updates on the camera demo screen. Once the billing manager confirms a
 * purchase, it records the user as pro and hides the banner and the remove-ads button. This
 * observer only ever hides views; it never shows them again.
 */
package app.dispatch;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.ads.BillingManager;
import app.databinding.MainBinding;
import kotlin.jvm.internal.Intrinsics;
import com.android.billingclient.api.Purchase;
import com.example.filters.CameraDemoActivity;
import app.feature.AppUtils;

/** Hides the banner and the remove-ads button once a purchase is confirmed. */
public final class PurchaseBannerObserver implements Observer {

    public final CameraDemoActivity activity;

    public PurchaseBannerObserver(CameraDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        // A null purchase is ignored. A non-null one only counts if BillingManager.isPurchased
        // reports true.
        if (((Purchase) o) != null) {
            Context context = BillingManager.context;
            if (BillingManager.isPurchased()) {
                // The pro flag is saved before any view changes, so it is stored even if
                // mainBinding is not yet set and the next step throws.
                AppUtils.saveProUser("1");
                MainBinding mainBinding = this.activity.mainBinding;
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                mainBinding.adLayout.setVisibility(View.GONE);
                // The button is optional, while the ad layout above is always hidden.
                ImageView imageView = this.activity.removeAdsButton;
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
            }
        }
    }
}
