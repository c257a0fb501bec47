/*
 * Runs one of several deferred UI or cleanup steps, chosen by an integer action code and applied
 * to a target object given at construction. Each case casts target to the type that step needs and
 * checks it is non-null. It then does one of these: calls a static helper on that screen, wires a
 * paywall screen's click listeners, logs a failed server response, frees a bitmap, reports a
 * failed download, or pushes a ruler's percentage to its listener. Codes outside 3 to 14 do
 * nothing.
 */
package app.runner;

import android.graphics.Bitmap;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import app.databinding.MainScreenBinding;
import app.feature.AppUtils;
import app.feature.FileDownloader;
import app.feature.ProgressListener;
import app.listeners.BlackFridayClickListener;
import app.listeners.BlackFridayClickListener2;
import app.listeners.BlackFridayClickListener3;
import app.listeners.WinterPlanClickListener;
import app.listeners.WinterProClickListener;
import app.listeners.WinterProClickListener2;

import com.example.filters.CameraImagePreview;
import com.example.filters.LomographGalleryFolder;
import com.example.filters.SettingsScreen;
import com.example.filters.activities.BlackFridayProScreen;
import com.example.filters.activities.BlackFridayProScreen$updateUi$1;
import com.example.filters.activities.CameraPreview;
import com.example.filters.activities.NewEditingScreen;
import com.example.filters.activities.NewFramesScreen;
import com.example.filters.activities.NewMainScreen;
import com.example.filters.activities.WinterProScreen;
import com.example.filters.activities.WinterProScreen$updateUi$1;
import com.example.filters.utility.RulerView;

import java.util.concurrent.ExecutorService;

import okhttp3.Response;

public final class ScreenActionRunnable implements Runnable {
    /**
     * Receiver of the chosen step. Its runtime type must match the case, e.g. a Bitmap for 10 or
     * an okhttp Response for 8; otherwise the cast in run throws ClassCastException.
     */
    public final Object target;
    /**
     * Selects the case in run; values other than 3 through 14 match no case, and run returns
     * without doing anything.
     */
    public final int action;

    /**
     * Nothing is checked here, so a wrong type or a null target only fails later, when run
     * executes on whatever thread it is posted to.
     */
    public ScreenActionRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every case first throws if target is null, through Kotlin's parameter check, before it
        // does any work.
        switch (this.action) {
            // Cases 3, 4, 5, 7, 9 and 11 only pass the target to a static method on its own class,
            // which does the actual work.
            case 3:
                CameraImagePreview cameraImagePreview = (CameraImagePreview) this.target;
                Intrinsics.checkNotNullParameter(cameraImagePreview, "this$0");
                CameraImagePreview.setupAd(cameraImagePreview);
                return;
            case 4:
                LomographGalleryFolder lomographGalleryFolder = (LomographGalleryFolder) this.target;
                Intrinsics.checkNotNullParameter(lomographGalleryFolder, "this$0");
                LomographGalleryFolder.setupAd(lomographGalleryFolder);
                return;
            case 5:
                SettingsScreen settingsScreen = (SettingsScreen) this.target;
                Intrinsics.checkNotNullParameter(settingsScreen, "this$0");
                SettingsScreen.runPosted(settingsScreen);
                return;
            case 6:
                BlackFridayProScreen blackFridayProScreen = (BlackFridayProScreen) this.target;
                Intrinsics.checkNotNullParameter(blackFridayProScreen, "this$0");
                new BlackFridayProScreen$updateUi$1(blackFridayProScreen);
                // Case 6 needs the screen's mainBinding to be set already: each read below throws
                // UninitializedPropertyAccessException while it is null, which stops wiring
                // partway through.
                MainScreenBinding mainScreenBinding = blackFridayProScreen.mainBinding;
                if (mainScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                // Three listener classes, each built with index 0, 1 or 2, cover the eight views.
                // BlackFridayClickListener serves offerCard, planCard and selectCard.
                // BlackFridayClickListener2 serves purchaseButton, optionCard and privacyLink.
                // BlackFridayClickListener3 serves closeButton and choiceCard. Class plus index
                // tells the handlers apart.
                mainScreenBinding.offerCard.setOnClickListener(new BlackFridayClickListener(blackFridayProScreen, 0));
                MainScreenBinding mainScreenBinding2 = blackFridayProScreen.mainBinding;
                if (mainScreenBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                mainScreenBinding2.purchaseButton.setOnClickListener(new BlackFridayClickListener2(blackFridayProScreen, 0));
                MainScreenBinding mainScreenBinding3 = blackFridayProScreen.mainBinding;
                if (mainScreenBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                mainScreenBinding3.closeButton.setOnClickListener(new BlackFridayClickListener3(blackFridayProScreen, 0));
                MainScreenBinding mainScreenBinding4 = blackFridayProScreen.mainBinding;
                if (mainScreenBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                mainScreenBinding4.planCard.setOnClickListener(new BlackFridayClickListener(blackFridayProScreen, 1));
                MainScreenBinding mainScreenBinding5 = blackFridayProScreen.mainBinding;
                if (mainScreenBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                mainScreenBinding5.optionCard.setOnClickListener(new BlackFridayClickListener2(blackFridayProScreen, 1));
                MainScreenBinding mainScreenBinding6 = blackFridayProScreen.mainBinding;
                if (mainScreenBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                mainScreenBinding6.choiceCard.setOnClickListener(new BlackFridayClickListener3(blackFridayProScreen, 1));
                MainScreenBinding mainScreenBinding7 = blackFridayProScreen.mainBinding;
                if (mainScreenBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                mainScreenBinding7.selectCard.setOnClickListener(new BlackFridayClickListener(blackFridayProScreen, 2));
                MainScreenBinding mainScreenBinding8 = blackFridayProScreen.mainBinding;
                if (mainScreenBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                mainScreenBinding8.privacyLink.setOnClickListener(new BlackFridayClickListener2(blackFridayProScreen, 2));
                // Runs only after all eight listeners are attached, so the screen starts with
                // option 1 selected and every control already wired.
                blackFridayProScreen.selectOption(1);
                return;
            case 7:
                CameraPreview cameraPreview = (CameraPreview) this.target;
                Intrinsics.checkNotNullParameter(cameraPreview, "this$0");
                CameraPreview.runPosted(cameraPreview);
                return;
            case 8:
                Response response = (Response) this.target;
                Intrinsics.checkNotNullParameter(response, "$response");
                // Only the HTTP status code is logged under the ImageGenerationApi tag, e.g.
                // "Server error: 500"; the response body is not read.
                Log.d("ImageGenerationApi", "Server error: " + response.code());
                return;
            case 9:
                NewEditingScreen newEditingScreen = (NewEditingScreen) this.target;
                Intrinsics.checkNotNullParameter(newEditingScreen, "this$0");
                NewEditingScreen.loadBannerAd(newEditingScreen);
                return;
            case 10:
                Bitmap bitmap = (Bitmap) this.target;
                Intrinsics.checkNotNullParameter(bitmap, "$image");
                // After recycle the bitmap's pixel memory is released and it must not be drawn or
                // read again. AppUtils.collectGarbage then follows.
                bitmap.recycle();
                AppUtils.collectGarbage();
                return;
            case 11:
                NewMainScreen newMainScreen = (NewMainScreen) this.target;
                Intrinsics.checkNotNullParameter(newMainScreen, "this$0");
                NewMainScreen.loadBannerAd(newMainScreen);
                return;
            case 12:
                WinterProScreen winterProScreen = (WinterProScreen) this.target;
                Intrinsics.checkNotNullParameter(winterProScreen, "this$0");
                new WinterProScreen$updateUi$1(winterProScreen);
                // Case 12 follows case 6 for WinterProScreen: mainBinding is read again before
                // each assignment and throws if it is still unset.
                MainScreenBinding mainScreenBinding9 = winterProScreen.mainBinding;
                if (mainScreenBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                // WinterProClickListener takes purchaseButton, planCard and selectCard.
                // WinterProClickListener2 takes restoreButton, optionCard and termsLink.
                // WinterPlanClickListener takes offerCard and choiceCard. Each gets index 0, 1 or
                // 2 by its position in that group.
                mainScreenBinding9.purchaseButton.setOnClickListener(new WinterProClickListener(winterProScreen, 0));
                MainScreenBinding mainScreenBinding10 = winterProScreen.mainBinding;
                if (mainScreenBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                mainScreenBinding10.restoreButton.setOnClickListener(new WinterProClickListener2(winterProScreen, 0));
                MainScreenBinding mainScreenBinding11 = winterProScreen.mainBinding;
                if (mainScreenBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                mainScreenBinding11.offerCard.setOnClickListener(new WinterPlanClickListener(winterProScreen, 0));
                MainScreenBinding mainScreenBinding12 = winterProScreen.mainBinding;
                if (mainScreenBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                mainScreenBinding12.planCard.setOnClickListener(new WinterProClickListener(winterProScreen, 1));
                MainScreenBinding mainScreenBinding13 = winterProScreen.mainBinding;
                if (mainScreenBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                mainScreenBinding13.optionCard.setOnClickListener(new WinterProClickListener2(winterProScreen, 1));
                MainScreenBinding mainScreenBinding14 = winterProScreen.mainBinding;
                if (mainScreenBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                mainScreenBinding14.choiceCard.setOnClickListener(new WinterPlanClickListener(winterProScreen, 1));
                MainScreenBinding mainScreenBinding15 = winterProScreen.mainBinding;
                if (mainScreenBinding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                mainScreenBinding15.selectCard.setOnClickListener(new WinterProClickListener(winterProScreen, 2));
                MainScreenBinding mainScreenBinding16 = winterProScreen.mainBinding;
                if (mainScreenBinding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                mainScreenBinding16.termsLink.setOnClickListener(new WinterProClickListener2(winterProScreen, 2));
                // Preselects option 1 only once every listener is in place, matching case 6.
                winterProScreen.selectOption(1);
                return;
            case 13:
                FileDownloader.DownloadCallback downloadCallback = (FileDownloader.DownloadCallback) this.target;
                ExecutorService executor = FileDownloader.executor;
                Intrinsics.checkNotNullParameter(downloadCallback, "$callBack");
                // Only signals failure to the callback; no error detail or cause is passed along.
                downloadCallback.onDownloadFailed();
                return;
            case 14:
                RulerView rulerView = (RulerView) this.target;
                Intrinsics.checkNotNullParameter(rulerView, "this$0");
                // A null listener skips the progress report, but the "delayed" log below is still
                // written either way.
                ProgressListener callBacks = rulerView.getCallBacks();
                if (callBacks != null) {
                    // Sends the ruler's percentage as it is when this runnable runs, not as it was
                    // when the runnable was posted.
                    callBacks.onProgress(rulerView.getPercentage());
                }
                Log.d("myHandler", "delayed");
                return;
        }
    }
}
