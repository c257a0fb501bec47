package com.example.filters.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.example.filters.Screens;

import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

/** The steps the editor's tests share: reaching the editor from the home screen, and waiting. */
final class EditorSteps {
    private EditorSteps() {
    }

    /**
     * Starts the app, taps the home screen's gallery button and answers the system picker with a
     * small photo of one colour; returns the editor the app opens for it.
     */
    static NewEditingScreen openEditor(int color) throws Exception {
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        return openEditor(photo);
    }

    /** As openEditor(color), for the given photo. */
    static NewEditingScreen openEditor(Bitmap photo) throws Exception {
        NewMainScreen home = (NewMainScreen) Screens.startApp();
        Screens.installGallery();
        home.mainBinding.galleryButton.performClick();
        answerPicker(home, photo);
        NewEditingScreen editor = Screens.next(NewEditingScreen.class);
        Screens.nextIntent(); // the picker's
        waitFor(() -> editor.categoryAdapter.getItemCount() > 0);
        return editor;
    }

    /** The system picker, started for a result by host, answers with the photo. */
    static void answerPicker(Activity host, Bitmap photo) throws IOException {
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        File file = new File(host.getCacheDir(), "photo" + System.nanoTime() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Taps the row at position of a list on the screen. */
    static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Screens.settle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) {
            throw new AssertionError("no row " + position + " shown in " + list);
        }
        row.itemView.performClick();
    }

    /**
     * Runs the main looper until the work the app handed to its background threads (downloads,
     * filters, saving) has come back and done, failing after 10 s.
     */
    static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        Screens.settle();
    }
}
