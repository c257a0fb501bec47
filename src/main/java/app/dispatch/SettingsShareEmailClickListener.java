/*
 * Handles two settings buttons by action code. Code 0 builds a plain-text share intent with a
 * subject and promotional text that links to the app's store page, and offers it through a
 * chooser. Any other code logs an analytics event and sends a feedback email. Both paths clear
 * AppConfig.s3Enabled first.
 */
package app.dispatch;

import android.content.Intent;
import android.view.View;

import app.feature.AppConfig;
import app.feature.AppUtils;
import app.feature.FeedbackMailer;
import com.example.filters.SettingsScreen;
import com.lomographic.vintage.camera.filters.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SettingsShareEmailClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsScreen screen;

    public SettingsShareEmailClickListener(SettingsScreen settingsScreen, int i) {
        this.action = i;
        this.screen = settingsScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StringBuilder o;
        int i = this.action;
        SettingsScreen settingsScreen = this.screen;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(settingsScreen, "this$0");
                AppConfig.s3Enabled = false;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "Lomograph");
                // The text is wrapped in newline-and-indent padding so that trimIndent removes the
                // blank first and last lines and the common indent.
                o = new StringBuilder("\n                    ").append("\nLOMOX is easy to use & reliable app that i use for crafting stunning images with its eye catching Filters & Effects.\n Get it for Free at\n\n").append("https://play.google.com/store/apps/details?id=");
                o.append(settingsScreen.getPackageName());
                o.append("\n                    ");
                intent.putExtra("android.intent.extra.TEXT", StringsKt.trimIndent(o.toString()));
                // A chooser lets the user pick the target app each time; its title comes from a
                // string resource.
                settingsScreen.startActivity(Intent.createChooser(intent, settingsScreen.getResources().getString(R.string.choose_one)));
                return;
            // Every action code except 0 lands here.
            default:
                Intrinsics.checkNotNullParameter(settingsScreen, "this$0");
                AppConfig.s3Enabled = false;
                AppUtils.logAnalyticsEvent(settingsScreen, "email_from_setting");
                FeedbackMailer.sendFeedbackEmail(settingsScreen);
                return;
        }
    }
}
