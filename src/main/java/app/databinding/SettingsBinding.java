package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.lomographic.vintage.camera.filters.R;

import utils.BitmapUtils;

/**
 * Holds the settings screen's banner container, which the purchase and remote-flag observers show
 * or hide.
 */
public final class SettingsBinding {
  @NonNull
  public final View root;

  public SettingsBinding(@NonNull View root) {
    this.root = root;
  }

  /**
   * Finds the banner container (R.id.adLayout) in the settings layout.
   */
  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    View adLayout = BitmapUtils.findChildViewById(R.id.adLayout, rootView);
    if (adLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.adLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SettingsBinding(adLayout);
  }
}
