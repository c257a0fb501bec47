/*
 * Opens a mail app chosen by the user with a prefilled feedback message. A SENDTO intent with a
 * mailto URI carries a fixed recipient, a subject made of the app label and its version name, and
 * a body. The body is a prompt line followed by the app version, device brand and model, an
 * Android version label, the country when known, and AppConfig.feedbackText. The intent goes
 * through a chooser titled "Email via...".
 */
package app.feature;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.lomographic.vintage.camera.filters.R;

import java.util.Locale;

import base.HostActivity;

public final class FeedbackMailer {
    /**
     * Reassigned on every sendFeedbackEmail call before that method reads it.
     */
    public static String androidVersionName = "Android  5";

    public static final void sendFeedbackEmail(HostActivity hostActivity) {
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
        String subject;
        try {
            PackageManager packageManager = hostActivity.getPackageManager();
            // If the package lookup fails, the subject falls back to the app_name string alone,
            // with no version.
            subject = "Lomographic - " + packageManager.getPackageInfo(hostActivity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            String string = hostActivity.getString(R.string.app_name);
            subject = string;
        }
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        StringBuilder body = new StringBuilder();
        body.append("\n\n--Please write your question above this--\n");
        StringBuilder details = new StringBuilder();
        // From API 24 the country comes from the first locale of the current configuration,
        // unchanged; below that it comes from the default locale, lower-cased, e.g. "US" becomes
        // "us".
        String country = Build.VERSION.SDK_INT >= 24 ? hostActivity.getResources().getConfiguration().getLocales().get(0).getCountry() : Locale.getDefault().getCountry().toLowerCase(Locale.ROOT);
        // A failed lookup here only drops the version line from the body; the mail is still sent.
        try {
            PackageManager packageManager2 = hostActivity.getPackageManager();
            String appVersionName = packageManager2.getPackageInfo(hostActivity.getPackageName(), 0).versionName;
            details.append("Application Version: " + appVersionName + "\n");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        details.append("Brand: " + Build.BRAND + " (" + Build.MODEL + ")\nAndroid API: ");
        int sdkInt = Build.VERSION.SDK_INT;
        // Maps the API level to a major version label; any level not listed, above 33 or below 21,
        // gets the default label, e.g. 34 gives "Android 14".
        switch (sdkInt) {
            case 21:
            case 22:
                androidVersionName = "Android 5";
                break;
            case 23:
                androidVersionName = "Android 6";
                break;
            case 24:
            case 25:
                androidVersionName = "Android 7";
                break;
            case 26:
            case 27:
                androidVersionName = "Android 8";
                break;
            case 28:
                androidVersionName = "Android 9";
                break;
            case 29:
                androidVersionName = "Android 10";
                break;
            case 30:
                androidVersionName = "Android 11";
                break;
            case 31:
            case 32:
                androidVersionName = "Android 12";
                break;
            case 33:
                androidVersionName = "Android 13";
                break;
            default:
                androidVersionName = "Android 14";
                break;
        }
        details.append(androidVersionName);
        // A non-empty country adds a Country line before the feedback text; an empty one skips it.
        details.append((country.length() > 0 ? 1 : 0) != 0 ? "\nCountry: ".concat(country) + " \n FeedBack: \n " + AppConfig.feedbackText : "\n FeedBack: \n " + AppConfig.feedbackText);
        body.append(details.toString());
        intent.putExtra("android.intent.extra.TEXT", body.toString());
        hostActivity.startActivity(Intent.createChooser(intent, "Email via..."));
    }
}
