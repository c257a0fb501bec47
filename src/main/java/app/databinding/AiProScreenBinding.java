/*
 * Binds the six child views of the ai_pro_screen layout into one holder. inflate builds the view
 * tree, optionally attaches it, and passes its root to bind. bind fetches the close, two card,
 * continue, privacy and terms views in a fixed order and throws on the first one missing. bind is
 * the only caller of the private constructor, so every instance has all views set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lomographic.vintage.camera.filters.R;

import utils.BitmapUtils;

/**
 * Views of AiProScreen's layout (ai_pro_screen).
 */
public final class AiProScreenBinding {
  /**
   * Kept private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final ConstraintLayout cardWeekly;

  @NonNull
  public final ConstraintLayout cardMonthly;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView termsText;

  private AiProScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton,
      @NonNull ConstraintLayout cardWeekly, @NonNull ConstraintLayout cardMonthly,
      @NonNull TextView continueButton, @NonNull TextView privacyText,
      @NonNull TextView termsText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.cardWeekly = cardWeekly;
    this.cardMonthly = cardMonthly;
    this.continueButton = continueButton;
    this.privacyText = privacyText;
    this.termsText = termsText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiProScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiProScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate always returns the layout root and
    // bind receives the same view either way. A parent given here only lends layout parameters.
    View root = inflater.inflate(R.layout.ai_pro_screen, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null, since addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiProScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. Breaking out therefore carries the first missing view's
    // id, and views after it are never looked up.
    missingId: {
      id = R.id.close_button;
      TextView closeButton = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.card_weekly;
      ConstraintLayout cardWeekly = (ConstraintLayout) BitmapUtils.findChildViewById(id, rootView);
      if (cardWeekly == null) {
        break missingId;
      }

      id = R.id.card_monthly;
      ConstraintLayout cardMonthly = (ConstraintLayout) BitmapUtils.findChildViewById(id, rootView);
      if (cardMonthly == null) {
        break missingId;
      }

      id = R.id.continue_button;
      TextView continueButton = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.privacy_text;
      TextView privacyText = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.terms_text;
      TextView termsText = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (termsText == null) {
        break missingId;
      }

      // The root must be a LinearLayout and each found view must match its cast type. Otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new AiProScreenBinding((LinearLayout) rootView, closeButton, cardWeekly, cardMonthly,
          continueButton, privacyText, termsText);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the absent
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
