/*
 * When the import activity returns OK with a URI, the URI is passed to the screen's executor
 * inside SwitchRunnable type 8, so the import work runs on that executor. Cancelled results and
 * results without data are ignored. The colour callback sets both the text colour and the hint
 * colour of the text input and stores the colour in textColor.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.databinding.StickerEditorBinding;
import app.dispatch.SwitchRunnable;
import com.example.filters.activities.NewFramesScreen;
import com.rtugeek.android.colorseekbar.OnColorChangeListener;

/**
 * Serves one screen in two roles: the result callback for the sticker import, and the colour
 * seek bar callback that applies a picked text colour.
 */
public final class StickerImportResultListener implements ActivityResultCallback, OnColorChangeListener {
    public final NewFramesScreen screen;

    public StickerImportResultListener(NewFramesScreen newFramesScreen) {
        this.screen = newFramesScreen;
    }

    @Override
    public void onActivityResult(Object obj) {
        Uri data;
        NewFramesScreen newFramesScreen = this.screen;
        ActivityResult activityResult = (ActivityResult) obj;
        // -1 is RESULT_OK
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            // A missing Intent and an Intent without a URI both give null, and then nothing is
            // imported.
            data = intent == null ? null : intent.getData();
            if (data != null) {
                // The log line runs right after the work is queued, before the import itself has
                // finished.
                newFramesScreen.executor.execute(new SwitchRunnable(8, newFramesScreen, data));
                Log.d("myImportSticker", "this is import Sticker");
            }
        }
    }

    @Override
    public void onColorChangeListener(int progress, int color) {
        NewFramesScreen newFramesScreen = this.screen;
        Log.i("TAG", "===progress:" + progress + "-color:" + color + "===");
        StickerEditorBinding stickerEditorBinding = newFramesScreen.mainBinding;
        // The text and the hint share the picked colour, so the input shows it whether it is empty
        // or filled.
        stickerEditorBinding.textInput.setTextColor(color);
        StickerEditorBinding stickerEditorBinding2 = newFramesScreen.mainBinding;
        stickerEditorBinding2.textInput.setHintTextColor(color);
        newFramesScreen.textColor = color;
    }
}
