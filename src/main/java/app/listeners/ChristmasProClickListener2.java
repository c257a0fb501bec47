/*
 * Handles taps on the Christmas offer screen, with one listener class serving three buttons chosen
 * by the index passed in. Index 0 selects plan 1 on the screen, index 1 opens the privacy page in
 * a browser, and any other index opens the regular pro screen.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.filters.activities.ChristmasProScreen;
import com.example.filters.activities.NewProScreen;

public final class ChristmasProClickListener2 implements View.OnClickListener {
    /**
     * Only 0 and 1 pick fixed actions; every other value falls to the default branch.
     */
    public final int actionIndex;
    public final ChristmasProScreen screen;

    public ChristmasProClickListener2(ChristmasProScreen screen, int actionIndex) {
        this.actionIndex = actionIndex;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionIndex) {
            case 0:
                this.screen.selectPlan(1);
                break;
            case 1:
                // If no app can handle the view intent, startActivity throws; the exception is
                // logged and the tap does nothing.
                try {
                    this.screen.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("http://www.studio.example/privacy")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                this.screen.startActivity(new Intent(this.screen, NewProScreen.class));
                break;
        }
    }
}
