package com.example.sadiarao.filters;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

/**
 * Shared state of the older screens: one copy per process, so a value written by one screen or
 * adapter is what the next one reads.
 */
public class Common {
    /**
     * Downloaded filter, effect and overlay files are kept under this folder, and read back from it.
     */
    public static String SAVE_DIRECTORY = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.lomograph";

    // The last picture saved from the editor; the share actions send this file.
    public static Uri savedFilePath;

    // A copy of the editor's base picture, used when an overlay can't be downloaded.
    public static Bitmap assetBitmap;

    // The filter confirmed with the ok button, restored when a slider change is undone.
    public static int okPos;
    public static String filterforok;

    // Camera screen selections: photo/video row, filter tile and light-leak tile.
    public static int controlPos;
    public static int selectedCameraFilterPos;
    public static int selectedCameraFilterPos2;
}
