/*
 * Records "Too Slow" as the feedback reason on the download screen. The click hides the feedback
 * layout, highlights the slow button and stores the reason under key 1 of feedbackMap.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.example.filters.activities.DownloadTextToImageAi;

import kotlin.jvm.internal.Intrinsics;

public final class TooSlowClickListener implements View.OnClickListener {
    public final LinearLayout feedbackLayout;
    public final DownloadTextToImageAi activity;
    public final Button slowButton;

    public TooSlowClickListener(LinearLayout linearLayout, DownloadTextToImageAi downloadTextToImageAi, Button button) {
        this.feedbackLayout = linearLayout;
        this.activity = downloadTextToImageAi;
        this.slowButton = button;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LinearLayout linearLayout = this.feedbackLayout;
        DownloadTextToImageAi downloadTextToImageAi = this.activity;
        Button button = this.slowButton;
        // The activity comes from the constructor and is checked here, so a null activity fails at
        // click time rather than at construction.
        Intrinsics.checkNotNullParameter(downloadTextToImageAi, "this$0");
        linearLayout.setVisibility(View.GONE);
        Intrinsics.checkNotNullExpressionValue(button, "btnSlow");
        downloadTextToImageAi.highlightButton(button);
        downloadTextToImageAi.feedbackMap.put(1, "Too Slow");
        // Removing keys 2 and 3 after putting key 1 keeps a single reason. SavedImageClickListener
        // follows the same rule for key 2 with "offensive".
        downloadTextToImageAi.feedbackMap.remove(2);
        downloadTextToImageAi.feedbackMap.remove(3);
    }
}
