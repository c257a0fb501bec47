/*
 * Handles clicks on the Black Friday offer screen, with one class serving three buttons. The
 * action code passed at construction picks the button. Each click acts on the stored screen: it
 * selects tab 1, opens the usage terms page with a VIEW intent, or finishes the screen.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.filters.activities.BlackFridayProScreen;

import kotlin.jvm.internal.Intrinsics;

public final class BlackFridayClickListener implements View.OnClickListener {
    public final BlackFridayProScreen screen;
    // 0: select the offer, 1: open the usage terms, otherwise: close the screen
    public final int action;

    public BlackFridayClickListener(BlackFridayProScreen blackFridayProScreen, int action) {
        this.action = action;
        this.screen = blackFridayProScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BlackFridayProScreen blackFridayProScreen = this.screen;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(blackFridayProScreen, "this$0");
                blackFridayProScreen.setSelectedTab(1);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(blackFridayProScreen, "this$0");
                // startActivity throws ActivityNotFoundException when no installed app can open
                // the link. The catch keeps the click from crashing the screen and only prints the
                // trace.
                try {
                    blackFridayProScreen.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.studio.example/usageterms")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            // Any action other than 0 or 1 closes the screen, so an unexpected code finishes the
            // screen rather than being ignored.
            default:
                Intrinsics.checkNotNullParameter(blackFridayProScreen, "this$0");
                blackFridayProScreen.finish();
                return;
        }
    }
}
