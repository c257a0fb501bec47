/*
 * Wraps the views of three different layouts in one holder of five untyped slots, with classId
 * recording which layout filled them: inflate builds a list row (classId 1), bind wraps the emoji
 * panel (classId 2) and bindAiModelPanel wraps the model panel (classId 0). Each factory looks up
 * its required children in a fixed order and throws NullPointerException naming the first absent
 * id. Readers must know the classId to cast a slot correctly, and getRoot uses it to pick the slot
 * that holds the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lomographic.vintage.camera.filters.R;

import utils.BitmapUtils;

// One holder shared by several layouts; classId tells which one fills the slots.
public final class AiModelBinding {
  /**
   * Slot map by classId: 1 holds cardView, imageCheck, imageItem, title and the root in first to
   * fifth; 2 holds the inner ConstraintLayout, emojieDown, the reUpEmojie RecyclerView,
   * importEmojie and the root; 0 holds the LinearLayout root, btnBack, reAIModel, textView50 and
   * toolBar.
   */
  public final int classId;

  public final Object fifth;

  public final Object first;

  public final Object second;

  public final Object third;

  public final Object fourth;

  public AiModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView imageCheck, @NonNull ImageView imageItem,
      @NonNull TextView title) {
    this.classId = 1;
    this.fifth = rootView;
    this.first = cardView;
    this.second = imageCheck;
    this.third = imageItem;
    this.fourth = title;
  }

  public AiModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aiModelList, @NonNull ImageView emojieDown,
      @NonNull TextView importEmojie, @NonNull RecyclerView reUpEmojie) {
    this.classId = 2;
    this.fifth = rootView;
    this.first = aiModelList;
    this.second = emojieDown;
    // Here third is the RecyclerView and fourth the TextView, the reverse of the parameter order;
    // StickerEditorBinding reads third as a RecyclerView, so keep this pairing.
    this.fourth = importEmojie;
    this.third = reUpEmojie;
  }

  /**
   * Generic form, used by bindAiModelPanel with classId 0.
   */
  public AiModelBinding(Object first, Object second, Object third, Object fourth, Object fifth,
      int classId) {
    this.classId = classId;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
  }

  @NonNull
  public static AiModelBinding bindAiModelPanel(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null the break leaves it holding that
    // view's id for the message after the block.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.reAIModel;
      RecyclerView reAIModel = (RecyclerView) BitmapUtils.findChildViewById(id, rootView);
      if (reAIModel == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ConstraintLayout toolBar = (ConstraintLayout) BitmapUtils.findChildViewById(id, rootView);
      if (toolBar == null) {
        break missingId;
      }

      // first holds the LinearLayout root, which getRoot returns, and fifth holds toolBar. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      return new AiModelBinding((LinearLayout) rootView, btnBack, reAIModel, textView50,
          toolBar, 0);
    }
    // getResourceName turns the id into its full package:type/entry name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AiModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = (ConstraintLayout) BitmapUtils.findChildViewById(id, rootView);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.emojieDown;
      ImageView emojieDown = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (emojieDown == null) {
        break missingId;
      }

      id = R.id.importEmojie;
      TextView importEmojie = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (importEmojie == null) {
        break missingId;
      }

      id = R.id.reUpEmojie;
      RecyclerView reUpEmojie = (RecyclerView) BitmapUtils.findChildViewById(id, rootView);
      if (reUpEmojie == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a ConstraintLayout, which
      // getRoot also assumes for classId 2.
      return new AiModelBinding((ConstraintLayout) rootView, constraintLayout2, emojieDown, importEmojie,
          reUpEmojie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AiModelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent) {
    // With attachToRoot false the RecyclerView only supplies layout params; the row is not added
    // to it, since RecyclerView adds item views itself.
    View rootView = inflater.inflate(R.layout.item_ai_model, parent, false);
    int id;
    missingId: {
      id = R.id.cardView2;
      CardView cardView2 = (CardView) BitmapUtils.findChildViewById(id, rootView);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.imageCheck;
      ImageView imageCheck = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (imageCheck == null) {
        break missingId;
      }

      id = R.id.image_item;
      ImageView imageItem = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (imageItem == null) {
        break missingId;
      }

      // This id comes from the appcompat library's R class, not the app's. The layout's title view
      // must carry that id.
      id = androidx.appcompat.R.id.title;
      TextView title = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      return new AiModelBinding((ConstraintLayout) rootView, cardView2, imageCheck, imageItem,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The panel from bindAiModelPanel (classId 0) returns its root, first; the others return fifth,
   * and throw ClassCastException when it is not a ConstraintLayout.
   */
  public final View getRoot() {
    switch (classId) {
      case 0:
        return (View) first;
      case 1:
        return (ConstraintLayout) fifth;
      default:
        return (ConstraintLayout) fifth;
    }
  }

  // The list adapters' name for getRoot.
  public final ConstraintLayout getRootLayout() {
    // Holds only for classId 1 and 2: for classId 0 getRoot returns the LinearLayout and this cast
    // throws ClassCastException.
    return (ConstraintLayout) getRoot();
  }
}
