/*
 * Holds the six views of the text-to-image results layout and builds them in one of two ways:
 * inflate creates the layout and hands it to bind, or bind wraps a view tree that already exists.
 * bind looks up each required child by id in a fixed order. It returns a filled holder only when
 * every child is found, and otherwise throws an exception naming the first missing id. The fields
 * are final, so a holder keeps the same views for its whole life.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lomographic.vintage.camera.filters.R;

import utils.BitmapUtils;

/**
 * Views of the text-to-image results screen (activity_download_text_to_image).
 */
public final class DownloadAiBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final Button saveButton;

  public DownloadAiBinding(@NonNull LinearLayout root, @NonNull ImageView backButton,
      @NonNull TextView doneButton, @NonNull RecyclerView resultList, @NonNull Button shareButton,
      @NonNull Button saveButton) {
    this.root = root;
    this.backButton = backButton;
    this.doneButton = doneButton;
    this.resultList = resultList;
    this.shareButton = shareButton;
    this.saveButton = saveButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DownloadAiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout's own root layout attributes, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while the add happens in
    // the next step, so passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_download_text_to_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadAiBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id naming the view that was absent.
    // If doneButton and saveButton are both missing, only doneButton is reported.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      TextView doneButton = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.resultList;
      RecyclerView resultList = (RecyclerView) BitmapUtils.findChildViewById(id, rootView);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.shareButton;
      Button shareButton = (Button) BitmapUtils.findChildViewById(id, rootView);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = (Button) BitmapUtils.findChildViewById(id, rootView);
      if (saveButton == null) {
        break missingId;
      }

      // The layout root must itself be a LinearLayout, or this cast throws ClassCastException
      // instead of the missing-view error.
      return new DownloadAiBinding((LinearLayout) rootView, backButton, doneButton, resultList,
          shareButton, saveButton);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
