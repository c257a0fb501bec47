/*
 * Holds the views of the enhanced-photo result layout, a single resultImage together with back,
 * done, share and save controls. inflate builds the layout and passes its root to bind. bind
 * resolves the five children by id, one after another. The first lookup that returns null stops
 * the search, and the method throws with that view's resource name. On success the same root
 * object becomes the holder's root field.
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

import com.lomographic.vintage.camera.filters.R;

import utils.BitmapUtils;

/**
 * Views of the enhanced photo's result screen (activity_download_enhance).
 */
public final class DownloadEnhanceBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final Button saveButton;

  public DownloadEnhanceBinding(@NonNull LinearLayout root, @NonNull ImageView backButton,
      @NonNull TextView doneButton, @NonNull ImageView resultImage, @NonNull Button shareButton,
      @NonNull Button saveButton) {
    this.root = root;
    this.backButton = backButton;
    this.doneButton = doneButton;
    this.resultImage = resultImage;
    this.shareButton = shareButton;
    this.saveButton = saveButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DownloadEnhanceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadEnhanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so that the optional addView below controls attaching.
    // That step dereferences parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_download_enhance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadEnhanceBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return below, so control falls to the throw
    // with id still set to the failed lookup.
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

      id = R.id.resultImage;
      // A view under this id that is not an ImageView fails the cast with ClassCastException
      // before the null check is reached.
      ImageView resultImage = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (resultImage == null) {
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

      // Reached only after all five lookups are non-null. The root must be a LinearLayout for this
      // cast to succeed.
      return new DownloadEnhanceBinding((LinearLayout) rootView, backButton, doneButton,
          resultImage, shareButton, saveButton);
    }
    // Resolves the failed id to its resource name so the exception names the view, not a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
