/*
 * Binds the sixteen child views of the holiday offer layouts. bind looks each one up by id in a
 * fixed order and builds a holder through the private constructor only when every view was found.
 * There is no inflate method, so callers inflate the layout themselves and pass its root to bind.
 * Because both layouts go through this one bind, each must define all sixteen ids and have a
 * LinearLayout root. The eight button views are kept as plain View without a cast, while the eight
 * text views are cast to TextView.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lomographic.vintage.camera.filters.R;

import utils.BitmapUtils;

/**
 * Views of the holiday pro screens' layouts (christmas_pro for ChristmasProScreen, new_year_pro for NewYearProScreen).
 */
public final class ChristmasProBinding {
  /**
   * Private, so getRoot is the only way to reach the root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The button fields are typed as View, so a layout may use any view type for them without a cast
   * failing.
   */
  @NonNull
  public final View closeButton;

  @NonNull
  public final View weeklyButton;

  @NonNull
  public final View yearlyButton;

  @NonNull
  public final View monthlyButton;

  @NonNull
  public final View continueButton;

  @NonNull
  public final View privacyButton;

  @NonNull
  public final View termsButton;

  @NonNull
  public final View restoreButton;

  /**
   * The text fields start here. bind casts these to TextView, so their text can be set without a
   * further cast.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView monthlyPrice;

  @NonNull
  public final TextView yearlyPrice;

  @NonNull
  public final TextView trialDescription;

  @NonNull
  public final TextView trialPeriod;

  @NonNull
  public final TextView dueAmount;

  @NonNull
  public final TextView afterTrialText;

  /**
   * Private, so bind is the only way to create a holder, and each field it receives is a view bind
   * found.
   */
  private ChristmasProBinding(@NonNull LinearLayout rootView, @NonNull View closeButton,
      @NonNull View weeklyButton, @NonNull View yearlyButton, @NonNull View monthlyButton,
      @NonNull View continueButton, @NonNull View privacyButton, @NonNull View termsButton,
      @NonNull View restoreButton, @NonNull TextView titleText, @NonNull TextView priceText,
      @NonNull TextView monthlyPrice, @NonNull TextView yearlyPrice,
      @NonNull TextView trialDescription, @NonNull TextView trialPeriod,
      @NonNull TextView dueAmount, @NonNull TextView afterTrialText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.weeklyButton = weeklyButton;
    this.yearlyButton = yearlyButton;
    this.monthlyButton = monthlyButton;
    this.continueButton = continueButton;
    this.privacyButton = privacyButton;
    this.termsButton = termsButton;
    this.restoreButton = restoreButton;
    this.titleText = titleText;
    this.priceText = priceText;
    this.monthlyPrice = monthlyPrice;
    this.yearlyPrice = yearlyPrice;
    this.trialDescription = trialDescription;
    this.trialPeriod = trialPeriod;
    this.dueAmount = dueAmount;
    this.afterTrialText = afterTrialText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChristmasProBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. A break leaves the first absent view's id, and the remaining
    // views are not looked up.
    missingId: {
      id = R.id.close_button;
      // A plain View lookup with no cast, so only the absence of the view, not its type, can fail
      // this step.
      View closeButton = BitmapUtils.findChildViewById(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.weekly_button;
      View weeklyButton = BitmapUtils.findChildViewById(id, rootView);
      if (weeklyButton == null) {
        break missingId;
      }

      id = R.id.yearly_button;
      View yearlyButton = BitmapUtils.findChildViewById(id, rootView);
      if (yearlyButton == null) {
        break missingId;
      }

      id = R.id.monthly_button;
      View monthlyButton = BitmapUtils.findChildViewById(id, rootView);
      if (monthlyButton == null) {
        break missingId;
      }

      id = R.id.continue_button;
      View continueButton = BitmapUtils.findChildViewById(id, rootView);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.privacy_button;
      View privacyButton = BitmapUtils.findChildViewById(id, rootView);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.terms_button;
      View termsButton = BitmapUtils.findChildViewById(id, rootView);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.restore_button;
      View restoreButton = BitmapUtils.findChildViewById(id, rootView);
      if (restoreButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      // The first cast in the sequence. A view under this id that is not a TextView throws
      // ClassCastException, not the missing-view error.
      TextView titleText = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.monthly_price;
      TextView monthlyPrice = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (monthlyPrice == null) {
        break missingId;
      }

      id = R.id.yearly_price;
      TextView yearlyPrice = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (yearlyPrice == null) {
        break missingId;
      }

      id = R.id.trial_description;
      TextView trialDescription = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (trialDescription == null) {
        break missingId;
      }

      id = R.id.trial_period;
      TextView trialPeriod = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (trialPeriod == null) {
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

      // The root is cast to LinearLayout, so each holiday layout needs a LinearLayout root or this
      // line throws.
      return new ChristmasProBinding((LinearLayout) rootView, closeButton, weeklyButton,
          yearlyButton, monthlyButton, continueButton, privacyButton, termsButton, restoreButton,
          titleText, priceText, monthlyPrice, yearlyPrice, trialDescription, trialPeriod, dueAmount,
          afterTrialText);
    }
    // Reached only through a break. getResourceName turns the stored id into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
