/*
 * Handles settings screen clicks, with the constructor's action code choosing the branch. Code 0
 * closes the screen. Code 1 opens the usage terms page in a browser. Every other code either
 * starts an in-app review once or opens the store listing. Codes 1 and above first clear
 * AppConfig.s3Enabled.
 */
package app.dispatch;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import app.feature.AppConfig;
import app.feature.AppUtils;
import app.feature.ReviewRequester;
import app.imaging.BitmapUtils;
import com.example.filters.SettingsScreen;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsActionClickListener implements View.OnClickListener {
    /**
     * Fixed per listener, so each button gets its own instance with its own code.
     */
    public final int action;
    public final SettingsScreen screen;

    public SettingsActionClickListener(SettingsScreen settingsScreen, int i) {
        this.action = i;
        this.screen = settingsScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        SettingsScreen settingsScreen = this.screen;
        switch (i) {
            case 0:
                // Throws if the screen reference is null, before any branch runs.
                Intrinsics.checkNotNullParameter(settingsScreen, "this$0");
                settingsScreen.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(settingsScreen, "this$0");
                AppConfig.s3Enabled = false;
                try {
                    // A missing handler for the VIEW intent is caught and printed, so the click
                    // just does nothing.
                    settingsScreen.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.vendor.example/usageterms")));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(settingsScreen, "this$0");
                AppConfig.s3Enabled = false;
                // The review prompt runs only while the stored value is exactly "0". Saving "true"
                // means a second click falls through to the store page; for example, "0" leads to
                // the review, and the next click sees "true" and goes to the store.
                if (Intrinsics.areEqual(AppUtils.getStringPref("inAppReview"), "0")) {
                    Log.d("myInAppReView", "Dialog Show");
                    AppUtils.saveStringPref("inAppReview", "true");
                    ReviewRequester.requestReview(settingsScreen, new BitmapUtils());
                    return;
                }
                // Logged before the store intent is started, so the event is recorded even if the
                // launch fails.
                AppUtils.logAnalyticsEvent(settingsScreen, "rate_from_setting");
                // Wrapped in try like the terms page, so a missing handler for the market URI is printed.
                try {
                    settingsScreen.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + settingsScreen.getPackageName())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
