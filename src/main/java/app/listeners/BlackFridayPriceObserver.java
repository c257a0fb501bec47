/*
 * Fills the Black Friday pro screen's price views from a list of SkuDetails delivered to an
 * androidx Observer. Only the first entry is read. Its formatted price is stripped down to a
 * number and divided by 0.6, and the higher figure is shown with the currency code while the store
 * price is shown beside it. An empty list puts dashes in five views; a null list changes nothing.
 */
package app.listeners;

import android.util.Log;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.SkuDetails;
import com.example.filters.activities.BlackFridayProScreen;
import com.lomographic.vintage.camera.filters.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BlackFridayPriceObserver implements Observer {
    public final BlackFridayProScreen screen;

    public BlackFridayPriceObserver(BlackFridayProScreen blackFridayProScreen) {
        this.screen = blackFridayProScreen;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast is unchecked. The delivered value must be a List whose elements are SkuDetails,
        // or reading an element throws ClassCastException.
        List<SkuDetails> list = (List) obj;

        final BlackFridayProScreen blackFridayProScreen = this.screen;

        if (list != null && !list.isEmpty()) {
            // Handle the list of SkuDetails if it exists

            Log.d("inAppYearlyNew", list.get(0).getSku() + " price " + list.get(0).getPrice());

            final SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());

            long trialEnd = System.currentTimeMillis() + (86400000 * 3); // Add 3 days

            long subscriptionDate = System.currentTimeMillis();
            String subscriptionApplied = dateFormat.format(new Date(subscriptionDate));
            String subscriptionExpires = dateFormat.format(new Date(trialEnd));

            String rawPrice = list.get(0).getPrice();
            // Remove everything except digits and periods
            Pattern pattern = Pattern.compile("[^\\d.]");
            Matcher matcher = pattern.matcher(rawPrice);
            // Drops every character that is not a digit or a period, so a display price such as
            // "US$1,299.99" becomes "1299.99" before parsing.
            rawPrice = matcher.replaceAll("");

            double priceWithoutDiscount = Double.parseDouble(rawPrice);
            // The divisor is (100 - 40) / 100 = 0.6, which makes the store price look like a 40%
            // discount off a higher figure. For example, 23.99 / 0.6 = 39.983...
            double newPrice = priceWithoutDiscount / ((100 -  40) / (double) 100);
            // "%.2f" rounds to two decimals, so 39.983... becomes "39.98". String.format uses the
            // default locale, so the decimal separator can be a comma.
            String strLatestPrice = String.format("%.2f", newPrice); // Round to two decimal places

            blackFridayProScreen.mainBinding.titleView.setText(R.string.yearly);
            blackFridayProScreen.mainBinding.nameView.setText(list.get(0).getPriceCurrencyCode() + " " + strLatestPrice);
            blackFridayProScreen.mainBinding.priceView.setText(list.get(0).getPrice());
        } else if (list != null) {
            // Handle the case where the list is empty
            blackFridayProScreen.mainBinding.oldPriceView.setText("------");
            blackFridayProScreen.mainBinding.discountView.setText("------");
            blackFridayProScreen.mainBinding.priceView.setText("------");
            blackFridayProScreen.mainBinding.nameView.setText("------");
            blackFridayProScreen.mainBinding.extraView.setText("------");
        }
    }
}
