package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The store the remote flags are copied into. The editor is made once, so every put through it
 * collects until apply is called.
 */
public final class PrefsHolder {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public PrefsHolder(Context context) {
        this.preferences = context.getSharedPreferences("LocalStore", Context.MODE_PRIVATE);
        this.editor = this.preferences.edit();
    }
}
