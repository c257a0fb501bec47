package utils;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;

/**
 * View helpers shared by the bindings and adapters.
 */
public final class BitmapUtils {
    /** Bitmap counters, started again from zero on every resume of the home screen. */
    public static int processedCount;
    public static int skippedCount;

    /**
     * The view with this id at or under root, or null; the view bindings check it for null.
     */
    public static View findChildViewById(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    /**
     * Loads a path or URL into the view with Glide, tied to the view's lifecycle.
     */
    public static void loadImage(ImageView imageView, String path) {
        Glide.with(imageView).load(path).into(imageView);
    }
}
