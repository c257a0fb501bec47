package storage;

import android.os.Environment;

import java.io.File;

/**
 * Where the camera screen keeps its output. CameraDemoActivity builds outputPath once, from
 * baseDir and folderName, and falls back to defaultPath when that folder cannot be made.
 */
public final class StorageDirs {
    public static final File baseDir = Environment.getExternalStorageDirectory();
    public static final String folderName = ".lomograph";
    public static final String defaultPath = baseDir.getAbsolutePath();
    public static String outputPath;

    private StorageDirs() {
    }
}
