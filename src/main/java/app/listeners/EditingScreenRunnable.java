/*
 * Runs one of three UI steps for NewEditingScreen, chosen by the action code. Each step works on a
 * Kotlin ObjectRef box shared with the code that created the runnable. Action 0 hands the boxed
 * bitmap to the screen's executor for more processing. It shows the bitmap directly in the
 * background filter view instead when no adjustment is set or the hand-off throws. Action 1
 * completes a save: it fills the preview, dismisses the loader, reveals the save panel, schedules
 * a follow-up task and reloads the watermark. Any other action just shows the boxed bitmap.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.example.filters.activities.NewEditingScreen;
import com.lomographic.vintage.camera.filters.R;
import app.databinding.EditorScreenBinding;
import app.databinding.SaveRootBinding;
import app.feature.AppUtils;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;

public final class EditingScreenRunnable implements Runnable {
    public final int action;
    public final NewEditingScreen screen;
    /**
     * The boxed value's meaning depends on the action. It is a Bitmap for action 0 and the default
     * branch, and for action 1 it is the file path passed on to EditingBitmapTask.
     */
    public final Ref.ObjectRef holder;

    public EditingScreenRunnable(NewEditingScreen newEditingScreen, Ref.ObjectRef bitmapHolder, int i) {
        this.action = i;
        this.screen = newEditingScreen;
        this.holder = bitmapHolder;
    }

    @Override
    public final void run() {
        int i = this.action;
        Ref.ObjectRef holder = this.holder;
        NewEditingScreen newEditingScreen = this.screen;

        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(newEditingScreen, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$bitmap");
                // Only a positive adjustValue sends work to the executor. Zero or a negative value
                // shows the unprocessed bitmap right away.
                if (newEditingScreen.adjustValue > 0.0f) {
                    try {
                        // ScreenTaskRunnable with action 1 receives the same box. If scheduling it
                        // throws, OutOfMemoryError included, garbage collection is requested and
                        // the plain bitmap is shown in its place.
                        newEditingScreen.executor.execute(new ScreenTaskRunnable(newEditingScreen, holder, 1));
                        return;
                    } catch (OutOfMemoryError e3) {
                        e3.printStackTrace();
                        AppUtils.collectGarbage();
                        EditorScreenBinding editorScreenBinding = newEditingScreen.mainBinding;
                        if (editorScreenBinding != null) {
                            editorScreenBinding.bgFilter.setImageBitmap((Bitmap) holder.element);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                            throw null;
                        }
                    } catch (Exception e6) {
                        e6.printStackTrace();
                        AppUtils.collectGarbage();
                        EditorScreenBinding editorScreenBinding2 = newEditingScreen.mainBinding;
                        if (editorScreenBinding2 != null) {
                            editorScreenBinding2.bgFilter.setImageBitmap((Bitmap) holder.element);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                            throw null;
                        }
                    }
                }
                EditorScreenBinding editorScreenBinding3 = newEditingScreen.mainBinding;
                if (editorScreenBinding3 != null) {
                    editorScreenBinding3.bgFilter.setImageBitmap((Bitmap) holder.element);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
            case 1:
                Intrinsics.checkNotNullParameter(newEditingScreen, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$filePath");
                // The preview is set only when a saved bitmap exists. A null savedBitmap leaves
                // the preview unchanged, but the remaining save steps still run.
                Bitmap bitmap = newEditingScreen.savedBitmap;
                if (bitmap != null) {
                    SaveRootBinding saveRootBinding = newEditingScreen.saveRootMain;
                    if (saveRootBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                        throw null;
                    }
                    saveRootBinding.savedPreview.setImageBitmap(bitmap);
                }
                // The loader is dismissed only while the activity is not finishing and the dialog
                // is showing. This avoids calling dismiss on a window that is already going away.
                if (!newEditingScreen.isFinishing()) {
                    Dialog dialog = newEditingScreen.svgLoaderDialog;
                    if (dialog != null && dialog.isShowing()) {
                        Dialog dialog2 = newEditingScreen.svgLoaderDialog;
                        Intrinsics.checkNotNull(dialog2);
                        dialog2.dismiss();
                    }
                }
                SaveRootBinding saveRootBinding2 = newEditingScreen.saveRootMain;
                if (saveRootBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                    throw null;
                } else if (saveRootBinding2.root.getVisibility() != View.VISIBLE) {
                    newEditingScreen.applySlideTransition();
                    SaveRootBinding saveRootBinding3 = newEditingScreen.saveRootMain;
                    if (saveRootBinding3 != null) {
                        saveRootBinding3.root.setVisibility(View.VISIBLE);
                        // EditingBitmapTask with action 1 runs on the main handler 1000 ms after
                        // the panel appears, and it receives the same path box.
                        newEditingScreen.mainHandler.postDelayed(new EditingBitmapTask(newEditingScreen, holder, 1), 1000L);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                        throw null;
                    }
                }
                // When the watermark is enabled, requestLayout is called and its image is reloaded
                // through Glide. Any exception is only printed, so the save flow goes on.
                if (newEditingScreen.watermarkVisible) {
                    try {
                        EditorScreenBinding editorScreenBinding4 = newEditingScreen.mainBinding;
                        if (editorScreenBinding4 != null) {
                            ImageView imageView = editorScreenBinding4.waterMark;
                            imageView.requestLayout();
                            Glide.with(newEditingScreen).load(R.drawable.splash_icon_cross).into(imageView);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                            throw null;
                        }
                    } catch (Exception e7) {
                        e7.printStackTrace();
                    }
                }
                // Garbage collection is requested at the end of every save completion, whether or
                // not the preview or watermark steps ran.
                AppUtils.collectGarbage();
                return;
            default:
                // Default action: shows the boxed value as a Bitmap in the background filter view,
                // with no processing.
                Intrinsics.checkNotNullParameter(newEditingScreen, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$blurVal");
                EditorScreenBinding editorScreenBinding5 = newEditingScreen.mainBinding;
                if (editorScreenBinding5 != null) {
                    editorScreenBinding5.bgFilter.setImageBitmap((Bitmap) holder.element);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
        }
    }
}
