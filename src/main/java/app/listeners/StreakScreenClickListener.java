/*
 * Dispatches taps on the streak editing screen to one of seven branches chosen by the number fixed
 * at construction. The branches close the screen, close the sticker and text option panels, open
 * sticker deletion, crop, flip, pick a gallery image, or add a text sticker. All state lives on
 * the NewStreakScreen activity, whose mainBinding, selected sticker and text, dialogs and text
 * colour the branches read or change. The default branch trims the typed text, and only non-blank
 * text becomes a new CustomTextView added to the sticker container. A mainBinding that is still
 * null throws UninitializedPropertyAccessException rather than being skipped.
 */
package app.listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.databinding.StreakScreenBinding;
import dialogs.DeleteDialog;
import app.feature.AppConfig;
import app.feature.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import com.canhub.cropper.CropImageView;
import com.example.filters.activities.NewStreakScreen;
import com.example.filters.customSticker.CustomImageView;
import com.example.filters.customSticker.CustomTextView;
import com.lomographic.vintage.camera.filters.R;
import android.graphics.Bitmap;

public final class StreakScreenClickListener implements View.OnClickListener {
    /**
     * Numbers 0 to 5 have their own cases; every other value runs the add-text branch.
     */
    public final int action;
    public final NewStreakScreen screen;

    public StreakScreenClickListener(NewStreakScreen newStreakScreen, int id) {
        this.action = id;
        this.screen = newStreakScreen;
    }

    @Override
    public final void onClick(View view) {
        NewStreakScreen as = this.screen;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(as, "this$0");
                AppUtils.logAnalyticsEvent(as, "streak_close");
                as.releaseBitmapsAndFinish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(as, "this$0");
                StreakScreenBinding streakScreenBinding = as.mainBinding;
                if (streakScreenBinding != null) {
                    // Proceeds when either option panel is visible; if neither is, the tap is
                    // ignored. For example, with the sticker panel hidden and the text panel
                    // visible, the first test passes, the second does not return, and control
                    // reaches the transition.
                    if (streakScreenBinding.stickerOptionsLayout.getVisibility() != View.VISIBLE) {
                        StreakScreenBinding streakScreenBinding2 = as.mainBinding;
                        if (streakScreenBinding2 != null) {
                            if (streakScreenBinding2.textOptionsLayout.getVisibility() != View.VISIBLE) {
                                return;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                            throw null;
                        }
                    }
                    // Both panels are hidden whichever one was open. Then any selected sticker and
                    // selected text lose their selection; either may be null and is then skipped.
                    as.beginTransition();
                    StreakScreenBinding streakScreenBinding3 = as.mainBinding;
                    if (streakScreenBinding3 != null) {
                        streakScreenBinding3.stickerOptionsLayout.setVisibility(View.GONE);
                        StreakScreenBinding streakScreenBinding4 = as.mainBinding;
                        if (streakScreenBinding4 != null) {
                            streakScreenBinding4.textOptionsLayout.setVisibility(View.GONE);
                            CustomImageView customImageView = as.selectedSticker;
                            if (customImageView != null) {
                                customImageView.clearSelection();
                            }
                            CustomTextView editingText = as.selectedText;
                            if (editingText != null) {
                                editingText.clearSelection();
                                return;
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            case 2:
                Intrinsics.checkNotNullParameter(as, "this$0");
                // Deletion needs a selected sticker; this branch only opens the delete dialog and
                // removes nothing itself.
                if (as.selectedSticker != null) {
                    DeleteDialog deleteDialog = as.deleteDialog;
                    if (deleteDialog != null) {
                        deleteDialog.dialog.show();
                        return;
                    } else {
                        // deleteDialog must be set before a sticker can be selected and this
                        // button tapped, or this throws.
                        Intrinsics.throwUninitializedPropertyAccessException("deleteDialog");
                        throw null;
                    }
                } else {
                    AppUtils.showActivityMessage(as, as.getString(R.string.no_thing_select) + " ");
                    return;
                }
            case 3:
                Intrinsics.checkNotNullParameter(as, "this$0");
                StreakScreenBinding streakScreenBinding5 = as.mainBinding;
                if (streakScreenBinding5 != null) {
                    CropImageView cropImageView = streakScreenBinding5.croppingImage;
                    Intrinsics.checkNotNullExpressionValue(cropImageView, "mainBinding.croppingImage");
                    // Starts an asynchronous JPEG crop at quality 90; the result is not available
                    // here and arrives through the crop view's completion listener.
                    cropImageView.croppedImageAsync(Bitmap.CompressFormat.JPEG, 90, 0, 0, CropImageView.RequestSizeOptions.RESIZE_INSIDE, null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            case 4:
                Intrinsics.checkNotNullParameter(as, "this$0");
                StreakScreenBinding streakScreenBinding6 = as.mainBinding;
                if (streakScreenBinding6 != null) {
                    // Flips the image inside the crop view, not a sticker, so it works with
                    // nothing selected.
                    streakScreenBinding6.croppingImage.flipImageHorizontally();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
            case 5:
                Intrinsics.checkNotNullParameter(as, "this$0");
                // Cleared before the intent is resolved, so it stays false even when no picker app
                // exists and only the error message appears.
                AppConfig.s3Enabled = false;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.PICK");
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // A null from resolveActivity means no app handles the pick intent, so launching
                // is skipped.
                if (intent.resolveActivity(as.getPackageManager()) != null) {
                    as.galleryLauncher.launch(intent);
                    return;
                }
                AppUtils.showActivityMessage(as, String.valueOf(as.getString(R.string.something_went_wrong)));
                return;
            default:
                Intrinsics.checkNotNullParameter(as, "this$0");
                StreakScreenBinding streakScreenBinding7 = as.mainBinding;
                if (streakScreenBinding7 != null) {
                    // trim leading and trailing whitespace of the entered text
                    String obj = streakScreenBinding7.textInput.getText().toString();
                    // length starts as the last index; for empty text it is -1, the loop is
                    // skipped, and the range is 0 to 0.
                    int length = obj.length() - 1;
                    boolean z = false;
                    boolean z2 = false;
                    int i8 = 0;
                    while (i8 <= length) {
                        // Any char with code at most 32, meaning space and the control characters,
                        // counts as blank, the same test String.trim uses. z2 flips once a
                        // non-blank char is found at the front, and the end index then walks back.
                        // For "  hi ", i8 moves from 0 to 2, length moves from 4 to 3, and
                        // subSequence(2, 4) gives "hi".
                        boolean z3 = Intrinsics.compare(obj.charAt(!z2 ? i8 : length), ' ') <= 0;
                        if (!z2) {
                            if (!z3) {
                                z2 = true;
                            } else {
                                i8++;
                            }
                        } else if (!z3) {
                            break;
                        } else {
                            length--;
                        }
                    }
                    // All-blank input such as three spaces leaves i8 at 3, past length 2, which
                    // gives an empty range, so z marks the text as blank.
                    if (obj.subSequence(i8, length + 1).toString().length() == 0) {
                        z = true;
                    }
                    if (!z) {
                        as.beginTransition();
                        // The keyboard is hidden through the tapped view before the text is read
                        // again.
                        AppUtils.hideKeyboardFromView(view);
                        StreakScreenBinding streakScreenBinding8 = as.mainBinding;
                        if (streakScreenBinding8 != null) {
                            // The text is read and trimmed again with the same loop; obj3 is the
                            // trimmed text given to the sticker.
                            String obj2 = streakScreenBinding8.textInput.getText().toString();
                            int length2 = obj2.length() - 1;
                            boolean z4 = false;
                            boolean z5 = false;
                            int i9 = 0;
                            while (i9 <= length2) {
                                boolean z6 = Intrinsics.compare(obj2.charAt(!z5 ? i9 : length2), ' ') <= 0;
                                if (!z5) {
                                    if (!z6) {
                                        z5 = true;
                                    } else {
                                        i9++;
                                    }
                                } else if (!z6) {
                                    break;
                                } else {
                                    length2--;
                                }
                            }
                            String obj3 = obj2.subSequence(i9, length2 + 1).toString();
                            StreakScreenBinding streakScreenBinding9 = as.mainBinding;
                            if (streakScreenBinding9 != null) {
                                // The input panel is hidden before the sticker is built, and a
                                // fresh CustomTextView replaces newTextSticker for every confirmed
                                // entry.
                                streakScreenBinding9.textInputLayout.setVisibility(View.GONE);
                                as.newTextSticker = new CustomTextView(as);
                                CustomTextView editingText2 = as.newTextSticker;
                                if (editingText2 != null) {
                                    // The screen itself becomes the sticker's callback.
                                    editingText2.setCallBack(as);
                                    // -2 is WRAP_CONTENT for both dimensions and gravity 17 is
                                    // Gravity.CENTER, so the sticker sizes to its text and sits
                                    // centred in the container.
                                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                                    layoutParams.gravity = 17;
                                    CustomTextView customTextView = as.newTextSticker;
                                    if (customTextView != null) {
                                        customTextView.setText(obj3);
                                        CustomTextView customTextView2 = as.newTextSticker;
                                        if (customTextView2 != null) {
                                            // Takes the colour currently chosen on the screen at
                                            // the moment the sticker is created.
                                            customTextView2.textView.setTextColor(as.selectedTextColor);
                                            CustomTextView customTextView3 = as.newTextSticker;
                                            if (customTextView3 != null) {
                                                customTextView3.setLayoutParams(layoutParams);
                                                StreakScreenBinding streakScreenBinding10 = as.mainBinding;
                                                if (streakScreenBinding10 != null) {
                                                    ViewGroup viewGroup = streakScreenBinding10.stickerContainer;
                                                    CustomTextView customTextView4 = as.newTextSticker;
                                                    if (customTextView4 != null) {
                                                        // Adding to the container is the last step, after
                                                        // the text, colour and layout params are set.
                                                        viewGroup.addView(customTextView4);
                                                        return;
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("newTextSticker");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("newTextSticker");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("newTextSticker");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("newTextSticker");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("newTextSticker");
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
                        // Blank input shows a message and also sets an error on the field. The
                        // input panel is left open, since only the success path hides it.
                        AppUtils.showActivityMessage(as, String.valueOf(as.getString(R.string.please_entersome_text)));
                        StreakScreenBinding streakScreenBinding11 = as.mainBinding;
                        if (streakScreenBinding11 != null) {
                            streakScreenBinding11.textInput.setError("Please enter some text");
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
        }
    }
}
