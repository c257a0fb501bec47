/*
 * One click listener serves several views of the Black Friday offer screen, and the action code
 * passed to the constructor picks the behaviour: 0 selects plan 2, 1 opens a fixed web page
 * through an ACTION_VIEW intent, and any other code launches NewProScreen.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.filters.activities.BlackFridayProScreen;
import com.example.filters.activities.NewProScreen;

public final class BlackFridayClickListener2 implements View.OnClickListener {
    public final int action;
    public final BlackFridayProScreen activity;

    public BlackFridayClickListener2(BlackFridayProScreen activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case  0:
                final BlackFridayProScreen activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.selectPlan(2);

                return;
            case 1:
                Context context = this.activity;
                Intrinsics.checkNotNullParameter(context, "this$0");
                // The launch is wrapped because the device may have no app that handles the
                // intent; the exception is only printed, so the click then has no visible effect.
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://www.app-maker.example/privacy")));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            default:
                Context context2 = this.activity;
                Intrinsics.checkNotNullParameter(context2, "this$0");

                // Every code other than 0 and 1 lands here, so an unknown code still opens
                // NewProScreen.
                Intent intent = new Intent(context2, NewProScreen.class);
                context2.startActivity(intent);
        }
    }
}
