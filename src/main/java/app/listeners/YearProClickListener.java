/*
 * Click handler for the yearly pro screen: type 0 selects plan 1, type 1 opens the privacy policy
 * page in a viewing app, and any other type starts NewProScreen.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.filters.activities.NewProScreen;
import com.example.filters.activities.NewYearProScreen;

public final class YearProClickListener implements View.OnClickListener {

    public final NewYearProScreen screen;
    public final int type;

    public YearProClickListener(NewYearProScreen screen, int type) {
        this.type = type;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                screen.selectPlan(1);
                break;
            case 1:
                // 打开隐私政策页面
                Context context = screen;
                // startActivity throws when no app handles the view intent; the catch prints it,
                // so the click does nothing instead of crashing.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.app-maker.example/privacy"));
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                // 打开订阅页面
                Context context1 = screen;
                // This screen is not finished here, so going back from NewProScreen returns to it.
                context1.startActivity(new Intent(context1, NewProScreen.class));
                break;
        }
    }
}
