package app.listeners;

import com.example.filters.activities.NewFramesScreen;
import com.example.filters.customSticker.CustomImageView;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.TraceMetric;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * What run does depends on taskType. target, payload and extra are untyped and cast per case.
 * Callers must pass the matching types, or run throws ClassCastException.
 */
public final class FramesScreenTask implements Runnable {
    public final int taskType;
    public final Object target;
    public final Object payload;
    public final Object extra;

    public FramesScreenTask(int taskType, Object target, Object payload, Object extra) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                NewFramesScreen screen = (NewFramesScreen) this.target;
                CustomImageView newImage = (CustomImageView) this.payload;
                String imagePath = (String) this.extra;
                // The image view is added to the sticker container before the Glide load into it
                // is started.
                screen.mainBinding.stickerContainer.addView(newImage);
                ((com.bumptech.glide.n_2) com.bumptech.glide.b_2.c(screen).d(screen).k(imagePath).d(n3.l_2.b))
                        .y(newImage.getImageView());
                break;
            case 1:
                Utils.e(
                        (Callable<Object>) this.target,
                        (Executor) this.payload,
                        (TaskCompletionSource<Object>) this.extra);
                break;
            default:
                TransportManager.f(
                        (TransportManager) this.target,
                        (TraceMetric) this.payload,
                        (ApplicationProcessState) this.extra);
                break;
        }
    }
}
