package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.example.filters.activities.NewProScreen;

/**
 * Click listeners used on the new Pro screen.
 *
 * <p>The `kind` flag selects which action to perform when a view is clicked:
 * case 0 calls {@link NewProScreen}'s openScreen(2), any other kind opens the
 * usage terms page in a browser.
 */
public final class ProScreenClickListener implements View.OnClickListener {
    public final int kind;
    public final NewProScreen screen;

    public ProScreenClickListener(NewProScreen screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 opens screen 2; any other kind opens the usage terms page.
        switch (this.kind) {
            case 0:
                NewProScreen screen = this.screen;
                Intrinsics.checkNotNullParameter(screen, "this$0");

                screen.openScreen(2);
                break;

            default:
                /*
                 * When clicked, this launches the external usage terms page.
                 */
                Context context = this.screen;
                Intrinsics.checkNotNullParameter(context, "this$0");
                // The catch stops a failed launch, such as no app handling ACTION_VIEW, from
                // crashing the click. Only the stack trace is printed.
                try {
                    context.startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.company.example/usageterms")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
