/*
 * Routes one dialog button click to a main-screen action chosen by type. Types 0 and 2 close every
 * activity in the task with finishAffinity. Type 1 opens the app's own Play Store page with a VIEW
 * intent. Any other type passes a crop image source to the stored function.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.canhub.cropper.CropImageActivity;
import com.example.filters.activities.NewMainScreen;

/**
 * type picks the action and fixes target's class: 0 to 2 need a NewMainScreen, any other value a
 * Function1, or the cast throws ClassCastException.
 */
public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public MainDialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                NewMainScreen newMainScreen = (NewMainScreen) this.target;
                // Throws if target is null, before any action runs; each branch makes the same
                // check on its cast value.
                Intrinsics.checkNotNullParameter(newMainScreen, "this$0");
                newMainScreen.finishAffinity();
                return;

            case 1:
                NewMainScreen newMainScreen2 = (NewMainScreen) this.target;
                Intrinsics.checkNotNullParameter(newMainScreen2, "this$0");
                // The URL is built from the running package name, so it follows the installed app
                // id. startActivity throws ActivityNotFoundException if nothing can handle the
                // URI.
                newMainScreen2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder("https://play.google.com/store/apps/details?id=").append(newMainScreen2.getPackageName()).toString())));
                return;

            case 2:
                NewMainScreen newMainScreen3 = (NewMainScreen) this.target;
                Intrinsics.checkNotNullParameter(newMainScreen3, "this$0");
                newMainScreen3.finishAffinity();
                return;

            default:
                Function1 openSource = (Function1) this.target;
                Intrinsics.checkNotNullParameter(openSource, "$openSource");
                // The clicked index picks the source: 0 means camera, and every other index, such
                // as 1 or 2, means gallery.
                openSource.invoke(i == 0 ? CropImageActivity.Source.CAMERA : CropImageActivity.Source.GALLERY);
                return;
        }
    }
}
