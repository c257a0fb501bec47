/*
 * Puts the yearly subscription price on NewYearProScreen when LiveData delivers a list of billing
 * SkuDetails. Only the first entry is read, and only its formatted price reaches the screen. An
 * empty list resets both the monthly and yearly labels to dashes, and null is ignored. proBinding
 * has to be set before a value arrives, or the checks throw.
 */
package app.listeners;

import android.util.Log;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.SkuDetails;
import com.example.filters.activities.NewYearProScreen;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class YearlyPriceObserver implements Observer {

    public final NewYearProScreen screen;

    public YearlyPriceObserver(NewYearProScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onChanged(Object value){
        List<SkuDetails> list = (List<SkuDetails>) value;
        if (list != null) {
            NewYearProScreen proScreen = this.screen;
            // Only element 0 is used; any other SKUs in the list are ignored.
            if (!list.isEmpty()) {
                Log.d("inAppYearlyNew", list.get(0).getSku() + " price " + list.get(0).getPrice());
                SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
                long startTimeMillis = System.currentTimeMillis();
                // Same three-day span as the monthly observer: 1000 * 60 * 60 * 24 * 3 =
                // 259,200,000 ms, computed in long arithmetic.
                long endTimeMillis = startTimeMillis + (1000L * 60 * 60 * 24 * 3); // 3 days of trial period

                // Get current date in a readable format
                long currentTimeMillis = System.currentTimeMillis();
                String currentDate = dateFormat.format(new Date(currentTimeMillis));

                // Format end date
                String endDate = dateFormat.format(new Date(endTimeMillis));

                if (proScreen.proBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                // Unlike the monthly observer, this sets only the yearly label; the trial texts
                // come from MonthlyPriceObserver.
                proScreen.proBinding.yearlyPrice.setText(list.get(0).getPrice());

            } else {
                if (proScreen.proBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                // An empty list clears the monthly label as well, so if this fires after the
                // monthly observer has set a price, that price is replaced by dashes.
                proScreen.proBinding.monthlyPrice.setText("------");
                if (proScreen.proBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                proScreen.proBinding.yearlyPrice.setText("------");
            }
        }
    }
}
