/*
 * Binds eighteen child views of the text-to-image layout into one holder. inflate builds the tree
 * and hands its root to bind, which looks each view up by id in a fixed order. bind casts each
 * view to its widget type and throws on the first one missing. The fields are public and final, so
 * screen code reads them directly after a single bind and they stay fixed for the binding's life.
 * getRoot returns the same FrameLayout as the public root field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.chip.ChipGroup;

import com.lomographic.vintage.camera.filters.R;

import utils.BitmapUtils;

/**
 * Views of the text-to-image screen (activity_new_ai_screen); modelPanel and stylePanel are the
 * included model and style panels.
 */
public final class AiScreenBinding {
  /**
   * This is the view handed to bind, cast to FrameLayout, and the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView creditText;

  @NonNull
  public final LinearLayout proPanel;

  @NonNull
  public final EditText promptInput;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final RecyclerView featuredList;

  @NonNull
  public final LinearLayout modelRow;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView stylesText;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView card3;

  @NonNull
  public final CardView card4;

  @NonNull
  public final Button generateButton;

  @NonNull
  public final LinearLayout modelPanel;

  @NonNull
  public final LinearLayout stylePanel;

  public AiScreenBinding(@NonNull FrameLayout root, @NonNull ImageView backButton,
      @NonNull TextView titleText, @NonNull TextView creditText, @NonNull LinearLayout proPanel,
      @NonNull EditText promptInput, @NonNull TextView categoryTitle,
      @NonNull RecyclerView featuredList, @NonNull LinearLayout modelRow,
      @NonNull TextView categoryText, @NonNull TextView stylesText, @NonNull ChipGroup chipGroup,
      @NonNull CardView card1, @NonNull CardView card2, @NonNull CardView card3,
      @NonNull CardView card4, @NonNull Button generateButton, @NonNull LinearLayout modelPanel,
      @NonNull LinearLayout stylePanel) {
    this.root = root;
    this.backButton = backButton;
    this.titleText = titleText;
    this.creditText = creditText;
    this.proPanel = proPanel;
    this.promptInput = promptInput;
    this.categoryTitle = categoryTitle;
    this.featuredList = featuredList;
    this.modelRow = modelRow;
    this.categoryText = categoryText;
    this.stylesText = stylesText;
    this.chipGroup = chipGroup;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.generateButton = generateButton;
    this.modelPanel = modelPanel;
    this.stylePanel = stylePanel;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AiScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a view with no parent: it gets no parent layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, which bind needs.
    // Attaching, when asked for, is done separately below.
    View root = inflater.inflate(R.layout.activity_new_ai_screen, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiScreenBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order and each sets id first. A break therefore leaves the id of the
    // first absent view, and views after it are never looked up.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.creditText;
      TextView creditText = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (creditText == null) {
        break missingId;
      }

      id = R.id.proPanel;
      LinearLayout proPanel = (LinearLayout) BitmapUtils.findChildViewById(id, rootView);
      if (proPanel == null) {
        break missingId;
      }

      id = R.id.promptInput;
      // The view under this id must be an EditText. A plain TextView with the same id passes the
      // null check but throws ClassCastException on this cast.
      EditText promptInput = (EditText) BitmapUtils.findChildViewById(id, rootView);
      if (promptInput == null) {
        break missingId;
      }

      id = R.id.categoryTitle;
      TextView categoryTitle = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.featuredList;
      RecyclerView featuredList = (RecyclerView) BitmapUtils.findChildViewById(id, rootView);
      if (featuredList == null) {
        break missingId;
      }

      id = R.id.modelRow;
      LinearLayout modelRow = (LinearLayout) BitmapUtils.findChildViewById(id, rootView);
      if (modelRow == null) {
        break missingId;
      }

      id = R.id.categoryText;
      TextView categoryText = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.stylesText;
      TextView stylesText = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (stylesText == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      // A view under this id that is not a ChipGroup throws ClassCastException on this cast rather
      // than the missing-view error.
      ChipGroup chipGroup = (ChipGroup) BitmapUtils.findChildViewById(id, rootView);
      if (chipGroup == null) {
        break missingId;
      }

      // The four cards are checked one after another with the same pattern. Each is a separate
      // field, so a missing card is reported by its own id.
      id = R.id.card1;
      CardView card1 = (CardView) BitmapUtils.findChildViewById(id, rootView);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      CardView card2 = (CardView) BitmapUtils.findChildViewById(id, rootView);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      CardView card3 = (CardView) BitmapUtils.findChildViewById(id, rootView);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.card4;
      CardView card4 = (CardView) BitmapUtils.findChildViewById(id, rootView);
      if (card4 == null) {
        break missingId;
      }

      id = R.id.generateButton;
      Button generateButton = (Button) BitmapUtils.findChildViewById(id, rootView);
      if (generateButton == null) {
        break missingId;
      }

      // The two panels are looked up last, so a missing panel is only reported once every earlier
      // view was found.
      id = R.id.modelPanel;
      LinearLayout modelPanel = (LinearLayout) BitmapUtils.findChildViewById(id, rootView);
      if (modelPanel == null) {
        break missingId;
      }

      id = R.id.stylePanel;
      LinearLayout stylePanel = (LinearLayout) BitmapUtils.findChildViewById(id, rootView);
      if (stylePanel == null) {
        break missingId;
      }

      // A layout whose root is not a FrameLayout throws ClassCastException here rather than the
      // missing-view error.
      return new AiScreenBinding((FrameLayout) rootView, backButton, titleText, creditText,
          proPanel, promptInput, categoryTitle, featuredList, modelRow, categoryText, stylesText,
          chipGroup, card1, card2, card3, card4, generateButton, modelPanel, stylePanel);
    }
    // Reached only through a break. getResourceName turns the stored id into its resource name, so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
