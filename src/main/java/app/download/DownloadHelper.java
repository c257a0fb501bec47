/*
 * Both public methods follow the same steps. First fetch reads the whole response into memory,
 * then fileName picks a name from the URL's last segment, and finally the bytes are written in one
 * go. The external save, from API 29 on, inserts a MediaStore row under DCIM/Lomographic and
 * streams into it, deleting that row if writing fails; on older versions it writes to the public
 * DCIM folder directly. Every IOException is logged and turned into a null result.
 */
package app.download;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a picture the AI services made, by its URL, into the public DCIM/Lomographic album
 * (saving) or into a folder of the app's cache (sharing). Blocking: callers run it off the main
 * thread. Each answers the saved file's path (or, from API 29, its MediaStore URI), or null when
 * the picture could not be fetched or written.
 */
public final class DownloadHelper {
    private DownloadHelper() {
    }

    /**
     * The name gets a Lomo_ prefix plus the current milliseconds, so repeated saves of one URL
     * stay distinct: .../3/0.png saved at millisecond 123 becomes Lomo_123_0.png.
     */
    public static String downloadFileExternal(Context context, String url) {
        if (url == null) {
            return null;
        }
        try {
            byte[] bytes = fetch(url);
            String name = "Lomo_" + System.currentTimeMillis() + "_" + fileName(url);
            if (Build.VERSION.SDK_INT >= 29) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType(name));
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Lomographic");
                // insert creates the gallery row before any bytes exist, so each later failure
                // deletes that row again rather than leaving an empty entry behind.
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return null;
                }
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    if (out == null) {
                        resolver.delete(uri, null, null);
                        return null;
                    }
                    out.write(bytes);
                } catch (IOException e) {
                    resolver.delete(uri, null, null);
                    // Rethrown after the cleanup so the outer catch logs it and answers null.
                    throw e;
                }
                return uri.toString();
            }
            File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Lomographic");
            // mkdirs returns false both on failure and when the folder already exists, so
            // isDirectory separates the two cases; null is returned only when the folder is
            // missing and cannot be made.
            if (!album.mkdirs() && !album.isDirectory()) {
                return null;
            }
            File file = new File(album, name);
            write(file, bytes);
            return file.getPath();
        } catch (IOException e) {
            Log.e("DownloadHelper", "Saving " + url + " failed", e);
            return null;
        }
    }

    /**
     * Unlike the external save, the name is just the URL's last segment. Fetching the same URL
     * twice into one folder therefore overwrites the earlier file, because FileOutputStream
     * truncates it.
     */
    public static String downloadFileToFolder(Context context, String url, String folderName) {
        if (url == null) {
            return null;
        }
        try {
            byte[] bytes = fetch(url);
            File folder = new File(context.getCacheDir(), folderName);
            if (!folder.mkdirs() && !folder.isDirectory()) {
                return null;
            }
            File file = new File(folder, fileName(url));
            write(file, bytes);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e("DownloadHelper", "Fetching " + url + " failed", e);
            return null;
        }
    }

    private static byte[] fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status outside 200 to 299 is an error: a 404 gives 404 / 100 = 4, which is not
            // 2, so an IOException follows. getResponseCode also sends the request.
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Reads in 8 KB chunks until read returns -1. Because the body is held in memory
                // before any file is opened, a broken transfer leaves no partial file.
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
                return out.toByteArray();
            }
        } finally {
            // Runs on success and on every exception, so the connection is always released.
            connection.disconnect();
        }
    }

    private static void write(File file, byte[] bytes) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    /** The URL's last path segment, e.g. "0.png" for http://host/generated/3/0.png. */
    private static String fileName(String url) {
        String path = Uri.parse(url).getLastPathSegment();
        // No segment or an empty one falls back to image.png, and a segment without a dot gets
        // .png added. For example, .../img?x=1 yields img, since the query is not part of the
        // path, and then img.png.
        if (path == null || path.isEmpty()) {
            return "image.png";
        }
        return path.contains(".") ? path : path + ".png";
    }

    private static String mimeType(String name) {
        // Only .png and .webp are recognised; any other ending, including .jpg or none at all, is
        // labeled image/jpeg.
        String lower = name.toLowerCase();
        return lower.endsWith(".png") ? "image/png" : lower.endsWith(".webp") ? "image/webp" : "image/jpeg";
    }
}
