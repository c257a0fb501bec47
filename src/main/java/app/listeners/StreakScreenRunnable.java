/*
 * Runs one of two deferred actions for the streak screen, chosen by the mode given at
 * construction: mode 0 hands a task to the screen's executor, and any other mode loads the banner
 * ad.
 */
package app.listeners;

import app.task.TaskRunnable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.example.filters.activities.NewStreakScreen;

public final class StreakScreenRunnable implements Runnable {
    public final int mode;
    public final NewStreakScreen screen;

    public StreakScreenRunnable(NewStreakScreen screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                NewStreakScreen streakHost = this.screen;
                Intrinsics.checkNotNullParameter(streakHost, "this$0");
                // A new, empty ObjectRef is created on each run and handed to the task with mode
                // 7, so no value carries over between runs.
                Ref.ObjectRef<Object> resultRef = new Ref.ObjectRef<>();
                streakHost.executor.execute(new TaskRunnable(7, streakHost, resultRef));
                return;
            default:
                NewStreakScreen bannerHost = this.screen;
                Intrinsics.checkNotNullParameter(bannerHost, "this$0");
                NewStreakScreen.loadBannerAd(bannerHost);
                return;
        }
    }
}
