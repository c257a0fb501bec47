/*
 * Glide request listener for a thumbnail load: it logs failures with their root causes and, on
 * success, invalidates the image view so it redraws. Both methods return false, so Glide still
 * applies the result or error drawable to the target itself.
 */
package app.feature;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ThumbnailLoadListener implements RequestListener<Drawable> {
    public final ImageView imageView;

    public ThumbnailLoadListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final boolean onLoadFailed(GlideException loadError, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Glide may pass a null exception, hence the null checks here and in the log message
        // below.
        if (loadError != null) {
            loadError.logRootCauses("ImageView:loadThumbnail");
        }
        Log.d("ImageView:loadThumbnail", "failed: " + (loadError != null ? loadError.getLocalizedMessage() : null));
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.imageView.invalidate();
        Log.d("ImageView:loadThumbnail", "success");
        return false;
    }
}
