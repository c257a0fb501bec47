/*
 * Gives typed access to five TextViews under a root that the caller has already inflated. bind
 * looks them up in order, throws with the first missing ID's resource name, and otherwise wraps
 * them with the root cast to LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lomographic.vintage.camera.filters.R;

import utils.BitmapUtils;

/**
 * The yearly offer's views in NewProScreen's layout (new_pro), bound over the same root as NewProBinding.
 */
public final class ProScreenBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView yearlyPrice;

  @NonNull
  public final TextView subscriptionText;

  @NonNull
  public final TextView trialDates;

  @NonNull
  public final TextView dueAmount;

  @NonNull
  public final TextView afterTrialText;

  private ProScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView yearlyPrice,
      @NonNull TextView subscriptionText, @NonNull TextView trialDates, @NonNull TextView dueAmount,
      @NonNull TextView afterTrialText) {
    this.rootView = rootView;
    this.yearlyPrice = yearlyPrice;
    this.subscriptionText = subscriptionText;
    this.trialDates = trialDates;
    this.dueAmount = dueAmount;
    this.afterTrialText = afterTrialText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * trial_dates, due_amount and after_trial_text are also required by NewProBinding.bind, so
   * binding both classes over one root makes each of them search those three IDs.
   */
  @NonNull
  public static ProScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.yearly_price;
      TextView yearlyPrice = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (yearlyPrice == null) {
        break missingId;
      }

      id = R.id.subscription_text;
      TextView subscriptionText = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (subscriptionText == null) {
        break missingId;
      }

      id = R.id.trial_dates;
      TextView trialDates = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (trialDates == null) {
        break missingId;
      }

      id = R.id.due_amount;
      TextView dueAmount = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (dueAmount == null) {
        break missingId;
      }

      id = R.id.after_trial_text;
      TextView afterTrialText = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (afterTrialText == null) {
        break missingId;
      }

      // The cast comes after all five lookups, so a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ProScreenBinding((LinearLayout) rootView, yearlyPrice, subscriptionText,
          trialDates, dueAmount, afterTrialText);
    }
    // Turns the failing ID into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
