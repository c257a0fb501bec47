/*
 * Handles clicks on the frames editing screen, with the int selector fixed at construction
 * choosing the action in onClick. Each action reads and changes the screen's view bindings and
 * sticker fields directly. A binding that was never set makes the action throw
 * UninitializedPropertyAccessException. The actions cover the rate-us dialog, closing sticker,
 * crop and style panels, flipping the crop image, saving, deleting the image sticker, sharing,
 * finishing the screen and starting text edit. The save action keeps per-instance state, the time
 * of its last accepted tap, to ignore repeats within three seconds.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.example.filters.activities.NewFramesScreen;
import com.example.filters.customSticker.CustomImageView;
import com.example.filters.customSticker.CustomTextView;
import com.lomographic.vintage.camera.filters.R;

import app.databinding.CropperBinding;
import app.databinding.StickerEditorBinding;
import app.databinding.StickerRootBinding;
import dialogs.SaveDialog;
import dialogs.RatingController;
import app.feature.AppConfig;
import app.feature.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FramesClickListener2 implements View.OnClickListener {
    // selects which button of the frames screen this listener serves
    public final int enumCheckClassOff;
    /**
     * Screen whose bindings and sticker fields every branch reads or changes.
     */
    public final NewFramesScreen screen;
    // elapsedRealtime of the last save tap that was accepted
    private long lastSaveClickTime;

    /**
     * Arguments are the screen and then the selector; the selector never changes after
     * construction.
     */
    public FramesClickListener2(NewFramesScreen newFramesScreen, int i) {
        this.enumCheckClassOff = i;
        this.screen = newFramesScreen;
    }

    @Override
    public final void onClick(View view) {
        // Selectors 0 to 8 each have a case. Any other value, negatives included, runs the
        // text-editing default branch.
        switch (this.enumCheckClassOff) {
            case 0:
                NewFramesScreen newFramesScreen = this.screen;
                Intrinsics.checkNotNullParameter(newFramesScreen, "this$0");
                // The analytics event is logged first, whether or not the dialog and rating
                // controller exist.
                AppUtils.logAnalyticsEvent(newFramesScreen, "editing_screen_back_dialog_rate_us_btn");
                // Dismisses the rate-us dialog before asking for a rating. Each step is skipped
                // when its object is null.
                Dialog dialog = newFramesScreen.rateUsDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                RatingController ratingController = newFramesScreen.ratingController;
                if (ratingController != null) {
                    ratingController.showRating();
                    return;
                }
                return;
            case 1:
                NewFramesScreen newFramesScreen2 = this.screen;
                Intrinsics.checkNotNullParameter(newFramesScreen2, "this$0");
                // Starts the slide transition first, then hides the sticker panel, so a missing
                // stickerRootBinding throws only after the transition has already begun.
                newFramesScreen2.beginSlideTransition();
                StickerRootBinding stickerRootBinding = newFramesScreen2.stickerRootBinding;
                if (stickerRootBinding != null) {
                    stickerRootBinding.rootLayout.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("stickerRootBinding");
                    throw null;
                }
            case 2:
                NewFramesScreen newFramesScreen3 = this.screen;
                Intrinsics.checkNotNullParameter(newFramesScreen3, "this$0");
                newFramesScreen3.beginTransition();
                StickerEditorBinding stickerEditorBinding = newFramesScreen3.mainBinding;
                if (stickerEditorBinding != null) {
                    // Swaps the style list and confirm button out for the font list. Each access
                    // re-reads mainBinding, and each read has its own uninitialized check.
                    stickerEditorBinding.styleRecycler.setVisibility(View.GONE);
                    StickerEditorBinding stickerEditorBinding2 = newFramesScreen3.mainBinding;
                    if (stickerEditorBinding2 != null) {
                        stickerEditorBinding2.confirmButton.setVisibility(View.GONE);
                        StickerEditorBinding stickerEditorBinding3 = newFramesScreen3.mainBinding;
                        if (stickerEditorBinding3 != null) {
                            stickerEditorBinding3.fontRecycler.setVisibility(View.VISIBLE);
                            StickerEditorBinding stickerEditorBinding4 = newFramesScreen3.mainBinding;
                            if (stickerEditorBinding4 != null) {
                                // View.post queues FramesScreenRunnable with selector 5 on the UI
                                // thread's message queue, so it runs after this click handler
                                // returns, not inside it.
                                stickerEditorBinding4.styleRecycler.post(new FramesScreenRunnable(newFramesScreen3, 5));
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
            case 3:
                NewFramesScreen newFramesScreen4 = this.screen;
                Intrinsics.checkNotNullParameter(newFramesScreen4, "this$0");
                CropperBinding cropperBinding = newFramesScreen4.croppingRootBinding;
                if (cropperBinding != null) {
                    // Closing acts only when the crop panel is visible; if the panel is already
                    // hidden, no transition starts and nothing changes. A missing
                    // croppingRootBinding still throws in both cases.
                    if (cropperBinding.rootLayout.getVisibility() == View.VISIBLE) {
                        newFramesScreen4.beginSlideTransition();
                        CropperBinding cropperBinding2 = newFramesScreen4.croppingRootBinding;
                        if (cropperBinding2 != null) {
                            cropperBinding2.rootLayout.setVisibility(View.GONE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("croppingRootBinding");
                            throw null;
                        }
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("croppingRootBinding");
                throw null;
            case 4:
                NewFramesScreen newFramesScreen5 = this.screen;
                Intrinsics.checkNotNullParameter(newFramesScreen5, "this$0");
                CropperBinding cropperBinding3 = newFramesScreen5.croppingRootBinding;
                if (cropperBinding3 != null) {
                    // Delegates the flip to the crop view; croppingRootBinding must be set or this
                    // throws.
                    cropperBinding3.cropImage.flipImageHorizontally();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("croppingRootBinding");
                    throw null;
                }
            case 5:
                NewFramesScreen newFramesScreen6 = this.screen;
                Intrinsics.checkNotNullParameter(newFramesScreen6, "this$0");
                StickerEditorBinding stickerEditorBinding5 = newFramesScreen6.mainBinding;
                if (stickerEditorBinding5 != null) {
                    // Save first closes the preview and gradient panels if they are open, each
                    // with its own transition, before the debounce check below.
                    if (stickerEditorBinding5.previewLayout.getVisibility() == View.VISIBLE) {
                        newFramesScreen6.beginTransition();
                        StickerEditorBinding stickerEditorBinding6 = newFramesScreen6.mainBinding;
                        if (stickerEditorBinding6 != null) {
                            stickerEditorBinding6.previewLayout.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                            throw null;
                        }
                    }
                    StickerEditorBinding stickerEditorBinding7 = newFramesScreen6.mainBinding;
                    if (stickerEditorBinding7 != null) {
                        if (stickerEditorBinding7.gradientLayout.getVisibility() == View.VISIBLE) {
                            newFramesScreen6.beginTransition();
                            StickerEditorBinding stickerEditorBinding8 = newFramesScreen6.mainBinding;
                            if (stickerEditorBinding8 != null) {
                                stickerEditorBinding8.gradientLayout.setVisibility(View.GONE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                throw null;
                            }
                        }
                        // Sticker borders are cleared on every save tap, including taps the
                        // debounce ignores. A color int of 0 is fully transparent, so the image
                        // sticker's border view shows nothing.
                        CustomTextView customTextView = newFramesScreen6.textSticker;
                        if (customTextView != null) {
                            customTextView.clearBorder();
                        }
                        CustomImageView customImageView = newFramesScreen6.imageSticker;
                        if (customImageView != null) {
                            customImageView.borderView.setBackgroundColor(0);
                        }
                        // Example: a tap at 10000 is accepted and stored. A tap at 11500 differs
                        // by 1500 and is ignored without updating the field, so the next tap at
                        // 13000 differs by 3000 and is accepted. The field starts at 0, so the
                        // first tap is ignored only if the device booted less than 3000 ms ago.
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // elapsedRealtime counts milliseconds since boot. This holds once 3000 ms,
                        // which is 3 s, have passed since the last accepted save tap.
                        if (elapsedRealtime - this.lastSaveClickTime >= 3000) {
                            this.lastSaveClickTime = elapsedRealtime;
                            // The event name ends with AppConfig.defaultCategory as it stands at
                            // tap time.
                            AppUtils.logAnalyticsEvent(newFramesScreen6, "temp_saving_" + AppConfig.defaultCategory);
                            // The dialog shows only if both the SaveDialog and its inner Dialog
                            // exist. The analytics event is logged either way.
                            SaveDialog loadingDialog = newFramesScreen6.saveDialog;
                            if (loadingDialog != null) {
                                Dialog dialog2 = loadingDialog.dialog;
                                if (dialog2 != null) {
                                    dialog2.show();
                                }
                            }
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            case 6:
                NewFramesScreen newFramesScreen7 = this.screen;
                Intrinsics.checkNotNullParameter(newFramesScreen7, "this$0");
                // Delete acts on the image sticker only; a text sticker is never removed here.
                CustomImageView customImageView2 = newFramesScreen7.imageSticker;
                if (customImageView2 != null) {
                    customImageView2.remove();
                    // Clearing the field after remove() makes the next delete tap fall through to
                    // the nothing-selected message.
                    newFramesScreen7.imageSticker = null;
                    StickerEditorBinding stickerEditorBinding9 = newFramesScreen7.mainBinding;
                    if (stickerEditorBinding9 != null) {
                        // The gradient panel is closed, with a transition, only if it is visible.
                        if (stickerEditorBinding9.gradientLayout.getVisibility() == View.VISIBLE) {
                            newFramesScreen7.beginTransition();
                            StickerEditorBinding stickerEditorBinding10 = newFramesScreen7.mainBinding;
                            if (stickerEditorBinding10 != null) {
                                stickerEditorBinding10.gradientLayout.setVisibility(View.GONE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                } else {
                    // With no image sticker, the message is the no_thing_select string followed by
                    // one space, and the gradient panel is left as it is.
                    int i8 = R.string.no_thing_select;
                    StringBuilder sb = new StringBuilder();
                    String str2 = " ";
                    sb.append(newFramesScreen7.getString(i8));
                    sb.append(str2);
                    AppUtils.showActivityMessage(newFramesScreen7, sb.toString());
                    return;
                }
                return;
            case 7:
                NewFramesScreen newFramesScreen8 = this.screen;
                Intrinsics.checkNotNullParameter(newFramesScreen8, "this$0");
                // Sharing is left entirely to the screen; no binding is read here.
                newFramesScreen8.shareWithChooser();
                return;
            case 8:
                // Needs only Activity, so finish() ends the screen without touching any binding or
                // sticker.
                Activity activity = this.screen;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            default:
                NewFramesScreen newFramesScreen9 = this.screen;
                Intrinsics.checkNotNullParameter(newFramesScreen9, "this$0");
                // Default branch: enters text edit mode by toggling the keyboard and setting
                // textEditMode. It then shows the text layout and hides the fill color bar.
                AppUtils.toggleKeyboard(newFramesScreen9);
                newFramesScreen9.textEditMode = true;
                newFramesScreen9.beginSlideTransition();
                StickerEditorBinding stickerEditorBinding11 = newFramesScreen9.mainBinding;
                if (stickerEditorBinding11 != null) {
                    stickerEditorBinding11.textLayout.setVisibility(View.VISIBLE);
                    StickerEditorBinding stickerEditorBinding12 = newFramesScreen9.mainBinding;
                    if (stickerEditorBinding12 != null) {
                        stickerEditorBinding12.fillColorBar.setVisibility(View.GONE);
                        StickerEditorBinding stickerEditorBinding13 = newFramesScreen9.mainBinding;
                        if (stickerEditorBinding13 != null) {
                            TextView textView = stickerEditorBinding13.textInput;
                            CustomTextView customTextView2 = newFramesScreen9.textSticker;
                            // Copies the current text sticker's text into the input. With no text
                            // sticker the input gets null, which TextView shows as empty.
                            textView.setText(customTextView2 != null ? customTextView2.getText() : null);
                            StickerEditorBinding stickerEditorBinding14 = newFramesScreen9.mainBinding;
                            if (stickerEditorBinding14 != null) {
                                // Focus is requested last, after the input already holds the
                                // sticker's text.
                                stickerEditorBinding14.textInput.requestFocus();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
        }
    }
}
