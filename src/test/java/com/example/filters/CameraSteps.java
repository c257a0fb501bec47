package com.example.filters;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.filters.activities.NewMainScreen;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.function.BooleanSupplier;

import app.camera.CameraState;
import app.feature.AppConfig;

/** The steps of the analog camera that several tests take: open it from the home screen, take a photo. */
public final class CameraSteps {
    private CameraSteps() {
    }

    /**
     * The camera's selection lives in static fields, and the FileProvider keeps the folders it
     * shares from in a static cache: as in a fresh process before the camera first opens. The
     * tests share one process (each with folders of its own), so each starts from there.
     */
    public static void freshProcess() {
        CameraState.filterPosition = 0;
        CameraState.subFilterPosition = 0;
        CameraState.lightLeakIndex = 0;
        CameraState.cameraMode = 0;
        AppConfig.dateStampOff = true;
        Screens.forgetFileProviderFolders();
    }

    /** Home screen, camera button (the camera permission granted), the camera screen. */
    public static CameraDemoActivity openCamera() {
        freshProcess();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        NewMainScreen home = (NewMainScreen) Screens.startApp();
        home.mainBinding.cameraButton.performClick();
        Screens.settle();
        return Screens.next(CameraDemoActivity.class);
    }

    /** The item of the filter list at that adapter position. */
    public static View filterItem(CameraDemoActivity camera, int position) {
        RecyclerView.ViewHolder holder = camera.filterRecycler.findViewHolderForAdapterPosition(position);
        return holder.itemView;
    }

    /**
     * A tap on the selected filter takes the photo; the camera hands it to its executor, which
     * saves it and opens the preview. Returns the intent of the screen the camera opened.
     */
    public static Intent takePhoto(CameraDemoActivity camera) throws InterruptedException {
        filterItem(camera, CameraState.filterPosition).performClick();
        Screens.settle();
        camera.executorService.shutdown();
        assertTrue(camera.executorService.awaitTermination(10, SECONDS));
        Screens.settle();
        return Screens.nextIntent();
    }

    /**
     * Work the app does on its own threads (Glide's decoding, downloads) ends on the main thread:
     * runs the main looper until that end is seen, for at most 10 s.
     */
    public static void awaitMain(BooleanSupplier done) {
        long end = System.nanoTime() + SECONDS.toNanos(10);
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Waits until Glide shows a picture in the view. */
    public static void awaitImage(ImageView view) {
        awaitMain(() -> view.getDrawable() != null);
    }

    /** The folder the camera saves its photos in. */
    public static File saveFolder() {
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(".lomograph"), "saveData");
    }
}
