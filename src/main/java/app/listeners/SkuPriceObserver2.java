/*
 * Shows the store price of the pro product on the Christmas pro screen when product details
 * arrive. A null list is ignored. A non-empty list puts the first item's price in priceText, and
 * an empty list sets both titleText and priceText to a dashed placeholder.
 */
package app.listeners;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.SkuDetails;
import com.example.filters.activities.ChristmasProScreen;

import app.databinding.ChristmasProBinding;
import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class SkuPriceObserver2 implements Observer {
    public final ChristmasProScreen screen;

    public SkuPriceObserver2(ChristmasProScreen christmasProScreen) {
        this.screen = christmasProScreen;
    }

    @Override
    public final void onChanged(Object obj) {
        // The observed value is cast to List without checking its elements; each element read is
        // cast to SkuDetails.
        List list = (List) obj;
        if (list != null) {
            ChristmasProScreen christmasProScreen = this.screen;
            // Only the first SkuDetails is logged and shown; later items are ignored. titleText is
            // not set in this branch, so it keeps its existing text.
            if (!list.isEmpty()) {
                Log.d("inAppYearlyNew", ((SkuDetails) list.get(0)).getSku() + " price " + ((SkuDetails) list.get(0)).getPrice());
                DateFormat simpleDateFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
                long currentTimeMillis = System.currentTimeMillis() + 259200000;
                long currentTimeMillis2 = System.currentTimeMillis();
                simpleDateFormat.format(new Date(currentTimeMillis2));
                simpleDateFormat.format(new Date(currentTimeMillis));
                // A missing mainBinding throws after the price has already been logged.
                ChristmasProBinding christmasProBinding2 = christmasProScreen.mainBinding;
                if (christmasProBinding2 != null) {
                    christmasProBinding2.priceText.setText(((SkuDetails) list.get(0)).getPrice());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
            }
            // No product details: show placeholders
            ChristmasProBinding christmasProBinding3 = christmasProScreen.mainBinding;
            if (christmasProBinding3 != null) {
                christmasProBinding3.titleText.setText("------");
                ChristmasProBinding christmasProBinding4 = christmasProScreen.mainBinding;
                if (christmasProBinding4 != null) {
                    christmasProBinding4.priceText.setText("------");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            }
        }
    }
}
