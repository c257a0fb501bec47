/*
 * Captures the size of the streak canvas once it has been laid out. On the first global layout it
 * unregisters itself, logs the width and height, and stores them in screenWidth and screenHeight
 * on NewStreakScreen. Those fields hold real sizes only after this has run.
 */
package app.listeners;

import android.util.Log;
import android.view.ViewTreeObserver;

import app.databinding.StreakScreenBinding;

import com.example.filters.activities.NewStreakScreen;

import kotlin.jvm.internal.Intrinsics;

public final class StreakScreenLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final NewStreakScreen streakScreen;

    public StreakScreenLayoutListener(NewStreakScreen screen) {
        this.streakScreen = screen;
    }

    @Override
    public final void onGlobalLayout() {
        StreakScreenBinding binding = this.streakScreen.mainBinding;
        // Each access re-reads mainBinding and throws a Kotlin uninitialized-property error if it
        // is null, so this listener must only be attached after the binding is set.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
        }
        ViewTreeObserver viewTreeObserver = binding.canvasContainer.getViewTreeObserver();
        if (viewTreeObserver != null) {
            // Removing the listener first makes this a one-shot measurement; without it, every
            // later layout pass would overwrite the stored size.
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        }
        StreakScreenBinding binding2 = this.streakScreen.mainBinding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
        }
        StringBuilder append = new StringBuilder().append(binding2.canvasContainer.getWidth()).append(" -- ");
        StreakScreenBinding binding3 = this.streakScreen.mainBinding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
        }
        // The log line reads width -- height, for example 1080 -- 1440.
        Log.d("myTag", append.append(binding3.canvasContainer.getHeight()).toString());
        StreakScreenBinding binding4 = this.streakScreen.mainBinding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
        }
        this.streakScreen.screenWidth = binding4.canvasContainer.getWidth();
        NewStreakScreen newStreakScreen = this.streakScreen;
        StreakScreenBinding binding5 = this.streakScreen.mainBinding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
        }
        newStreakScreen.screenHeight = binding5.canvasContainer.getHeight();
    }
}
