/*
 * Handles three buttons of NewYearProScreen by action code. Code 0 selects plan 2, code 1 opens a
 * fixed web page through an ACTION_VIEW intent, and any other code closes the screen.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.filters.activities.NewYearProScreen;
import kotlin.jvm.internal.Intrinsics;

public final class NewYearProClickListener2 implements View.OnClickListener {

    public final NewYearProScreen screen;
    public final int action;

    public NewYearProClickListener2(NewYearProScreen newYearProScreen, int i3) {
        this.action = i3;
        this.screen = newYearProScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        NewYearProScreen newYearProScreen = this.screen;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(newYearProScreen, "this$0");
                newYearProScreen.selectPlan(2);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(newYearProScreen, "this$0");
                // startActivity throws ActivityNotFoundException when no app can handle the view
                // intent. The catch prints the error, so the click does nothing instead of
                // crashing.
                try {
                    newYearProScreen.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.vendor.example/usageterms")));
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(newYearProScreen, "this$0");
                newYearProScreen.finish();
                return;
        }
    }
}
