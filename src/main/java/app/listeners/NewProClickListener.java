/*
 * Handles three kinds of click on NewProScreen by action code: 0 closes the screen, 1 selects plan
 * 3, and any other code opens the privacy page in whichever app handles a view intent.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.example.filters.activities.NewProScreen;

public final class NewProClickListener implements View.OnClickListener {
    /**
     * 0 and 1 are explicit; every other value takes the privacy-page branch.
     */
    public final int action;
    public final NewProScreen screen;

    public NewProClickListener(NewProScreen screen, int i) {
        this.action = i;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Activity activity = screen;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 1:
                NewProScreen proScreen = screen;
                Intrinsics.checkNotNullParameter(proScreen, "this$0");
                proScreen.selectPlan(3);
                return;
            default:
                Context context = screen;
                Intrinsics.checkNotNullParameter(context, "this$0");
                // If no app can handle the intent, startActivity throws ActivityNotFoundException;
                // it is caught and printed, so the tap is ignored instead of crashing.
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://www.studio.example/privacy")));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
        }
    }
}
