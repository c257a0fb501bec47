package app.listeners;

import android.content.SharedPreferences;

import app.databinding.AiScreenBinding;
import app.billing.StyleAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.example.filters.App;
import com.example.filters.activities.NewAIScreen;
import com.example.filters.models.NewAIStyleModel;
import com.lomographic.vintage.camera.filters.R;

import java.util.ArrayList;

/**
 * Small runnables used by [NewAIScreen] to update its UI state.
 *
 * Kind 0 ends a generation: it hides the loading UI and either spends one AI
 * credit or shows an error message. Any other kind shows the first style's
 * title and refills the style adapter.
 */
public final class NewAIUpdateRunnable implements Runnable {
    /**
     * Which runnable behavior to run.
     */
    public final int kind;

    /**
     * The owning [NewAIScreen] activity that these runnables update.
     */
    public final NewAIScreen screen;

    public NewAIUpdateRunnable(int kind, NewAIScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void run() {
        /*
         * When posted, this runs a tiny, quick UI update depending on the kind field.
         */
        switch (this.kind) {
            case 0:
                NewAIScreen screen = this.screen;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                // Flags are cleared before the result check, so loading hides on both success and
                // failure.
                screen.isGenerating = false;
                screen.setLoadingVisible(false);
                // A credit is spent only when at least one result URL exists. A failed generation
                // leaves the count unchanged.
                if (screen.resultUrls.size() > 0) {
                    // Example: 5 credits become 4, stored under "aiCredits" in the "Lomograph"
                    // prefs.
                    int creditCount = screen.creditCount - 1;
                    screen.creditCount = creditCount;
                    SharedPreferences.Editor edit = App.instance
                            .getSharedPreferences("Lomograph", 0).edit();
                    Intrinsics.checkNotNullExpressionValue(edit, "context.getSharedPrefere\u2026_PRIVATE\n        ).edit()");
                    edit.putInt("aiCredits", creditCount);
                    edit.apply();
                    // The field is updated before the text refresh.
                    screen.updateCreditText();
                    return;
                } else {
                    String string = screen.getString(R.string.something_went_wrong);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.something_went_wrong)");
                    screen.showMessage(string);
                    return;
                }

            default:
                NewAIScreen screen2 = this.screen;
                Intrinsics.checkNotNullParameter(screen2, "this$0");
                AiScreenBinding aiScreenBinding = screen2.binding;
                if (aiScreenBinding != null) {
                    // styleList must not be empty here, or get(0) throws
                    // IndexOutOfBoundsException.
                    aiScreenBinding.titleText.setText(screen2.styleList.get(0).getTitle());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                StyleAdapter styleAdapter = screen2.styleAdapter;
                // Without a style adapter the title is still set but the list is not refilled.
                if (styleAdapter != null) {
                    ArrayList<NewAIStyleModel> arrayList = screen2.styleList;
                    Intrinsics.checkNotNullParameter(arrayList, "categoryName");
                    // Contents are replaced, not appended, and itemCount is kept equal to the new
                    // list size.
                    if (!styleAdapter.styles.isEmpty()) {
                        styleAdapter.styles.clear();
                    }
                    styleAdapter.styles.addAll(arrayList);
                    styleAdapter.itemCount = arrayList.size();
                    styleAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
