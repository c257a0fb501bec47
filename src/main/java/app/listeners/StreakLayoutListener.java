/*
 * Captures the measured width and height of a NewStreakScreen's streakContainer into the screen's
 * screenWidth and screenHeight once layout has run. Sizes are taken in a global layout callback
 * because before layout getWidth and getHeight return 0. The listener unregisters itself on its
 * first call, so the values are recorded once and later layout changes do not update them.
 */
package app.listeners;

import android.util.Log;
import android.view.ViewTreeObserver;

import app.databinding.StreakScreenBinding;
import kotlin.jvm.internal.Intrinsics;
import com.example.filters.activities.NewStreakScreen;

public final class StreakLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NewStreakScreen screen;

    public StreakLayoutListener(NewStreakScreen newStreakScreen) {
        this.screen = newStreakScreen;
    }

    @Override
    public final void onGlobalLayout() {
        StreakScreenBinding mainBinding = this.screen.mainBinding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        // Removal comes first, so even if a later binding read throws, the listener does not fire
        // again on the next layout pass.
        ViewTreeObserver viewTreeObserver = mainBinding.streakContainer.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        }
        StringBuilder sb = new StringBuilder();
        StreakScreenBinding mainBinding2 = this.screen.mainBinding;
        if (mainBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        sb.append(mainBinding2.streakContainer.getWidth()).append(" -- ");
        StreakScreenBinding mainBinding3 = this.screen.mainBinding;
        if (mainBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        // Logs the container size as "width -- height", for example "1080 -- 1920".
        Log.d("myTag", sb.append(mainBinding3.streakContainer.getHeight()).toString());
        NewStreakScreen newStreakScreen = this.screen;
        StreakScreenBinding mainBinding4 = newStreakScreen.mainBinding;
        // Both fields are read in the same callback, so screenWidth and screenHeight describe the
        // same layout pass.
        if (mainBinding4 != null) {
            newStreakScreen.screenWidth = mainBinding4.streakContainer.getWidth();
            NewStreakScreen newStreakScreen2 = this.screen;
            StreakScreenBinding mainBinding5 = newStreakScreen2.mainBinding;
            if (mainBinding5 != null) {
                newStreakScreen2.screenHeight = mainBinding5.streakContainer.getHeight();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
    }
}
