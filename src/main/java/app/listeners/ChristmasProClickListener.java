/*
 * Handles clicks for three controls on a ChristmasProScreen, chosen by the mode given at
 * construction: 0 selects option 2, 1 opens the usage-terms web page in an outside viewer, and any
 * other value closes the screen. The screen reference is checked for null on every click before it
 * is used.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.example.filters.activities.ChristmasProScreen;

public final class ChristmasProClickListener implements View.OnClickListener {
    public final int mode;
    public final ChristmasProScreen screen;

    public ChristmasProClickListener(ChristmasProScreen screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ChristmasProScreen optionHost = this.screen;
                Intrinsics.checkNotNullParameter(optionHost, "this$0");
                optionHost.selectOption(2);
                return;
            case 1:
                Context termsContext = this.screen;
                Intrinsics.checkNotNullParameter(termsContext, "this$0");
                // startActivity throws when no installed app can handle ACTION_VIEW for the web
                // URI; the exception is only printed, so the click then does nothing visible.
                try {
                    termsContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.publisher.example/usageterms")));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                Activity closingActivity = this.screen;
                Intrinsics.checkNotNullParameter(closingActivity, "this$0");
                closingActivity.finish();
                return;
        }
    }
}
