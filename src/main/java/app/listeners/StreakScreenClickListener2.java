/*
 * Handles the streak screen's dismiss, flip and share taps, chosen by the type given at
 * construction. Most branches call beginTransition, hide a panel, and clear the selection on the
 * selected text or sticker. The share branch (type 4) renders frameLayout2 to a bitmap, writes it
 * as a JPEG into the cache's saveData folder, and stores a Uri for it in the screen's imageUri. It
 * then posts DelayedScreenRunnable type 0 to the screen's mainHandler to act on that Uri. Any
 * Throwable from a branch is rethrown unchanged through rethrowUnchecked, including checked
 * exceptions from writing the file.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.FileProvider;

import app.databinding.StreakScreenBinding;
import app.feature.AppConfig;
import app.feature.AppUtils;
import androidx.core.view.ViewKt;
import com.example.filters.activities.NewStreakScreen;
import com.example.filters.customSticker.CustomImageView;
import com.example.filters.customSticker.CustomTextView;
import com.lomographic.vintage.camera.filters.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class StreakScreenClickListener2 implements View.OnClickListener {
    public final int type;
    public final NewStreakScreen _dispatcher;

    public StreakScreenClickListener2(NewStreakScreen newStreakScreen, int type) {
        this.type = type;
        this._dispatcher = newStreakScreen;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Stays null unless the JPEG is written, which sends type 4 to the error path further
            // down.
            String savedPath = null;
            switch (this.type) {
                case 0:
                    {
                        NewStreakScreen screen = this._dispatcher;
                        screen.beginTransition();
                        StreakScreenBinding binding = screen.mainBinding;
                        binding.textOptionsLayout.setVisibility(View.GONE);
                        // Unlike types 1 and 2, this branch hides its panel whether or not the
                        // panel was visible.
                        CustomTextView textView = screen.selectedText;
                        if (textView != null) {
                            textView.clearSelection();
                        }
                        return;
                    }
                case 1:
                    {
                        NewStreakScreen screen = this._dispatcher;
                        StreakScreenBinding binding = screen.mainBinding;
                        // Only acts when the sticker panel is visible, so a tap with it hidden
                        // neither transitions nor clears the selection.
                        if (binding.stickerOptionsLayout.getVisibility() == View.VISIBLE) {
                            screen.beginTransition();
                            StreakScreenBinding binding1 = screen.mainBinding;
                            binding1.stickerOptionsLayout.setVisibility(View.GONE);
                            CustomImageView imageView = screen.selectedSticker;
                            if (imageView != null) {
                                imageView.clearSelection();
                            }
                        }
                        return;
                    }
                case 2:
                    {
                        NewStreakScreen screen = this._dispatcher;
                        StreakScreenBinding binding = screen.mainBinding;
                        // As with the sticker panel, a tap while the options layout is hidden does
                        // nothing.
                        if (binding.optionsLayout.getVisibility() == View.VISIBLE) {
                            screen.beginTransition();
                            StreakScreenBinding binding1 = screen.mainBinding;
                            binding1.optionsLayout.setVisibility(View.GONE);
                        }
                        return;
                    }
                case 3:
                    {
                        NewStreakScreen screen = this._dispatcher;
                        StreakScreenBinding binding = screen.mainBinding;
                        // Needs no selection and no transition; it acts on the streak image
                        // directly.
                        binding.streakImage.flipImageVertically();
                        return;
                    }
                case 4:
                    {
                        NewStreakScreen screen = this._dispatcher;
                        // Ignores repeated taps within five seconds.
                        if (SystemClock.elapsedRealtime() - screen.lastClickTime >= 5000L) {
                            // Example: with lastClickTime at 8000 ms, a tap at 12000 ms is 4000 ms
                            // later and ignored, while a tap at 13000 ms passes and restamps
                            // lastClickTime.
                            screen.lastClickTime = SystemClock.elapsedRealtime();
                            AppUtils.logAnalyticsEvent(screen, "streak_sharing");
                            // The dialog is skipped while the activity is finishing, but the file
                            // is still written.
                            if (!screen.isFinishing()) {
                                Dialog dialog = screen.savedDialog;
                                if (dialog != null) {
                                    dialog.show();
                                }
                            }
                            StreakScreenBinding binding = screen.mainBinding;
                            FrameLayout frameLayout = binding.frameLayout2;
                            // drawToBitmap captures the frame layout at its laid-out size,
                            // including the text and sticker views added to it, in ARGB_8888.
                            Bitmap bitmap = ViewKt.drawToBitmap(frameLayout, Bitmap.Config.ARGB_8888);
                            // The epoch-millisecond timestamp names the file; a time of 1000 ms
                            // gives JPEG_1000.jpg.
                            String fileName = new StringBuilder("JPEG_").append(System.currentTimeMillis())
                                    .append(".jpg").toString();
                            StringBuilder builder = new StringBuilder();
                            File cacheDir = screen.getCacheDir();
                            // A null cache directory is appended as the text "null", giving the
                            // relative path "null/".
                            String cachePath = builder.append(cacheDir != null ? cacheDir.getAbsolutePath() : null)
                                    .append('/').toString();
                            File dir = new File(cachePath, "saveData");
                            // mkdirs creates saveData and any missing parents; its result is not
                            // checked, so a failure surfaces when the stream is opened.
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            File file = new File(dir, fileName);
                            OutputStream stream;
                            try {
                                // A failure to open the stream is printed and becomes a null
                                // stream, which leads to the error branch instead of an exception.
                                stream = new FileOutputStream(file);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                stream = null;
                            }
                            if (stream != null) {
                                try {
                                    // Quality 100 is the highest JPEG quality. The finally block
                                    // closes the stream even if compress or flush throws.
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                    stream.flush();
                                } finally {
                                    stream.close();
                                }
                                // The bitmap is recycled only after a successful write; on the
                                // null-stream path it is left to the garbage collector.
                                bitmap.recycle();
                                Log.d("myFOS", "File is save : " + file);
                                savedPath = file.toString();
                            } else {
                                Log.d("myFOS", "FOS is null");
                            }
                            // The existence check confirms the file is on disk before a Uri is
                            // built for it.
                            if (savedPath != null && new File(savedPath).exists()) {
                                // From API 24, a FileProvider content Uri is used, because file
                                // Uris passed to other apps raise FileUriExposedException there;
                                // older versions get a plain file Uri.
                                screen.imageUri = Build.VERSION.SDK_INT >= 24
                                        ? FileProvider.getUriForFile(screen, AppConfig.providerAuthority, new File(savedPath))
                                        : Uri.fromFile(new File(savedPath));
                                // The share itself runs 500 ms later through DelayedScreenRunnable
                                // type 0.
                                screen.mainHandler.postDelayed(new DelayedScreenRunnable(screen, 0), 500L);
                            } else {
                                // On failure, the message is shown and the screen is closed.
                                AppUtils.showActivityMessage(screen, String.valueOf(screen.getString(R.string.something_went_wrong)));
                                screen.finish();
                            }
                        }
                        return;
                    }
                default:
                    {
                        NewStreakScreen screen = this._dispatcher;
                        screen.beginTransition();
                        StreakScreenBinding binding = screen.mainBinding;
                        // The clicked view is passed to hideKeyboardFromView so the keyboard
                        // closes along with the text input panel.
                        binding.textInputLayout.setVisibility(View.GONE);
                        AppUtils.hideKeyboardFromView(view);
                        return;
                    }
            }
        } catch (Throwable throwable) {
            // Routing through the generic helper lets checked exceptions leave onClick, which
            // declares none, without being wrapped.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows checked exceptions (such as those from writing the image) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as is and the
        // method never returns normally.
        throw (T) thrown;
    }
}
