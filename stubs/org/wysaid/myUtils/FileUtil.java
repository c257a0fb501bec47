package org.wysaid.myUtils;

import android.os.Environment;

import java.io.File;

/**
 * Stand-in for android-gpuimage-plus' FileUtil (org.wysaid is not served): the folder the camera
 * screens keep their files in, under external storage.
 */
public final class FileUtil {
    private FileUtil() {
    }

    public static String getPath() {
        File folder = new File(Environment.getExternalStorageDirectory(), "libCGE");
        if (!folder.isDirectory()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath();
    }
}
