/*
 * Observes a list of SkuDetails and writes price and trial text onto one of three subscription
 * screens, picked by kind: 0 for BlackFridayProScreen, 1 for NewProScreen, anything else for
 * WinterProScreen. A null list changes nothing, an empty one puts dash placeholders in some
 * fields, and a non-empty one is read only at index 0. Each filled branch builds a trial start
 * date of now and an end date three days later in the device locale. It then fills trial,
 * due-amount and after-trial text from string resources and the SKU's price and currency code.
 */
package app.listeners;

import android.util.Log;
import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;
import com.example.filters.activities.BlackFridayProScreen;
import com.example.filters.activities.NewProScreen;
import com.example.filters.activities.WinterProScreen;
import com.lomographic.vintage.camera.filters.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public final class SkuPriceObserver implements androidx.lifecycle.Observer {

    public final int kind;
    public final base.HostActivity owner;

    /**
     * kind must match the owner's class, or the cast in onChanged throws ClassCastException.
     */
    public SkuPriceObserver(base.HostActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                BlackFridayProScreen screen = (BlackFridayProScreen) this.owner;
                List<? extends SkuDetails> details = (List<? extends SkuDetails>) value;
                if (details != null) {
                    if (!details.isEmpty()) {
                        Log.d("inAppMonthly", details.get(0).getSku() + " price " + details.get(0).getPrice());
                        // The pattern gives a full month name, the day and a four-digit year, in
                        // the device's default locale.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
                        // The trial ends three days from now
                        long time = System.currentTimeMillis() + 259200000L;
                        // now is read after the end time is computed, so the two instants can
                        // differ by the few milliseconds between the calls.
                        long now = System.currentTimeMillis();
                        String startDateFormatted = dateFormat.format(new Date(now));
                        String endDateFormatted = dateFormat.format(new Date(time));
                        Log.d("PriceDebug", "Original price: " + details.get(0).getPrice());
                        String priceStr = details.get(0).getPrice();
                        // Everything except digits and dots is stripped before parsing:
                        // "$1,299.00" becomes "1299.00", i.e. 1299.0. A price left with no digits
                        // makes parseDouble throw NumberFormatException.
                        Pattern pattern = Pattern.compile("[^\\d.]");
                        double originalPrice = Double.parseDouble(pattern.matcher(priceStr).replaceAll(""));
                        // Price before the 40% discount
                        String formattedOriginalPrice = String.format("%.2f", Arrays.copyOf(new Object[]{(originalPrice / ((100 - 40.0) / 100))}, 1));
                        screen.mainBinding.planLabel.setText(R.string.monthly);
                        // price shows the store's formatted string unchanged, while priceLine
                        // shows the currency code plus the computed figure, such as "USD 8.32".
                        screen.mainBinding.price.setText(details.get(0).getPrice());
                        screen.mainBinding.priceLine.setText(details.get(0).getPriceCurrencyCode() + ' ' + formattedOriginalPrice);
                        // The trial description joins three string resources around the price,
                        // with a newline before the after-trial note.
                        String str4 = screen.getString(R.string.three_days_trail) + ' ' + details.get(0).getPrice() + ' ' + screen.getString(R.string.per_month) + "\n " + screen.getString(R.string.subscription_after_trial);
                        screen.mainBinding.trialDescription.setText(str4);
                        // The dates line reads: trial-starts label, start date, and-ends label,
                        // end date.
                        screen.mainBinding.trialDates.setText(screen.getString(R.string.trial_starts) + ' ' + startDateFormatted + ' ' + screen.getString(R.string.and_ends) + ' ' + endDateFormatted);
                        // The due-today amount is fixed text, the currency code followed by 0.00,
                        // not taken from the SKU's price.
                        screen.mainBinding.dueAmount.setText(screen.getString(R.string.due_amount) + ' ' + details.get(0).getPriceCurrencyCode() + " 0.00");
                        screen.mainBinding.afterTrialText.setText(screen.getString(R.string.after_trails_end) + ' ' + details.get(0).getPrice() + ' ' + screen.getString(R.string.every_month));
                    } else {
                        // Kind 0's placeholders also cover the yearly fields, which the filled
                        // branch does not set.
                        screen.mainBinding.price.setText("------");
                        screen.mainBinding.priceLine.setText("------");
                        screen.mainBinding.yearlyPrice.setText("------");
                        screen.mainBinding.yearlyTotal.setText("------");
                        screen.mainBinding.trialDescription.setText("------");
                    }
                }
                return;
            }
            case 1: {
                // Kind 1 shows the store price as is and computes no pre-discount figure.
                NewProScreen screen2 = (NewProScreen) this.owner;
                List<? extends SkuDetails> details2 = (List<? extends SkuDetails>) value;
                if (details2 != null) {
                    if (!details2.isEmpty()) {
                        Log.d("inAppMonthly", details2.get(0).getSku() + " price " + details2.get(0).getPrice());
                        SimpleDateFormat dateFormat2 = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
                        // The trial ends three days from now
                        long time2 = System.currentTimeMillis() + 259200000L;
                        long now2 = System.currentTimeMillis();
                        String startDateFormatted2 = dateFormat2.format(new Date(now2));
                        String endDateFormatted2 = dateFormat2.format(new Date(time2));
                        // monthlyPlan shows the store price followed by the localized monthly
                        // label.
                        screen2.mainBinding.monthlyPlan.setText(details2.get(0).getPrice() + ' ' + screen2.getString(R.string.monthly));
                        String str10 = screen2.getString(R.string.three_days_trail) + ' ' + details2.get(0).getPrice() + ' ' + screen2.getString(R.string.per_month) + "\n " + screen2.getString(R.string.subscription_after_trial);
                        screen2.mainBinding.trialInfo.setText(str10);
                        screen2.mainBinding.trialDates.setText(screen2.getString(R.string.trial_starts) + ' ' + startDateFormatted2 + ' ' + screen2.getString(R.string.and_ends) + ' ' + endDateFormatted2);
                        screen2.mainBinding.dueAmount.setText(screen2.getString(R.string.due_amount) + ' ' + details2.get(0).getPriceCurrencyCode() + " 0.00");
                        screen2.mainBinding.afterTrialText.setText(screen2.getString(R.string.after_trails_end) + ' ' + details2.get(0).getPrice() + ' ' + screen2.getString(R.string.every_month));
                    } else {
                        // These placeholders cover the same five fields that the filled branch
                        // sets.
                        screen2.mainBinding.monthlyPlan.setText("------");
                        screen2.mainBinding.trialInfo.setText("-------");
                        screen2.mainBinding.trialDates.setText("-------");
                        screen2.mainBinding.dueAmount.setText("-------");
                        screen2.mainBinding.afterTrialText.setText("-------");
                    }
                }
                return;
            }
            default: {
                // Reached for every kind other than 0 and 1.
                WinterProScreen screen3 = (WinterProScreen) this.owner;
                List<? extends SkuDetails> details3 = (List<? extends SkuDetails>) value;
                if (details3 != null) {
                    if (!details3.isEmpty()) {
                        Log.d("inAppMonthly", details3.get(0).getSku() + " price " + details3.get(0).getPrice());
                        SimpleDateFormat dateFormat3 = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
                        // The trial ends three days from now
                        long time3 = System.currentTimeMillis() + 259200000L;
                        long now3 = System.currentTimeMillis();
                        String startDateFormatted3 = dateFormat3.format(new Date(now3));
                        String endDateFormatted3 = dateFormat3.format(new Date(time3));
                        Log.d("PriceDebug", "Original price: " + details3.get(0).getPrice());
                        // Here priceLine gets the plain store price and planLabel carries the
                        // due-amount text, unlike kind 0's use of these fields.
                        screen3.mainBinding.priceLine.setText(details3.get(0).getPrice());
                        String str12 = screen3.getString(R.string.three_days_trail) + ' ' + details3.get(0).getPrice() + ' ' + screen3.getString(R.string.per_month) + "\n " + screen3.getString(R.string.subscription_after_trial);
                        screen3.mainBinding.trialInfo.setText(str12);
                        screen3.mainBinding.trialDates.setText(screen3.getString(R.string.trial_starts) + ' ' + startDateFormatted3 + ' ' + screen3.getString(R.string.and_ends) + ' ' + endDateFormatted3);
                        screen3.mainBinding.planLabel.setText(screen3.getString(R.string.due_amount) + ' ' + details3.get(0).getPriceCurrencyCode() + " 0.00");
                        screen3.mainBinding.afterTrialText.setText(screen3.getString(R.string.after_trails_end) + ' ' + details3.get(0).getPrice() + ' ' + screen3.getString(R.string.every_month));
                    } else {
                        // Only priceLine and extraText get placeholders; the trial and label
                        // fields keep whatever they showed before.
                        screen3.mainBinding.priceLine.setText("------");
                        screen3.mainBinding.extraText.setText("------");
                    }
                }
                return;
            }
        }
    }
}
