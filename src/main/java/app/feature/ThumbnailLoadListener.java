package app.feature;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import imageengine.LoadError;

import imagerequest.ResultListener;

public final class ThumbnailLoadListener implements ResultListener<Drawable> {
    public final ImageView imageView;

    public ThumbnailLoadListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onLoadError(LoadError loadError) {
        // loadError may be null. In that case only the log line runs, and its message reads
        // "null".
        if (loadError != null) {
            loadError.logCauses("ImageView:loadThumbnail");
        }
        Log.d("ImageView:loadThumbnail", "failed: " + (loadError != null ? loadError.getLocalizedMessage() : null));
    }

    @Override
    public final void onLoadSuccess(Drawable drawable) {
        // Forces a redraw of the target view once the drawable has loaded.
        this.imageView.invalidate();
        Log.d("ImageView:loadThumbnail", "success");
    }
}
