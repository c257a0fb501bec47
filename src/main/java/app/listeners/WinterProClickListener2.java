/*
 * Click handler for the winter pro screen. Action 0 selects plan 1, action 1 opens a fixed web
 * page through an ACTION_VIEW intent, and any other action opens NewProScreen.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.filters.activities.NewProScreen;
import com.example.filters.activities.WinterProScreen;

public final class WinterProClickListener2 implements View.OnClickListener {
    public final int action;
    public final WinterProScreen screen;

    public WinterProClickListener2(WinterProScreen winterProScreen, int i) {
        this.action = i;
        this.screen = winterProScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                WinterProScreen this$0 = this.screen;
                // Only selects the plan; no purchase starts from this click.
                this$0.selectPlan(1);
                return;
            case 1:
                WinterProScreen this$02 = this.screen;
                try {
                    // If no app can handle the VIEW intent, startActivity throws
                    // ActivityNotFoundException; the catch prints the stack trace, and the click
                    // has no other effect.
                    this$02.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://www.appmaker.example/privacy")));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                WinterProScreen this$03 = this.screen;
                Intent intent = new Intent(this$03, NewProScreen.class);
                // The winter screen is not finished here, so it stays beneath NewProScreen on the
                // back stack.
                this$03.startActivity(intent);
                return;
        }
    }
}
