package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import app.feature.AppConfig;

/**
 * Shares one saved photo or video with the system chooser. The path is a file path (shared through
 * the app's FileProvider) or a content URI.
 */
public final class ShareUtils {
    private ShareUtils() {
    }

    public static void shareFile(Context context, String path) {
        Uri uri = path.startsWith("content:")
                ? Uri.parse(path)
                : FileProvider.getUriForFile(context, AppConfig.providerAuthority, new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        String type = path.startsWith("content:") ? context.getContentResolver().getType(uri) : null;
        intent.setType(type != null ? type : (path.toLowerCase().endsWith(".mp4") ? "video/*" : "image/*"));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Share File"));
    }
}
