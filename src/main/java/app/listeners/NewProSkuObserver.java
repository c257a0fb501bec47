/*
 * Shows the lifetime price on the pro screen from observed product details. A null list is
 * ignored. A non-empty list fills the price line and the one-time charge line from its first entry
 * only. An empty list puts dashes in both lines. Both text fields come from the screen's
 * mainBinding, which must be set before the first update arrives, or the observer throws
 * UninitializedPropertyAccessException.
 */
package app.listeners;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.SkuDetails;
import com.example.filters.activities.NewProScreen;
import com.lomographic.vintage.camera.filters.R;

import java.util.List;

import app.databinding.NewProBinding;
import kotlin.jvm.internal.Intrinsics;

public final class NewProSkuObserver implements Observer<Object> {
    public final NewProScreen screen;

    public NewProSkuObserver(NewProScreen newProScreen) {
        this.screen = newProScreen;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        List<SkuDetails> list = (List) obj;
        if (list != null) {
            NewProScreen newProScreen = this.screen;
            if (!list.isEmpty()) {
                // Entries after the first are ignored. Example: price "$4.99" with code USD gives
                // "$4.99 " plus the lifetime label, and the one-time charge label plus " USD
                // $4.99.".
                Log.d("error", list.get(0).getPrice());
                NewProBinding newProBinding = newProScreen.mainBinding;
                if (newProBinding != null) {
                    newProBinding.priceText.setText(list.get(0).getPrice() + " " + newProScreen.getString(R.string.lifetime));
                    NewProBinding newProBinding2 = newProScreen.mainBinding;
                    if (newProBinding2 != null) {
                        newProBinding2.chargeText.setText(newProScreen.getString(R.string.one_time_charge) + " " + list.get(0).getPriceCurrencyCode() + " " + list.get(0).getPrice() + ".");
                        return;
                    }
                    // The binding is read again for the second text field. Each read throws if the
                    // property is unset, and throw null only ends the branch.
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            }
            // An empty list means no product details arrived, so placeholder dashes replace any
            // price shown before.
            NewProBinding newProBinding3 = newProScreen.mainBinding;
            if (newProBinding3 != null) {
                newProBinding3.priceText.setText("------");
                NewProBinding newProBinding4 = newProScreen.mainBinding;
                if (newProBinding4 != null) {
                    newProBinding4.chargeText.setText("------");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
    }
}
