/*
 * Gives the save panel's code typed fields for the views of a root that the caller has already
 * inflated. bind looks up twenty-four IDs in alphabetical order of their resource names and throws
 * with the name of the first one missing. Otherwise it passes the views, with the root cast to
 * ConstraintLayout, to the public constructor. The constructor stores each view under its own name
 * and then under one or more alias names. So a screen that hides savingLayout through progressView
 * has hidden it for code that reads optionsLayout, saveHeader or ratingLayout as well.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.lomographic.vintage.camera.filters.R;

import utils.BitmapUtils;

/**
 * The save panel (layout save_root) that the editor, frames and spirals screens show after saving:
 * the saving and saved states, the share options, the feedback form and the native ad.
 */
public final class SaveRootBinding {
  /**
   * getRoot returns this field, and saveRootLayout and panelRoot hold the same object.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout savingLayout;

  @NonNull
  public final LinearLayout savedLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView savedPreview;

  @NonNull
  public final LinearLayout saveOptionsLayout;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TextView facebookButton;

  @NonNull
  public final TextView instagramButton;

  @NonNull
  public final TextView whatsappButton;

  @NonNull
  public final TextView previewButton;

  @NonNull
  public final TextView rateButton;

  @NonNull
  public final TextView homeButton;

  @NonNull
  public final TextView feedbackTitle;

  @NonNull
  public final LinearLayout feedbackOptions;

  @NonNull
  public final CheckBox badQualityChip;

  @NonNull
  public final CheckBox otherReasonChip;

  @NonNull
  public final CheckBox crashChip;

  @NonNull
  public final CheckBox bugChip;

  @NonNull
  public final CheckBox moreAdsChip;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final EditText feedbackInput;

  @NonNull
  public final TextView submitFeedbackButton;

  @NonNull
  public final TextView feedbackCloseButton;

  /**
   * A TemplateView found by its own ID; adFreeBadge is the only alias of it and keeps the
   * TemplateView type.
   */
  @NonNull
  public final TemplateView adViewContainer2;

  // The same views under the names the frames and spirals screens read them by, matched by what
  // each screen does with them.
  @NonNull
  public final ConstraintLayout saveRootLayout;

  @NonNull
  public final ConstraintLayout panelRoot;

  @NonNull
  public final LinearLayout previewLayout;

  @NonNull
  public final LinearLayout successView;

  @NonNull
  public final LinearLayout saveOptions;

  @NonNull
  public final LinearLayout thanksLayout;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final LinearLayout progressView;

  @NonNull
  public final LinearLayout saveHeader;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final ImageView savedImage;

  @NonNull
  public final ImageView saveImage;

  @NonNull
  public final TemplateView adFreeBadge;

  @NonNull
  public final TextView saveAgainButton;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView laterButton;

  @NonNull
  public final TextView feedbackButton;

  /**
   * These CheckBox aliases map to the feedback chips in a different order from their own field
   * order, so a checked state set through one name reads back only through the name it actually
   * aliases.
   */
  @NonNull
  public final CheckBox highQualityCheck;

  @NonNull
  public final CheckBox lowQualityCheck;

  @NonNull
  public final CheckBox frameReasonCheck;

  @NonNull
  public final CheckBox filterReasonCheck;

  @NonNull
  public final CheckBox watermarkSwitch;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout shareOptionsLayout;

  /**
   * Typed TextView because it aliases feedbackTitle, not a layout.
   */
  @NonNull
  public final TextView moreOptionsLayout;

  /**
   * Public and unchecked; every alias is taken from these parameters, so none of them can refer to
   * a view that was not passed in.
   */
  public SaveRootBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout savingLayout,
      @NonNull LinearLayout savedLayout, @NonNull ImageView closeButton,
      @NonNull ImageView savedPreview, @NonNull LinearLayout saveOptionsLayout,
      @NonNull TextView shareButton, @NonNull TextView facebookButton,
      @NonNull TextView instagramButton, @NonNull TextView whatsappButton,
      @NonNull TextView previewButton, @NonNull TextView rateButton, @NonNull TextView homeButton,
      @NonNull TextView feedbackTitle, @NonNull LinearLayout feedbackOptions,
      @NonNull CheckBox badQualityChip, @NonNull CheckBox otherReasonChip,
      @NonNull CheckBox crashChip, @NonNull CheckBox bugChip, @NonNull CheckBox moreAdsChip,
      @NonNull LinearLayout feedbackLayout, @NonNull EditText feedbackInput,
      @NonNull TextView submitFeedbackButton, @NonNull TextView feedbackCloseButton,
      @NonNull TemplateView adViewContainer2) {
    this.root = root;
    this.savingLayout = savingLayout;
    this.savedLayout = savedLayout;
    this.closeButton = closeButton;
    this.savedPreview = savedPreview;
    this.saveOptionsLayout = saveOptionsLayout;
    this.shareButton = shareButton;
    this.facebookButton = facebookButton;
    this.instagramButton = instagramButton;
    this.whatsappButton = whatsappButton;
    this.previewButton = previewButton;
    this.rateButton = rateButton;
    this.homeButton = homeButton;
    this.feedbackTitle = feedbackTitle;
    this.feedbackOptions = feedbackOptions;
    this.badQualityChip = badQualityChip;
    this.otherReasonChip = otherReasonChip;
    this.crashChip = crashChip;
    this.bugChip = bugChip;
    this.moreAdsChip = moreAdsChip;
    this.feedbackLayout = feedbackLayout;
    this.feedbackInput = feedbackInput;
    this.submitFeedbackButton = submitFeedbackButton;
    this.feedbackCloseButton = feedbackCloseButton;
    this.adViewContainer2 = adViewContainer2;
    // The root gets two extra names, so these three fields are the same object.
    this.saveRootLayout = root;
    this.panelRoot = root;
    // savedLayout is stored under four aliases, and savingLayout, below, under four more. A
    // visibility change through any one of them is seen through all five names for that view.
    this.previewLayout = savedLayout;
    this.successView = savedLayout;
    this.saveOptions = savedLayout;
    this.thanksLayout = savedLayout;
    this.optionsLayout = savingLayout;
    this.progressView = savingLayout;
    this.saveHeader = savingLayout;
    this.ratingLayout = savingLayout;
    // savedImage and saveImage both hold savedPreview, so an image set through either name
    // replaces the one shown through the other.
    this.savedImage = savedPreview;
    this.saveImage = savedPreview;
    this.adFreeBadge = adViewContainer2;
    // saveAgainButton and skipButton are the same previewButton. A View keeps one OnClickListener,
    // so a listener set through one name replaces any set through the other.
    this.saveAgainButton = previewButton;
    this.skipButton = previewButton;
    this.saveButton = whatsappButton;
    this.submitButton = homeButton;
    this.laterButton = rateButton;
    this.feedbackButton = feedbackCloseButton;
    // highQualityCheck is badQualityChip, lowQualityCheck is crashChip, frameReasonCheck is
    // otherReasonChip and filterReasonCheck is moreAdsChip; watermarkSwitch, below, is bugChip.
    this.highQualityCheck = badQualityChip;
    this.lowQualityCheck = crashChip;
    this.frameReasonCheck = otherReasonChip;
    this.filterReasonCheck = moreAdsChip;
    this.watermarkSwitch = bugChip;
    // shareLayout and shareOptionsLayout hold the feedback containers, so showing either one shows
    // that feedback view.
    this.shareLayout = feedbackLayout;
    this.shareOptionsLayout = feedbackOptions;
    this.moreOptionsLayout = feedbackTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The lookups run in alphabetical order of the ID names. If both savedLayout and bugChip are
   * absent, the message names bugChip, because it is searched first.
   */
  @NonNull
  public static SaveRootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_view_container2;
      // The cast requires the view with this ID to be a TemplateView; any other class throws
      // ClassCastException here rather than reporting a missing view.
      TemplateView adViewContainer2 = (TemplateView) BitmapUtils.findChildViewById(id, rootView);
      if (adViewContainer2 == null) {
        break missingId;
      }

      id = R.id.badQualityChip;
      CheckBox badQualityChip = (CheckBox) BitmapUtils.findChildViewById(id, rootView);
      if (badQualityChip == null) {
        break missingId;
      }

      id = R.id.bugChip;
      CheckBox bugChip = (CheckBox) BitmapUtils.findChildViewById(id, rootView);
      if (bugChip == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.crashChip;
      CheckBox crashChip = (CheckBox) BitmapUtils.findChildViewById(id, rootView);
      if (crashChip == null) {
        break missingId;
      }

      id = R.id.facebookButton;
      TextView facebookButton = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.feedbackCloseButton;
      TextView feedbackCloseButton = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (feedbackCloseButton == null) {
        break missingId;
      }

      id = R.id.feedbackInput;
      EditText feedbackInput = (EditText) BitmapUtils.findChildViewById(id, rootView);
      if (feedbackInput == null) {
        break missingId;
      }

      id = R.id.feedbackLayout;
      LinearLayout feedbackLayout = (LinearLayout) BitmapUtils.findChildViewById(id, rootView);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.feedbackOptions;
      LinearLayout feedbackOptions = (LinearLayout) BitmapUtils.findChildViewById(id, rootView);
      if (feedbackOptions == null) {
        break missingId;
      }

      id = R.id.feedbackTitle;
      TextView feedbackTitle = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (feedbackTitle == null) {
        break missingId;
      }

      id = R.id.homeButton;
      TextView homeButton = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.instagramButton;
      TextView instagramButton = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (instagramButton == null) {
        break missingId;
      }

      id = R.id.moreAdsChip;
      CheckBox moreAdsChip = (CheckBox) BitmapUtils.findChildViewById(id, rootView);
      if (moreAdsChip == null) {
        break missingId;
      }

      id = R.id.otherReasonChip;
      CheckBox otherReasonChip = (CheckBox) BitmapUtils.findChildViewById(id, rootView);
      if (otherReasonChip == null) {
        break missingId;
      }

      id = R.id.previewButton;
      TextView previewButton = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (previewButton == null) {
        break missingId;
      }

      id = R.id.rateButton;
      TextView rateButton = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.saveOptionsLayout;
      LinearLayout saveOptionsLayout = (LinearLayout) BitmapUtils.findChildViewById(id, rootView);
      if (saveOptionsLayout == null) {
        break missingId;
      }

      id = R.id.savedLayout;
      LinearLayout savedLayout = (LinearLayout) BitmapUtils.findChildViewById(id, rootView);
      if (savedLayout == null) {
        break missingId;
      }

      id = R.id.savedPreview;
      ImageView savedPreview = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (savedPreview == null) {
        break missingId;
      }

      id = R.id.savingLayout;
      LinearLayout savingLayout = (LinearLayout) BitmapUtils.findChildViewById(id, rootView);
      if (savingLayout == null) {
        break missingId;
      }

      id = R.id.shareButton;
      TextView shareButton = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.submitFeedbackButton;
      TextView submitFeedbackButton = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (submitFeedbackButton == null) {
        break missingId;
      }

      id = R.id.whatsappButton;
      TextView whatsappButton = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (whatsappButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twenty-four lookups have succeeded; a
      // root of another class throws ClassCastException here.
      return new SaveRootBinding((ConstraintLayout) rootView, savingLayout, savedLayout, closeButton,
          savedPreview, saveOptionsLayout, shareButton, facebookButton, instagramButton, whatsappButton,
          previewButton, rateButton, homeButton, feedbackTitle, feedbackOptions, badQualityChip,
          otherReasonChip, crashChip, bugChip, moreAdsChip, feedbackLayout, feedbackInput,
          submitFeedbackButton, feedbackCloseButton, adViewContainer2);
    }
    // Resolves the ID held at the break into its "package:type/entry" resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
