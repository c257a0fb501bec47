/*
 * Fills the monthly subscription section of NewYearProScreen when LiveData delivers a list of
 * billing SkuDetails. With a non-empty list only the first entry is used: its price goes into the
 * price label and into the trial description, the trial date range, a zero due amount and the
 * after-trial text. An empty list puts dashes in both price labels, and a null value changes
 * nothing. The screen's proBinding must be set before the first value is delivered, or the checks
 * throw.
 */
package app.listeners;

import android.util.Log;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.SkuDetails;
import com.example.filters.activities.NewYearProScreen;
import com.lomographic.vintage.camera.filters.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class MonthlyPriceObserver implements Observer {

    public final NewYearProScreen screen;

    public MonthlyPriceObserver(NewYearProScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onChanged(Object obj) {
        NewYearProScreen d = this.screen;
        // The cast is unchecked; the list is only tested for null and emptiness before its first
        // element is read.
        List<SkuDetails> detailsList = (List<SkuDetails>) obj;
        Intrinsics.checkNotNullParameter(d, "this$0");
        if (detailsList != null) {
            if (!detailsList.isEmpty()) {
                Log.d("inAppMonthly", detailsList.get(0).getSku() + " price " + detailsList.get(0).getPrice());
                // The pattern uses the device locale, so the month name follows the user's
                // language: a full month name, the day, and a four-digit year.
                SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
                long startTimeMillis = System.currentTimeMillis();
                // Three days in milliseconds: 1000 * 60 * 60 * 24 * 3 = 259,200,000. The 1000L
                // literal keeps the whole product in long arithmetic.
                long endTimeMillis = startTimeMillis + (1000L * 60 * 60 * 24 * 3); // 3 days of trial period

                // Get current date in a readable format
                long currentTimeMillis = System.currentTimeMillis();
                // The clock is read again here instead of reusing startTimeMillis, so the start
                // date shown can only differ from the base of the end date if the two reads fall
                // on either side of midnight.
                String currentDate = dateFormat.format(new Date(currentTimeMillis));

                // Format end date
                String endDate = dateFormat.format(new Date(endTimeMillis));

                Log.d("PriceDebug", "Original price: " + detailsList.get(0).getPrice());

                // Set the original price without any adjustments
                if (d.proBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                // getPrice returns the store's formatted price string with its currency symbol,
                // and the label shows it unchanged.
                d.proBinding.monthlyPrice.setText(detailsList.get(0).getPrice());

                String text = d.getString(R.string.three_days_trail) + " " +
                        detailsList.get(0).getPrice() + " " +
                        d.getString(R.string.per_month) + "\n " +
                        d.getString(R.string.subscription_after_trial);
                if (d.proBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                d.proBinding.trialDescription.setText(text);
                if (d.proBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                d.proBinding.trialPeriod.setText(d.getString(R.string.trial_starts) + " " + currentDate + " " +
                        d.getString(R.string.and_ends) + " " + endDate);
                if (d.proBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                // The amount due today is always the literal 0.00; only the ISO currency code
                // comes from the SKU.
                d.proBinding.dueAmount.setText(d.getString(R.string.due_amount) + " " + detailsList.get(0).getPriceCurrencyCode() + " 0.00");
                if (d.proBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                d.proBinding.afterTrialText.setText(d.getString(R.string.after_trails_end) + " " + detailsList.get(0).getPrice() + " " + d.getString(R.string.every_month));

            } else {
                if (d.proBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                // For an empty list both the monthly and yearly labels show dashes.
                // YearlyPriceObserver does the same, so whichever observer fires last with an
                // empty list leaves the same state.
                d.proBinding.monthlyPrice.setText("------");
                if (d.proBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                d.proBinding.yearlyPrice.setText("------");
            }
        }
    }

}
