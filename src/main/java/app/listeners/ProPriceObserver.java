/*
 * LiveData observer for NewProScreen that fills the yearly-subscription texts from the SKU list it
 * receives. A null list is ignored, a non-empty list uses only its first entry for the price,
 * currency and trial wording, and an empty list replaces every price text with dashes. Each text
 * write re-reads activity.binding and throws an uninitialized-property exception if it is null.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import com.android.billingclient.api.SkuDetails;
import com.example.filters.activities.NewProScreen;
import com.lomographic.vintage.camera.filters.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.databinding.ProScreenBinding;

public final class ProPriceObserver implements androidx.lifecycle.Observer {
    public final NewProScreen screen;

    public ProPriceObserver(NewProScreen activity) {
        this.screen = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The raw Observer type makes this cast unchecked, so a list holding other element types
        // would fail only when an element is read as SkuDetails.
        List<SkuDetails> list = (List<SkuDetails>) obj;
        if (list != null) {
            NewProScreen activity = this.screen;
            if (!list.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                sb.append(list.get(0).getSku());
                sb.append(" price ");
                sb.append(list.get(0).getPrice());
                Log.d("inAppYearlyNew", sb.toString());
                // Dates use the full month name, an unpadded day and a four-digit year in the
                // device locale and time zone. The trial window runs from now to now plus
                // 259200000 ms, which is 3 × 86,400,000 ms, or 72 hours.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
                long currentTimeMillis2 = System.currentTimeMillis() + 259200000;
                long currentTimeMillis = System.currentTimeMillis();
                String format = simpleDateFormat.format(new Date(currentTimeMillis));
                String format2 = simpleDateFormat.format(new Date(currentTimeMillis2));
                ProScreenBinding binding2 = activity.binding;
                if (binding2 != null) {
                    binding2.trialDates.setText(activity.getString(R.string.trial_starts) + ' ' + format + ' ' + activity.getString(R.string.and_ends) + ' ' + format2);
                    ProScreenBinding binding3 = activity.binding;
                    if (binding3 != null) {
                        // The due amount is the first SKU's currency code followed by a fixed
                        // 0.00; for example, currency code USD gives the due_amount text, then
                        // "USD 0.00".
                        binding3.dueAmount.setText(activity.getString(R.string.due_amount) + ' ' + list.get(0).getPriceCurrencyCode() + " 0.00");
                        ProScreenBinding binding4 = activity.binding;
                        if (binding4 != null) {
                            binding4.afterTrialText.setText(activity.getString(R.string.after_trails_end) + ' ' + list.get(0).getPrice() + ' ' + activity.getString(R.string.every_year));
                            ProScreenBinding binding5 = activity.binding;
                            if (binding5 != null) {
                                binding5.yearlyPrice.setText(list.get(0).getPrice() + ' ' + activity.getString(R.string.yearly));
                                // The subscription text puts the trial label, price and per-year
                                // label on one line, and the after-trial note on a second line
                                // after the newline.
                                String str = activity.getString(R.string.three_days_trail) + ' ' + list.get(0).getPrice() + ' ' + activity.getString(R.string.per_year) + '\n' + activity.getString(R.string.subscription_after_trial);
                                ProScreenBinding binding6 = activity.binding;
                                if (binding6 != null) {
                                    binding6.subscriptionText.setText(str);
                                    return;
                                }
                            }
                        }
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            }
            // An empty list leaves nothing to price, so all five texts are set to dashes instead
            // of keeping older values.
            ProScreenBinding binding7 = activity.binding;
            if (binding7 != null) {
                binding7.yearlyPrice.setText("------");
                ProScreenBinding binding8 = activity.binding;
                if (binding8 != null) {
                    binding8.subscriptionText.setText("-------");
                    ProScreenBinding binding9 = activity.binding;
                    if (binding9 != null) {
                        binding9.trialDates.setText("-------");
                        ProScreenBinding binding10 = activity.binding;
                        if (binding10 != null) {
                            binding10.dueAmount.setText("-------");
                            ProScreenBinding binding11 = activity.binding;
                            if (binding11 != null) {
                                binding11.afterTrialText.setText("-------");
                                return;
                            }
                        }
                    }
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
    }
}
