package app.listeners;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.SkuDetails;
import com.example.filters.activities.WinterProScreen;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * LiveData observer for SKU details on the WinterProScreen.
 *
 * <p>When a list of {@link SkuDetails} arrives, the yearly price text is set
 * from the first entry. If the list is empty, placeholder strings are
 * displayed instead.
 */
public final class WinterProPriceObserver implements Observer {
    public final WinterProScreen screen;

    public WinterProPriceObserver(WinterProScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onChanged(Object obj) {
        /*
         * When SKU list changes, this updates the visible price text and label.
         */
        List<SkuDetails> list = (List<SkuDetails>) obj;
        // A null list is ignored and the previous text stays.
        if (list != null) {
            WinterProScreen winterProScreen = this.screen;
            // An empty list puts dashes in both the label and the price.
            if (list.isEmpty()) {
                winterProScreen.mainBinding.priceLabel.setText("------");
                winterProScreen.mainBinding.yearlyPriceText.setText("------");
            } else {
                Log.d("inAppYearlyNew", list.get(0).getSku() + " price " + list.get(0).getPrice());
                DateFormat ss = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
                // Three days is 259,200,000 ms, which still fits in int arithmetic before widening
                // to long.
                long threeDaysLaterMillis = System.currentTimeMillis() + (1000 * 60 * 60 * 24 * 3);
                String currentDate = ss.format(new Date(System.currentTimeMillis()));
                String afterThreeDays = ss.format(new Date(threeDaysLaterMillis));
                // Only the first entry's price is shown, and the label is left as it was in this
                // branch.
                winterProScreen.mainBinding.yearlyPriceText.setText(list.get(0).getPrice());
            }
        }
    }

}
