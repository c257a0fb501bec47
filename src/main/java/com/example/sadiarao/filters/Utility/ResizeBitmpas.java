package com.example.sadiarao.filters.Utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Decodes a picture file at a reduced size for the older editing screen (CapturedImage).
 */
public class ResizeBitmpas {

    // Halving stops once a further halving would take either side below this.
    private static final int REQUIRED_SIZE = 1548;

    /** The picture in file, decoded at the largest power-of-two reduction that keeps both sides at least REQUIRED_SIZE; null if it can't be read. */
    public static Bitmap decodeFile(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        int scale = 1;
        while (bounds.outWidth / scale / 2 >= REQUIRED_SIZE && bounds.outHeight / scale / 2 >= REQUIRED_SIZE) {
            scale *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }
}
