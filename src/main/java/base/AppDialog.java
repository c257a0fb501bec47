package base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * The app's own dialog: no title bar and a transparent window, so only the content layout shows.
 * Window.FEATURE_NO_TITLE is requested here, before any setContentView.
 */
public class AppDialog extends Dialog {

    public AppDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            // Colour 0 is fully transparent.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }
}
