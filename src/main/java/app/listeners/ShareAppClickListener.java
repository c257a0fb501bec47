/*
 * Handles a dialog button on the main screen by opening the Play Store details page for the app's
 * own package through an ACTION_VIEW intent.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.example.filters.activities.NewMainScreen;

public final class ShareAppClickListener implements DialogInterface.OnClickListener {
    public final NewMainScreen _entryPoint;

    public ShareAppClickListener(NewMainScreen newMainScreen) {
        this._entryPoint = newMainScreen;
    }

    // Opens the app's Play Store page.
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The package name is read from the context at run time, so the link follows the installed
        // application id; the button index is ignored.
        Context context = this._entryPoint;
        context.startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse(new StringBuilder("https://play.google.com/store/apps/details?id=")
                        .append(context.getPackageName()).toString())));
    }
}
