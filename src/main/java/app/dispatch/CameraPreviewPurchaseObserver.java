/*
 * When a non-null Purchase arrives and BillingManager reports a purchase, records the user as pro
 * with value "1" and hides the camera preview screen's banner container. A null value, or a
 * purchase that BillingManager does not confirm, changes nothing.
 */
package app.dispatch;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;
import app.ads.BillingManager;
import app.feature.AppUtils;
import com.android.billingclient.api.Purchase;
import com.example.filters.CameraImagePreview;

public final class CameraPreviewPurchaseObserver implements Observer {
    public final CameraImagePreview preview;

    public CameraPreviewPurchaseObserver(CameraImagePreview cameraImagePreview) {
        this.preview = cameraImagePreview;
    }

    @Override
    public final void onChanged(Object obj) {
        CameraImagePreview cameraImagePreview = this.preview;
        if (((Purchase) obj) != null) {
            Context context = BillingManager.context;
            if (BillingManager.isPurchased()) {
                // The pro flag is saved even when adLayout is null, so the user is still marked
                // pro.
                AppUtils.saveProUser("1");
                View view = cameraImagePreview.adLayout;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }
}
