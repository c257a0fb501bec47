/*
 * Measures the main screen's root view once, after its first layout pass. It writes the size into
 * static fields of AppConfig, which other code reads as default sizes. The listener unregisters
 * itself before reading, so later layout passes never overwrite the values. The width feeds three
 * fields, so defaultWidth, maxImageSize and previewWidth all hold the same number.
 */
package app.listeners;

import android.util.Log;
import android.view.ViewTreeObserver;

import app.feature.AppConfig;
import kotlin.jvm.internal.Intrinsics;

import com.example.filters.activities.NewMainScreen;

public final class CameraResolutionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NewMainScreen screen;

    public CameraResolutionLayoutListener(NewMainScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onGlobalLayout() {
        if (screen.mainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        ViewTreeObserver observer = screen.mainBinding.rootView.getViewTreeObserver();
        if (observer != null) {
            // Removed on the first callback so the measurement runs once; if it stayed registered,
            // every relayout would rewrite the AppConfig values.
            observer.removeOnGlobalLayoutListener(this);
        }
        if (screen.mainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        // getWidth and getHeight return 0 before layout; reading them inside the global layout
        // callback gives the laid-out size, e.g. 1080 by 2200 pixels.
        AppConfig.defaultWidth = screen.mainBinding.rootView.getWidth();
        if (screen.mainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        AppConfig.defaultHeight = screen.mainBinding.rootView.getHeight();
        Log.d("myCameraResolution", AppConfig.defaultWidth + " -- " + AppConfig.defaultHeight);
        if (screen.mainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        // maxImageSize and previewWidth both take the width, not the height, so a 1080 x 2200 root
        // gives 1080 for each of them.
        AppConfig.maxImageSize = screen.mainBinding.rootView.getWidth();
        if (screen.mainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        AppConfig.previewWidth = screen.mainBinding.rootView.getWidth();
        Log.d("myScreenWidth", String.valueOf(AppConfig.maxImageSize));
    }
}
