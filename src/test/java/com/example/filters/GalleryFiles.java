package com.example.filters;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Tiny files in the folder the camera saves to, as the gallery finds them. */
final class GalleryFiles {
    private GalleryFiles() {
    }

    /** A small JPEG (or, for another name, a few bytes) saved the given number of minutes in. */
    static File write(String name, int minute) throws IOException {
        File folder = CameraSteps.saveFolder();
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (name.endsWith(".jpg")) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                out.write(new byte[] {0, 0, 0, 24});
            }
        }
        file.setLastModified(1_700_000_000_000L + minute * 60_000L);
        return file;
    }
}
