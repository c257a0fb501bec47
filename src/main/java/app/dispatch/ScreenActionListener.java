package app.dispatch;

import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MainBinding;
import app.databinding.StreakScreenBinding;
import app.feature.AppConfig;
import app.feature.AppUtils;
import app.feature.ReviewRequester;
import com.example.filters.CameraDemoActivity;
import com.example.filters.activities.NewFramesScreen;
import com.example.filters.activities.NewStreakScreen;
import com.example.filters.customSticker.CustomTextView;
import com.example.filters.customSticker.CustomViewPager;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.lomographic.vintage.camera.filters.R;
import java.net.HttpURLConnection;
import org.apache.commons.io.function.IOConsumer;
import org.wysaid.view.CameraGLSurfaceView;

/**
 * One class serves many unrelated callbacks. target is cast to whatever type the called method
 * needs, and kind picks the branch in b and both then methods; a target of the wrong type fails
 * with ClassCastException.
 */
public final class ScreenActionListener implements CameraGLSurfaceView.b_2, l7.b_2,
        com.google.android.material.tabs.e_2.b_2, OnCompleteListener, t5.b_2.a_2, s5.q_2.a_2, AnalyticsEventLogger, Deferred.DeferredHandler, Continuation, SuccessContinuation, IOConsumer {
    public final int kind;
    public final Object target;

    public ScreenActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Handles a captured bitmap. The progress view is shown first; a null bitmap hides it again
     * and shows the capture-failed message. Otherwise the size is stored in AppConfig, the date
     * stamp is drawn if enabled, and holder is passed to the executor.
     */
    public final void a(Bitmap bitmap) {
        CameraDemoActivity cameraDemoActivity = (CameraDemoActivity) this.target;
        RecyclerView recyclerView = CameraDemoActivity.CURRENT_FILTER_INDEX;
        Intrinsics.checkNotNullParameter(cameraDemoActivity, "this$0");

        MainBinding mainBinding = cameraDemoActivity.mainBinding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        mainBinding.progressView.setVisibility(0);

        // holder carries the bitmap so the stamped copy can replace it before the background task
        // reads it.
        b8.o_2 holder = new b8.o_2<>();
        holder.d = bitmap;
        if (bitmap != null) {

            Log.d("myTakePictureBitmap", ((Bitmap) holder.d).getWidth() + " -- " + ((Bitmap) holder.d).getHeight());
            int selectedIndex = AppConfig.selectedIndex;
            AppConfig.exportSize = ((Bitmap) holder.d).getWidth();
            AppConfig.thumbHeight = ((Bitmap) holder.d).getHeight();
            if (cameraDemoActivity.dateEnabled) {
                Log.d("myDate", String.valueOf(cameraDemoActivity.dateText));
                Bitmap originalBitmap = (Bitmap) holder.d;

                String text = cameraDemoActivity.dateText;

                Typeface tf = Typeface.createFromAsset(cameraDemoActivity.getAssets(), "fonts/7Segment.ttf");
                float scale = cameraDemoActivity.getResources().getDisplayMetrics().density;
                Bitmap.Config config = originalBitmap.getConfig();
                if (config == null) {
                    config = Bitmap.Config.ARGB_8888;
                }
                // The stamp is drawn on a mutable copy, so the passed bitmap stays unchanged. A
                // bitmap with no config is copied as ARGB_8888.
                originalBitmap = originalBitmap.copy(config, true);
                Canvas canvas = new Canvas(originalBitmap);
                Paint paint = new Paint(1);
                paint.setTypeface(tf);

                paint.setColor(cameraDemoActivity.getResources().getColor(R.color.date_color));
                float sizePercent = (float) 5;
                // Text size is 5% of the width; for example, a width of 1080 px gives 54 px.
                int textSize = (int) (double) (originalBitmap.getWidth() / 100.0F * sizePercent);
                paint.setTextSize(textSize);

                // 文字基线位于距底部约3%高度处
                int height = originalBitmap.getHeight();
                originalBitmap.getWidth();
                // Division happens before the multiplication: a height of 1000 gives 1000 - 10*3 =
                // 970, and any height under 100 gives the full height.
                double yPos = height - originalBitmap.getHeight() / 100 * 3;
                Rect bounds = new Rect();
                paint.getTextBounds(String.valueOf(text), 0, text.length(), bounds);
                // The text starts 8 px from the left edge at that baseline.
                canvas.drawText(text, 8.0F, (int) yPos, paint);
                holder.d = originalBitmap;
            }

            cameraDemoActivity.executorService.execute(new com.amazonaws.mobile.client.a_2(1, cameraDemoActivity, holder));
        } else {
            MainBinding binding = cameraDemoActivity.mainBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            }
            binding.progressView.setVisibility(8);
            AppUtils.showActivityMessage(cameraDemoActivity,
                    String.valueOf(
                            cameraDemoActivity.getString(R.string.capture_failed))
            );
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Marks every event row in the cursor as MESSAGE_TOO_OLD. Column 0 is read as the event id
        // and column 1 as the backend name. An empty cursor changes nothing.
        s5.q_2 eventStore = (s5.q_2) this.target;
        Cursor cursor = (Cursor) obj;
        i5.b_2 encoding = s5.q_2.i;
        eventStore.getClass();

        while (cursor.moveToNext()) {

            int eventId = cursor.getInt(0);
            String transportBackend = cursor.getString(1);

            eventStore.a(eventId, o5.c_2.a_2.MESSAGE_TOO_OLD, transportBackend);
        }
        return null;
    }

    /**
     * Color picker callback. Kind 1 recolors the current text view and stores the color in
     * textColor; any other kind recolors the input text and its hint.
     */
    @Override
    public final void b(int i, final int color) {
        int arrayIndex = this.kind;
        switch (arrayIndex) {
            case 1:
                NewFramesScreen nfs = (NewFramesScreen) this.target;
                int categoryIndex = NewFramesScreen.CATEGORY_INDEX;
                Intrinsics.checkNotNullParameter(nfs, "this$0");
                Log.i("TAG", "===progress:" + i + "-color:" + color + "===");

                CustomTextView currentTextView = nfs.currentTextView;
                // With no current text view only the recoloring is skipped; textColor is still
                // updated.
                if (currentTextView != null) {
                    currentTextView.textView.setTextColor(color);
                }
                nfs.textColor = color;
                break;
            default:
                NewStreakScreen streakScreen = (NewStreakScreen) this.target;
                int REQUESTCODE = NewStreakScreen.DEFAULT_RATIO_INDEX;
                Intrinsics.checkNotNullParameter(streakScreen, "this$0");
                Log.i("TAG", "===progress:" + i + "-color:" + color + "===");

                StreakScreenBinding binding = streakScreen.mainBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }

                binding.input.setTextColor(color);
                binding = streakScreen.mainBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }

                binding.input.setHintTextColor(color);
                streakScreen.selectedFontIndex = color;
                break;
        }
    }

    @Override
    public final void c(TabLayout.g_2 tab, int index) {
        CustomViewPager viewPager = (CustomViewPager) this.target;
        int defaultTabIndex = CustomViewPager.DEFAULT_TAB_INDEX;
        Intrinsics.checkNotNullParameter(viewPager, "this$0");
        tab.a(
                viewPager.fragmentArray[index]
        );
    }

    /**
     * This method, handle and logEvent only forward to target, cast to the type each one expects.
     */
    @Override
    public final Object execute() {
        return ((s5.d_2) target).c();
    }

    @Override
    public final void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) target, provider);
    }

    @Override
    public final void logEvent(String str, Bundle bundle) {
        AnalyticsDeferredProxy.b((AnalyticsDeferredProxy) target, str, bundle);
    }

    /**
     * Reports whether the review flow succeeded. With a null callback the result is only logged.
     */
    @Override
    public final void onComplete(Task task) {
        ReviewRequester.ReviewCallback callback = (ReviewRequester.ReviewCallback) this.target;
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            Log.d("myInAppReview", "successful");

            if (callback != null) {
                callback.onResult(true);
            }

        } else {
            Log.d("myInAppReview", "not successful launch");

            if (callback != null) {
                callback.onResult(false);
            }

        }
    }

    /**
     * Kind 12 continues a config fetch with the fetched container; any other kind passes the token
     * result to the realtime connection.
     */
    @Override
    public final Task then(Object obj) {
        switch (this.kind) {
            case 12:
                return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) this.target, (ConfigContainer) obj);
            default:
                return ConfigRealtimeHttpClient.a((HttpURLConnection) this.target, (InstallationTokenResult) obj);
        }
    }

    /**
     * Kind 10 combines the target task with obj; any other kind hands obj to the target remote
     * config.
     */
    @Override
    public final Object then(Task obj) {
        switch (this.kind) {
            case 10:
                return FirebaseRemoteConfig.h((Task) this.target, obj);
            default:
                return FirebaseRemoteConfig.i((FirebaseRemoteConfig) this.target, obj);
        }
    }
}
