package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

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
}
