/*
 * Gives typed references to the views of the new_pro layout, which is inflated either here or by
 * the caller. Both inflate overloads create the layout and hand its root to bind. bind looks up
 * fifteen IDs in order, throws with the resource name of the first one that is missing, and
 * otherwise builds the instance through the private constructor. The constructor fills sixteen
 * view fields from those fifteen lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lomographic.vintage.camera.filters.R;

import utils.BitmapUtils;

/**
 * Views of NewProScreen's layout (new_pro); planRecycler and recyclerView are the one plan list.
 */
public final class NewProBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView here, whereas MainScreenBinding binds the same ID name close_button as a plain
   * View; each binding casts according to its own layout.
   */
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final RecyclerView planRecycler;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout weeklyButton;

  @NonNull
  public final TextView monthlyPlan;

  @NonNull
  public final LinearLayout yearlyButton;

  @NonNull
  public final LinearLayout monthlyButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView chargeText;

  @NonNull
  public final TextView trialInfo;

  @NonNull
  public final TextView trialDates;

  @NonNull
  public final TextView dueAmount;

  @NonNull
  public final TextView afterTrialText;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final TextView termsButton;

  @NonNull
  public final TextView restoreButton;

  /**
   * Only assigns fields; bind is the only caller and has already checked every view.
   */
  private NewProBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton,
      @NonNull RecyclerView planRecycler, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout weeklyButton, @NonNull TextView monthlyPlan,
      @NonNull LinearLayout yearlyButton, @NonNull LinearLayout monthlyButton,
      @NonNull TextView priceText, @NonNull TextView chargeText, @NonNull TextView trialInfo,
      @NonNull TextView trialDates, @NonNull TextView dueAmount, @NonNull TextView afterTrialText,
      @NonNull TextView continueButton, @NonNull TextView termsButton,
      @NonNull TextView restoreButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.planRecycler = planRecycler;
    this.recyclerView = recyclerView;
    this.weeklyButton = weeklyButton;
    this.monthlyPlan = monthlyPlan;
    this.yearlyButton = yearlyButton;
    this.monthlyButton = monthlyButton;
    this.priceText = priceText;
    this.chargeText = chargeText;
    this.trialInfo = trialInfo;
    this.trialDates = trialDates;
    this.dueAmount = dueAmount;
    this.afterTrialText = afterTrialText;
    this.continueButton = continueButton;
    this.termsButton = termsButton;
    this.restoreButton = restoreButton;
  }

  /**
   * Returns the layout's own root as cast by bind, not the parent passed to inflate.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no LayoutParams from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static NewProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is handed to the inflater only so that it can build LayoutParams for the root.
    // attachToRoot is false so that the call returns the layout's own root; with true, it would
    // return parent, and bind would search and cast the parent instead.
    View root = inflater.inflate(R.layout.new_pro, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here, so attachToParent true requires a non-null parent;
      // otherwise this line throws NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the IDs in the order listed and reports only the first one missing. For example, if
   * both weekly_button and price_text are absent, the message names weekly_button, because the
   * lookup stops there.
   */
  @NonNull
  public static NewProBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      TextView closeButton = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.plan_recycler;
      RecyclerView planRecycler = (RecyclerView) BitmapUtils.findChildViewById(id, rootView);
      if (planRecycler == null) {
        break missingId;
      }

      id = R.id.weekly_button;
      LinearLayout weeklyButton = (LinearLayout) BitmapUtils.findChildViewById(id, rootView);
      if (weeklyButton == null) {
        break missingId;
      }

      id = R.id.monthly_plan;
      TextView monthlyPlan = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (monthlyPlan == null) {
        break missingId;
      }

      id = R.id.yearly_button;
      LinearLayout yearlyButton = (LinearLayout) BitmapUtils.findChildViewById(id, rootView);
      if (yearlyButton == null) {
        break missingId;
      }

      id = R.id.monthly_button;
      LinearLayout monthlyButton = (LinearLayout) BitmapUtils.findChildViewById(id, rootView);
      if (monthlyButton == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.charge_text;
      TextView chargeText = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (chargeText == null) {
        break missingId;
      }

      id = R.id.trial_info;
      TextView trialInfo = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (trialInfo == null) {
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

      id = R.id.continue_button;
      TextView continueButton = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.terms_button;
      TextView termsButton = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.restore_button;
      TextView restoreButton = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (restoreButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has succeeded, so a root of the
      // wrong class fails here with ClassCastException.
      return new NewProBinding((LinearLayout) rootView, closeButton, planRecycler, planRecycler,
          weeklyButton, monthlyPlan, yearlyButton, monthlyButton, priceText, chargeText, trialInfo,
          trialDates, dueAmount, afterTrialText, continueButton, termsButton, restoreButton);
    }
    // Turns the failing integer ID into its "package:type/entry" resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
