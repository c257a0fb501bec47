/*
 * Inflates or binds ai_style_panel and looks up its two required children, doneButton and
 * styleList, by id under the root. bind throws a NullPointerException naming the first id it does
 * not find, so a layout that drops or renames either view fails as soon as it is bound.
 */
package app.style;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lomographic.vintage.camera.filters.R;

import utils.BitmapUtils;

/**
 * Views of the AI screen's style panel (ai_style_panel).
 */
public final class StyleBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final RecyclerView styleList;

  public StyleBinding(@NonNull LinearLayout root, @NonNull Button doneButton,
      @NonNull RecyclerView styleList) {
    this.root = root;
    this.doneButton = doneButton;
    this.styleList = styleList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.ai_style_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyleBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id being looked up, so after a break the message names the view that was
    // missing.
    missingId: {
      id = R.id.doneButton;
      Button doneButton = (Button) BitmapUtils.findChildViewById(id, rootView);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.styleList;
      RecyclerView styleList = (RecyclerView) BitmapUtils.findChildViewById(id, rootView);
      if (styleList == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout.
      return new StyleBinding((LinearLayout) rootView, doneButton, styleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
