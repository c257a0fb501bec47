/*
 * Saves the rendered frame editor as a JPEG in the device gallery and then shows the result, in
 * two steps chosen by mode. Mode 0 draws the main layout to a bitmap and writes it through
 * MediaStore on API 29 and above, or straight to a public DCIM folder below that. It then stores
 * the saved path in the shared Ref, builds a share URI and posts a mode 1 instance with the same
 * Ref. Mode 1, and any other mode, dismisses the loader, shows the preview in the save panel,
 * reports the path and marks the screen as saved.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;
import androidx.core.view.ViewKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.example.filters.activities.NewFramesScreen;
import com.lomographic.vintage.camera.filters.R;

import app.feature.AppConfig;
import app.feature.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.io.CloseableKt;

import app.databinding.SaveRootBinding;
import app.databinding.StickerEditorBinding;

public final class SavePhotoRunnable implements Runnable {
    public final int mode;

    public final NewFramesScreen screen;
    /**
     * Holder shared by the mode 0 and mode 1 instances: mode 0 writes the saved path into element,
     * and mode 1 reads it for the message and the media scan.
     */
    public final Ref.ObjectRef<String> filePath;

    public SavePhotoRunnable(NewFramesScreen screen, Ref.ObjectRef<String> filePath, int mode) {
        this.mode = mode;
        this.screen = screen;
        this.filePath = filePath;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final void run() {
        try {
            switch (this.mode) {
                case 0:
                    NewFramesScreen host = this.screen;
                    Ref.ObjectRef<String> savedPath = this.filePath;
                    Intrinsics.checkNotNullParameter(host, "this$0");
                    Intrinsics.checkNotNullParameter(savedPath, "$filePath");
                    try {
                        StickerEditorBinding stickerEditorBinding = host.mainBinding;
                        if (stickerEditorBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                            throw null;
                        }
                        RelativeLayout relativeLayout = stickerEditorBinding.mainLayout;
                        Intrinsics.checkNotNullExpressionValue(relativeLayout, "mainBinding.mainLayout");
                        // drawToBitmap throws IllegalStateException when the view has not been
                        // laid out yet; that case and running out of memory both leave
                        // previewBitmap null, which sends control to the fallback post at the end
                        // of this branch.
                        host.previewBitmap = ViewKt.drawToBitmap(relativeLayout, Bitmap.Config.ARGB_8888);
                    } catch (OutOfMemoryError error) {
                        error.printStackTrace();
                        AppUtils.collectGarbage();
                        host.previewBitmap = null;
                    } catch (IllegalStateException error2) {
                        error2.printStackTrace();
                        host.previewBitmap = null;
                    }
                    Bitmap bitmap = host.previewBitmap;
                    if (bitmap != null) {
                        // The name is JPEG_ plus System.currentTimeMillis plus .jpg, so a time of
                        // 1234 gives JPEG_1234.jpg.
                        String fileName = new StringBuilder("JPEG_").append(System.currentTimeMillis())
                                .append(".jpg").toString();
                        String savedFile = null;
                        OutputStream outputStream;
                        if (Build.VERSION.SDK_INT >= 29) {
                            Context applicationContext = host.getApplicationContext();
                            ContentResolver contentResolver = applicationContext != null ? applicationContext.getContentResolver() : null;
                            // If no resolver is available, or the MediaStore insert returns no
                            // URI, outputStream stays null: nothing is written, savedFile stays
                            // null, and the screen shows an error and finishes.
                            if (contentResolver != null) {
                                String dcimDir = Environment.DIRECTORY_DCIM;
                                File file = new File(dcimDir, "Lomographic");
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("_display_name", fileName);
                                contentValues.put("mime_type", "image/jpeg");
                                // On API 29 and above the folder is given as a path relative to
                                // the shared storage root, DCIM plus a subfolder, not as an
                                // absolute file.
                                contentValues.put("relative_path", String.valueOf(file));
                                Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                                outputStream = uri != null ? contentResolver.openOutputStream(uri) : null;
                            } else {
                                outputStream = null;
                            }
                        } else {
                            File externalStorageDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                            File albumDir = new File(externalStorageDirectory, "Lomographic");
                            if (!albumDir.exists()) {
                                // If the folder cannot be created, the FileOutputStream
                                // constructor below throws, and that exception leaves run through
                                // rethrow.
                                albumDir.mkdirs();
                            }
                            File imageFile = new File(albumDir, fileName);
                            Log.d("myFilePath", String.valueOf(imageFile));
                            savedFile = imageFile.toString();
                            outputStream = new FileOutputStream(imageFile);
                        }
                        if (outputStream != null) {
                            try {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                outputStream.flush();
                                outputStream.close();
                                Log.d("myFileFos", "Saved to Photos");
                                // On API 29 and above the MediaStore write yields no file path, so
                                // savedFile comes from saveBitmapToFile, which is handed the
                                // bitmap again; below 29 it already holds the DCIM path.
                                if (Build.VERSION.SDK_INT >= 29) {
                                    savedFile = host.saveBitmapToFile(bitmap);
                                }
                                Unit unit = Unit.INSTANCE;
                            } catch (Throwable throwable) {
                                try {
                                    throw throwable;
                                } finally {
                                    CloseableKt.closeFinally(outputStream, throwable);
                                }
                            }
                            // This closes a stream that was already closed above; a second close
                            // on a Closeable has no effect.
                            CloseableKt.closeFinally(outputStream, null);
                        }
                        savedPath.element = savedFile;
                        // The share step runs only when a path exists and the file is on disk;
                        // otherwise the error message is shown and the screen finishes, and mode 1
                        // never runs.
                        if (savedFile != null) {
                            String path = savedPath.element;
                            Intrinsics.checkNotNull(path);
                            if (new File(path).exists()) {
                                Uri shareUri;
                                // From API 24 a file URI may not be shared outside the app, so a
                                // content URI is built through FileProvider with the configured
                                // authority; older versions use a plain file URI.
                                if (Build.VERSION.SDK_INT >= 24) {
                                    String sharedPath = savedPath.element;
                                    Intrinsics.checkNotNull(sharedPath);
                                    shareUri = FileProvider.getUriForFile(host, AppConfig.providerAuthority, new File(sharedPath));
                                } else {
                                    String sharedPath = savedPath.element;
                                    Intrinsics.checkNotNull(sharedPath);
                                    shareUri = Uri.fromFile(new File(sharedPath));
                                }
                                host.shareUri = shareUri;
                                // A delay of 0 still queues mode 1 behind work already on the
                                // handler's queue instead of running it inline.
                                host.mainHandler.postDelayed(new SavePhotoRunnable(host, savedPath, 1), 0);
                                return;
                            }
                        }
                        AppUtils.showActivityMessage(host, String.valueOf(host.getString(R.string.something_went_wrong)));
                        host.finish();
                        return;
                    }
                    // Reached only when drawing the layout failed; the screen's runnable with mode
                    // 7 handles that case.
                    host.mainHandler.post(new FramesScreenRunnable(host, 7));
                    return;
                default:
                    NewFramesScreen owner = this.screen;
                    Ref.ObjectRef<String> pathRef = this.filePath;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(pathRef, "$filePath");
                    if (!owner.isFinishing()) {
                        Dialog dialog = owner.loaderDialog;
                        if (dialog != null && dialog.isShowing()) {
                            Dialog shownDialog = owner.loaderDialog;
                            Intrinsics.checkNotNull(shownDialog);
                            shownDialog.dismiss();
                        }
                    }
                    Bitmap preview = owner.previewBitmap;
                    if (preview != null) {
                        SaveRootBinding saveRoot = owner.saveRootMain;
                        if (saveRoot == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                            throw null;
                        }
                        saveRoot.saveImage.setImageBitmap(preview);
                    }
                    SaveRootBinding saveRootBinding = owner.saveRootMain;
                    if (saveRootBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                        throw null;
                    }
                    // The slide transition and the delayed action with mode 6 run only when the
                    // save panel is not yet visible; later runs only refresh the image and the
                    // message.
                    if (saveRootBinding.root.getVisibility() != View.VISIBLE) {
                        owner.beginSlideTransition();
                        SaveRootBinding visibleRoot = owner.saveRootMain;
                        if (visibleRoot == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                            throw null;
                        }
                        visibleRoot.root.setVisibility(View.VISIBLE);
                        owner.mainHandler.postDelayed(new FramesScreenAction(owner, 6), 1000);
                    }
                    AppUtils.showActivityMessage(owner, owner.getString(R.string.file_saved_in) + " " + pathRef.element);
                    try {
                        String scannedPath = pathRef.element;
                        // A null path becomes the string "null" through String.valueOf and is
                        // passed to the scanner as it is; scan errors are printed and ignored.
                        MediaScannerConnection.scanFile(owner, new String[]{String.valueOf(scannedPath != null ? new File(scannedPath) : null)}, null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AppUtils.collectGarbage();
                    // isSaved is set last, after the message and the scan, so it becomes true only
                    // once this step has run to the end.
                    owner.isSaved = true;
                    return;
            }
        } catch (Throwable error) {
            // Checked exceptions from the file and stream calls, such as FileNotFoundException,
            // leave run unwrapped through rethrow, since Runnable.run declares none.
            throw rethrow(error);
        }
    }
}
