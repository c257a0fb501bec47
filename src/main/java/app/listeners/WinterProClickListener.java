/*
 * Maps each click on WinterProScreen to one of three actions by the code passed in: 0 selects plan
 * 2, 1 opens the usage terms page with a view intent, and any other code finishes the activity.
 * Because the default branch closes the screen, an unexpected code behaves like the close button.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.example.filters.activities.WinterProScreen;

public final class WinterProClickListener implements View.OnClickListener {
    /**
     * Branch selector; unlike NewProClickListener, the default here closes the screen and the web
     * page is code 1.
     */
    public final int action;
    public final WinterProScreen screen;

    public WinterProClickListener(WinterProScreen screen, int i) {
        this.action = i;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                WinterProScreen winterScreen = screen;
                Intrinsics.checkNotNullParameter(winterScreen, "this$0");
                winterScreen.selectPlan(2);
                return;
            case 1:
                Context context = screen;
                Intrinsics.checkNotNullParameter(context, "this$0");
                // Exceptions from startActivity, such as when no app can show the page, are
                // printed and swallowed.
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.studio.example/usageterms")));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            default:
                Activity activity = screen;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
        }
    }
}
