/*
 * Binds the AI tools layout's back button and two tool cards. inflate creates the view tree,
 * optionally attaches it to a parent, and passes its root to bind. bind looks each view up by id
 * in order and throws a NullPointerException naming the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.lomographic.vintage.camera.filters.R;

import utils.BitmapUtils;

/**
 * Views of the AI tools list (activity_ai_tools).
 */
public final class AiToolsBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CardView enhanceCard;

  @NonNull
  public final CardView relightCard;

  public AiToolsBinding(@NonNull LinearLayout root, @NonNull ImageView backButton,
      @NonNull CardView enhanceCard, @NonNull CardView relightCard) {
    this.root = root;
    this.backButton = backButton;
    this.enhanceCard = enhanceCard;
    this.relightCard = relightCard;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AiToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind. Attachment, if asked
    // for, is done below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiToolsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break carries the first missing view's id to the error
    // below.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.enhanceCard;
      CardView enhanceCard = (CardView) BitmapUtils.findChildViewById(id, rootView);
      if (enhanceCard == null) {
        break missingId;
      }

      id = R.id.relightCard;
      CardView relightCard = (CardView) BitmapUtils.findChildViewById(id, rootView);
      if (relightCard == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new AiToolsBinding((LinearLayout) rootView, backButton, enhanceCard, relightCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
