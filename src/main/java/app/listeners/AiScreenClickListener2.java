/*
 * Dispatches clicks on the AI generation screen by the action code fixed at construction, so one
 * listener class serves several buttons of the same NewAIScreen. Action 0 leaves the screen,
 * sometimes after an interstitial ad. Action 1 picks two variations. Action 2 hides the keyboard
 * and reveals the model panel. Any other code checks the prompt and the credit state and then
 * generates an image, sends the user to the pro flow, or shows an ad first. Every branch reads and
 * writes the screen's own fields and view bindings, so the screen must have set its bindings
 * before any click arrives.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import ads.AdManager;
import app.ads.BillingManager;
import com.example.filters.activities.AiProScreen;
import com.example.filters.activities.NewAIScreen;
import com.lomographic.vintage.camera.filters.R;
import app.databinding.AiModelBinding;
import app.databinding.AiScreenBinding;
import app.feature.AppConfig;
import app.feature.AppUtils;
import prefs.PrefsHolder;
import app.config.RemoteConfig;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Holds no state of its own beyond the target screen and the action code. Any action value other
 * than 0, 1 or 2, negative values included, falls to the generate branch.
 */
public final class AiScreenClickListener2 implements View.OnClickListener {

    public final NewAIScreen screen;
    /**
     * Selects the branch in onClick. It is set once by the constructor and never changed.
     */
    public final int action;

    public AiScreenClickListener2(int i3, NewAIScreen newAIScreen) {
        this.action = i3;
        this.screen = newAIScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        int i = this.action;
        NewAIScreen this$0;
        switch (i) {
            // Back action. Purchasers leave at once. Others see an interstitial only when the
            // remote flag is on and the ad-free build preference is off; otherwise the screen
            // finishes directly.
            case 0:
                this$0 = this.screen;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Context appContext = BillingManager.context;
                if (BillingManager.isPurchased()) {
                    this$0.finish();
                } else {
                    PrefsHolder prefsHolder = RemoteConfig.prefsHolder;
                    // If remote config has not yet created its preferences holder, no ad is
                    // attempted and the screen finishes.
                    if (prefsHolder != null) {
                        SharedPreferences prefs = prefsHolder.preferences;
                        Intrinsics.checkNotNull(prefs);
                        if (prefs.getBoolean("backFromAiScreenInterstitialAd_RemoteFlag", false) && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                            // The ad dialog is made visible before the ad loads, and NewAICallback
                            // receives the ad outcome. The return keeps finish() from running here
                            // while the ad is pending.
                            this$0.setAdDialogVisible(true);
                            AdManager.instance.loadAndShowInterstitial(this$0, new NewAICallback(this$0));
                            return;
                        }
                    }
                    this$0.finish();
                }
                return;
            case 1:
                this$0 = this.screen;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Stores 2 as the screen's variation count, then highlightCard marks card2 as the
                // selected card.
                this$0.variationCount = 2;
                AiScreenBinding aiScreenBinding = this$0.binding;
                if (aiScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CardView card2 = aiScreenBinding.card2;
                Intrinsics.checkNotNullExpressionValue(card2, "binding.card2");
                this$0.highlightCard(card2);
                return;
            case 2:
                this$0 = this.screen;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                String[] permissions = AppUtils.requiredPermissions;
                AiScreenBinding aiScreenBinding2 = this$0.binding;
                if (aiScreenBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText editText = aiScreenBinding2.promptInput;
                Intrinsics.checkNotNullExpressionValue(editText, "binding.editTextText");
                // The keyboard is hidden and the prompt loses focus first. Then
                // beginLayoutTransition is called, and only after that is the model panel's first
                // layout made visible.
                AppUtils.hideKeyboardFromView(editText);
                AiScreenBinding aiScreenBinding3 = this$0.binding;
                if (aiScreenBinding3 != null) {
                    aiScreenBinding3.promptInput.clearFocus();
                    this$0.beginLayoutTransition();
                    AiModelBinding aiModelBinding = this$0.modelBinding;
                    if (aiModelBinding != null) {
                        ((LinearLayout) aiModelBinding.first).setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("modelBinding");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Generate action. The checks run in a fixed order: network, non-empty prompt, no
            // generation in flight, then credits. The first check that fails shows its message and
            // returns.
            default:
                this$0 = this.screen;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (!AppUtils.isNetworkAvailable(this$0)) {
                    String string2 = this$0.getString(R.string.internet_connectivity);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.internet_connectivity)");
                    this$0.showMessage(string2);
                    return;
                }
                AiScreenBinding aiScreenBinding4 = this$0.binding;
                if (aiScreenBinding4 != null) {
                    // The prompt is trimmed before the comparison, so input of only spaces, such
                    // as "   ", counts as empty and sets an error on the field instead of
                    // generating.
                    if (Intrinsics.areEqual(StringsKt.trim(aiScreenBinding4.promptInput.getText().toString()).toString(), "")) {
                        AiScreenBinding aiScreenBinding5 = this$0.binding;
                        if (aiScreenBinding5 != null) {
                            aiScreenBinding5.promptInput.setError(this$0.getString(R.string.enter_some_text));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // isGenerating blocks a second request while one is still running.
                    if (this$0.isGenerating) {
                        String string3 = this$0.getString(R.string.waiting_for_response_complete);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.waiting_for_response_complete)");
                        this$0.showMessage(string3);
                        return;
                    } else if (this$0.creditCount == 0) {
                        AppConfig.enableWatermark = !this$0.isProUser;
                        if (AppUtils.getBooleanPref(AppConfig.aiProScreenKey)) {
                            AiScreenBinding aiScreenBinding6 = this$0.binding;
                            if (aiScreenBinding6 != null) {
                                aiScreenBinding6.proPanel.setVisibility(View.VISIBLE);
                                this$0.startActivity(new Intent(this$0, (Class<?>) AiProScreen.class));
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        AiScreenBinding aiScreenBinding7 = this$0.binding;
                        if (aiScreenBinding7 != null) {
                            aiScreenBinding7.proPanel.setVisibility(View.GONE);
                            Dialog dialog = this$0.completedDialog;
                            if (dialog != null) {
                                dialog.show();
                                return;
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        // The ObjectRef box lets the final prompt string be shared with the ad
                        // callback created below. It starts as the raw prompt text.
                        final Ref.ObjectRef bitmapHolder = new Ref.ObjectRef();
                        AiScreenBinding aiScreenBinding8 = this$0.binding;
                        if (aiScreenBinding8 != null) {
                            bitmapHolder.element = String.valueOf(aiScreenBinding8.promptInput.getText());
                            // With styles selected, the prompt becomes the text, then a fixed
                            // phrase, then the style list with its brackets removed. For example,
                            // prompt "cat" with a list printing as [Oil, Sketch] gives "cat Apply
                            // the Following Styles Oil, Sketch".
                            if (this$0.selectedStyles.size() > 0) {
                                StringBuilder builder = new StringBuilder();
                                AiScreenBinding aiScreenBinding9 = this$0.binding;
                                if (aiScreenBinding9 != null) {
                                    StringBuilder append = builder.append((Object) aiScreenBinding9.promptInput.getText()).append(" Apply the Following Styles ");
                                    String styles = this$0.selectedStyles.toString();
                                    Intrinsics.checkNotNullExpressionValue(styles, "tagStyleList.toString()");
                                    // Strip the list brackets so only the style names are appended
                                    bitmapHolder.element = append.append(StringsKt.replace(StringsKt.replace(styles, "[", "", false), "]", "", false)).toString();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            Context appContext2 = BillingManager.context;
                            // Purchasers generate at once. Non-purchasers go through the same
                            // remote-flag and ad-free check as the back action, but with the
                            // generate-specific flag.
                            if (BillingManager.isPurchased()) {
                                this$0.generateImage((String) bitmapHolder.element);
                                return;
                            }
                            PrefsHolder prefsHolder2 = RemoteConfig.prefsHolder;
                            if (prefsHolder2 != null) {
                                SharedPreferences prefs2 = prefsHolder2.preferences;
                                Intrinsics.checkNotNull(prefs2);
                                if (prefs2.getBoolean("generateAiPhotoInterstitialAd_RemoteFlag", false) && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                                    this$0.setAdDialogVisible(true);
                                    // NewAIScreenAdCallback gets both the screen and the prompt
                                    // box, so the built prompt goes along with the ad flow.
                                    // Returning here keeps generateImage from also running
                                    // directly.
                                    AdManager.instance.loadAndShowInterstitial(this$0, new NewAIScreenAdCallback(this$0, bitmapHolder));
                                    return;
                                }
                            }
                            // Reached when there is no preferences holder, the flag is off, or the
                            // build is ad-free.
                            this$0.generateImage((String) bitmapHolder.element);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
