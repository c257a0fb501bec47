/*
 * Holds direct references to the views of an already inflated layout, so callers read them as
 * fields instead of searching the view tree each time. The static bind method looks up every
 * required ID under the given root in a fixed order and stops at the first lookup that comes back
 * null, throwing with that ID's resource name. Only when all twenty-nine lookups succeed does it
 * build the instance through the private constructor. Because construction is possible only
 * through bind, every field of a returned binding refers to a view that was found. bind does no
 * inflating: the caller inflates the layout and passes its root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lomographic.vintage.camera.filters.R;

import utils.BitmapUtils;

/**
 * Views of the seasonal pro screens' layouts (winter_pro for WinterProScreen, black_friday_pro for BlackFridayProScreen).
 */
public final class MainScreenBinding {
  /**
   * Private and exposed only through getRoot; it is typed LinearLayout because bind casts the
   * supplied root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the nine after it are typed as plain View and bind stores their lookups without
   * a cast, so the layout may use any widget class for these IDs.
   */
  @NonNull
  public final View closeButton;

  @NonNull
  public final View offerCard;

  @NonNull
  public final View purchaseButton;

  @NonNull
  public final View restoreButton;

  @NonNull
  public final View planCard;

  @NonNull
  public final View optionCard;

  @NonNull
  public final View choiceCard;

  @NonNull
  public final View selectCard;

  @NonNull
  public final View privacyLink;

  @NonNull
  public final View termsLink;

  /**
   * This field and the TextView fields after it come from cast lookups, so a view that has the
   * right ID but is not a TextView makes bind fail with ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final TextView planLabel;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceLine;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView yearlyPriceText;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView yearlyPrice;

  @NonNull
  public final TextView yearlyTotal;

  @NonNull
  public final TextView oldPriceView;

  @NonNull
  public final TextView discountView;

  @NonNull
  public final TextView extraView;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView trialInfo;

  @NonNull
  public final TextView trialDescription;

  @NonNull
  public final TextView trialDates;

  @NonNull
  public final TextView dueAmount;

  @NonNull
  public final TextView afterTrialText;

  /**
   * Only assigns fields and does no checks of its own; it relies on bind having already found
   * every view.
   */
  private MainScreenBinding(@NonNull LinearLayout rootView, @NonNull View closeButton,
      @NonNull View offerCard, @NonNull View purchaseButton, @NonNull View restoreButton,
      @NonNull View planCard, @NonNull View optionCard, @NonNull View choiceCard,
      @NonNull View selectCard, @NonNull View privacyLink, @NonNull View termsLink,
      @NonNull TextView planLabel, @NonNull TextView price, @NonNull TextView priceLine,
      @NonNull TextView priceLabel, @NonNull TextView yearlyPriceText, @NonNull TextView titleView,
      @NonNull TextView nameView, @NonNull TextView priceView, @NonNull TextView yearlyPrice,
      @NonNull TextView yearlyTotal, @NonNull TextView oldPriceView, @NonNull TextView discountView,
      @NonNull TextView extraView, @NonNull TextView extraText, @NonNull TextView trialInfo,
      @NonNull TextView trialDescription, @NonNull TextView trialDates, @NonNull TextView dueAmount,
      @NonNull TextView afterTrialText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.offerCard = offerCard;
    this.purchaseButton = purchaseButton;
    this.restoreButton = restoreButton;
    this.planCard = planCard;
    this.optionCard = optionCard;
    this.choiceCard = choiceCard;
    this.selectCard = selectCard;
    this.privacyLink = privacyLink;
    this.termsLink = termsLink;
    this.planLabel = planLabel;
    this.price = price;
    this.priceLine = priceLine;
    this.priceLabel = priceLabel;
    this.yearlyPriceText = yearlyPriceText;
    this.titleView = titleView;
    this.nameView = nameView;
    this.priceView = priceView;
    this.yearlyPrice = yearlyPrice;
    this.yearlyTotal = yearlyTotal;
    this.oldPriceView = oldPriceView;
    this.discountView = discountView;
    this.extraView = extraView;
    this.extraText = extraText;
    this.trialInfo = trialInfo;
    this.trialDescription = trialDescription;
    this.trialDates = trialDates;
    this.dueAmount = dueAmount;
    this.afterTrialText = afterTrialText;
  }

  /**
   * Returns the same object that was passed to bind, after it has been cast to LinearLayout.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * id is declared outside the labeled block so that it survives the break. After a failed lookup
   * it still holds the ID that was being searched, and the throw below reports that ID.
   */
  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw. For example, if offer_card is absent,
    // close_button is found, id is set to R.id.offer_card, the lookup returns null and the block
    // is left. The message then names offer_card, and no later ID is searched.
    missingId: {
      // Each id is assigned before its lookup; if this order were swapped, a failure would report
      // the previous ID instead of the one that was missing.
      id = R.id.close_button;
      View closeButton = BitmapUtils.findChildViewById(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.offer_card;
      View offerCard = BitmapUtils.findChildViewById(id, rootView);
      if (offerCard == null) {
        break missingId;
      }

      id = R.id.purchase_button;
      View purchaseButton = BitmapUtils.findChildViewById(id, rootView);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.restore_button;
      View restoreButton = BitmapUtils.findChildViewById(id, rootView);
      if (restoreButton == null) {
        break missingId;
      }

      id = R.id.plan_card;
      View planCard = BitmapUtils.findChildViewById(id, rootView);
      if (planCard == null) {
        break missingId;
      }

      id = R.id.option_card;
      View optionCard = BitmapUtils.findChildViewById(id, rootView);
      if (optionCard == null) {
        break missingId;
      }

      id = R.id.choice_card;
      View choiceCard = BitmapUtils.findChildViewById(id, rootView);
      if (choiceCard == null) {
        break missingId;
      }

      id = R.id.select_card;
      View selectCard = BitmapUtils.findChildViewById(id, rootView);
      if (selectCard == null) {
        break missingId;
      }

      id = R.id.privacy_link;
      View privacyLink = BitmapUtils.findChildViewById(id, rootView);
      if (privacyLink == null) {
        break missingId;
      }

      id = R.id.terms_link;
      View termsLink = BitmapUtils.findChildViewById(id, rootView);
      if (termsLink == null) {
        break missingId;
      }

      id = R.id.plan_label;
      TextView planLabel = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (planLabel == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_line;
      TextView priceLine = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (priceLine == null) {
        break missingId;
      }

      id = R.id.price_label;
      TextView priceLabel = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.yearly_price_text;
      TextView yearlyPriceText = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (yearlyPriceText == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.price_view;
      TextView priceView = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.yearly_price;
      TextView yearlyPrice = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (yearlyPrice == null) {
        break missingId;
      }

      id = R.id.yearly_total;
      TextView yearlyTotal = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (yearlyTotal == null) {
        break missingId;
      }

      id = R.id.old_price_view;
      TextView oldPriceView = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (oldPriceView == null) {
        break missingId;
      }

      id = R.id.discount_view;
      TextView discountView = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (discountView == null) {
        break missingId;
      }

      id = R.id.extra_view;
      TextView extraView = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (extraView == null) {
        break missingId;
      }

      id = R.id.extra_text;
      TextView extraText = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.trial_info;
      TextView trialInfo = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (trialInfo == null) {
        break missingId;
      }

      id = R.id.trial_description;
      TextView trialDescription = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (trialDescription == null) {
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

      // The root is cast only after all lookups have passed, so a root of another class gets
      // through every lookup and then throws ClassCastException here.
      return new MainScreenBinding((LinearLayout) rootView, closeButton, offerCard, purchaseButton,
          restoreButton, planCard, optionCard, choiceCard, selectCard, privacyLink, termsLink,
          planLabel, price, priceLine, priceLabel, yearlyPriceText, titleView, nameView, priceView,
          yearlyPrice, yearlyTotal, oldPriceView, discountView, extraView, extraText, trialInfo,
          trialDescription, trialDates, dueAmount, afterTrialText);
    }
    // Resources.getResourceName returns the full "package:type/entry" form, such as
    // "<package>:id/offer_card". It throws Resources.NotFoundException if the integer cannot be
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with the resource
    // name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
