package results;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.example.filters.activities.NewEditingScreen;

import app.dispatch.SwitchRunnable;

/**
 * Result of the editing screen's gallery pick (kind 2, the only kind): the picked picture goes to
 * SwitchRunnable case 2 on the screen's executor, which stores it as a file and adds it as a
 * sticker.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final NewEditingScreen screen;
    public final int kind;

    public ActivityResultHandler(NewEditingScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        Uri uri = data != null ? data.getData() : null;
        if (result.getResultCode() == Activity.RESULT_OK && uri != null) {
            screen.executor.execute(new SwitchRunnable(kind, screen, uri));
        }
    }
}
