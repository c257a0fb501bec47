/*
 * Runs one deferred step for an activity, callback or holder object. A caller builds an
 * ActionRunner from that object and a numeric id, then posts or runs it; run() branches on the id,
 * casts the stored object to the type that branch expects and acts on it. The steps include
 * scrolling the camera filter list, recycling a held bitmap, logging a failed request, opening the
 * frames screen, wiring two pro screens, setting up the streak editing screen, finishing an
 * activity and reporting a failed download. The runner keeps no state beyond its two final fields,
 * so whatever a branch changes is reached through the target. Branches that touch views, dialogs
 * or activities have to run on the main thread, as Android requires.
 */
package app.dispatch2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import com.canhub.cropper.CropImageView;
import com.example.filters.CameraDemoActivity;
import com.example.filters.CameraImagePreview;
import com.example.filters.activities.CameraPreview;
import com.example.filters.activities.NewEditingScreen;
import com.example.filters.activities.NewFramesScreen;
import com.example.filters.activities.NewMainScreen;
import com.example.filters.activities.NewProScreen;
import com.example.filters.activities.NewProScreen$updateUi$1;
import com.example.filters.activities.NewStreakScreen;
import com.example.filters.activities.NewYearProScreen;
import com.example.filters.activities.NewYearProScreen$updateUi$1;
import com.example.filters.activities.PhotoRelightActivity;
import com.example.filters.activities.StartingScreen;
import com.example.filters.customSticker.CustomViewPager;
import com.example.filters.models.CameraFilter;
import com.lomographic.vintage.camera.filters.R;
import com.google.android.material.tabs.TabLayoutMediator;
import com.rtugeek.android.colorseekbar.BaseSeekBar;
import com.rtugeek.android.colorseekbar.thumb.DefaultThumbDrawer;

import app.feature.AppUtils;
import app.feature.FileDownloader;
import app.listeners.AiStreakEmptyClickListener;
import app.listeners.EditingFramesEmptyClickListener;
import app.listeners.EmptyClickListener;
import app.listeners.NewProClickListener;
import app.listeners.NewYearProClickListener;
import app.listeners.NewYearProClickListener2;
import app.listeners.PlanPurchaseClickListener;
import app.listeners.ProScreenAutoScroller;
import app.listeners.ProScreenClickListener;
import app.listeners.ProScreenHelper;
import app.listeners.SeekAlphaListener;
import app.listeners.StreakLayoutListener;
import app.listeners.StreakResultListener;
import app.listeners.StreakScreenActionListener;
import app.listeners.StreakScreenClickListener;
import app.listeners.StreakScreenClickListener2;
import app.listeners.StreakScreenListener;
import app.listeners.StreakSeekBarListener;
import app.listeners.YearProClickListener;
import app.dispatch.ScreenActionListener;
import app.billing.FontAdapter;
import app.camera.ui.TabSelectionListener;
import app.databinding.ChristmasProBinding;
import app.databinding.NewProBinding;
import app.databinding.StreakScreenBinding;
import adapters.StickerPagerAdapter;
import dialogs.SaveDialog;
import kotlin.collections.CollectionsKt;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;

/**
 * Runs one of several deferred actions on the target object, selected by {@code actionId}.
 */
public final class ActionRunner implements Runnable {
    /**
     * Selects the branch of run(). Values 2 through 13 have a case, and each one fixes which type
     * target must have. The field is final, so a given runner performs the same step however many
     * times it is run.
     */
    public final int actionId;
    /**
     * The object the chosen branch works on, held as Object and cast inside run(). A target of the
     * wrong type for actionId makes that branch's cast throw ClassCastException when run()
     * executes, not when the runner is built.
     */
    public final Object target;

    /**
     * The target comes first and the id second, the reverse of the field order above. Nothing is
     * checked here, so a null target or a mismatched id fails only later inside run(), through the
     * null check or the cast of the matching branch.
     */
    public ActionRunner(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    /**
     * Dispatches on actionId with no default branch: an id with no case, 0 and 1 included, returns
     * without doing anything. Each case casts target and passes it to
     * Intrinsics.checkNotNullParameter, which throws NullPointerException carrying the given name
     * when the target is null; a null target survives the cast, so this check is what stops it.
     * The method runs synchronously on whatever thread calls it. Cases 8, 9 and 10 return on
     * success and otherwise throw when a needed field is null.
     */
    @Override
    public final void run() {
        // Serves two roles: the running position in the filter loop of case 2, and, because no
        // other branch changes it, the literal 0 handed to several listener constructors in cases
        // 8, 9 and 10.
        int index = 0;
        int action = this.actionId;
        // Assigned only in case 9, from the saved dialog's getWindow(). It needs a starting value
        // because that assignment sits inside an if; a null left in it makes the later
        // checkNotNull throw.
        Window window = null;
        Object instance = this.target;
        switch (action) {
            case 2:
                // Case 2 moves the camera filter list to the entry named "None". The loop walks
                // the whole list without breaking, so if several filters carry that name,
                // currentCategoryIndex and the scroll end on the last of them; if none does,
                // neither is touched.
                CameraDemoActivity cameraDemoActivity = (CameraDemoActivity) instance;
                RecyclerView recyclerView = CameraDemoActivity.lightLeakRecycler;
                Intrinsics.checkNotNullParameter(cameraDemoActivity, "this$0");
                // index counts positions by hand alongside the for-each loop. For filters named
                // "Warm", "None", "Cool", index is 0, 1, 2 in turn, the match happens at 1, and
                // nextIndex is already 2 before the next element is read.
                for (Object next : cameraDemoActivity.filters) {
                    int nextIndex = index + 1;
                    // The counter can only turn negative by running past Integer.MAX_VALUE and
                    // wrapping; then CollectionsKt.throwIndexOverflow throws ArithmeticException.
                    // The throw null after it is never reached and only tells Java that this path
                    // does not fall through.
                    if (index >= 0) {
                        // Intrinsics.areEqual accepts a null filter name and returns false for it,
                        // so a filter without a name is skipped instead of throwing.
                        if (Intrinsics.areEqual(((CameraFilter) next).getFilterName(), "None")) {
                            Log.d("myCategoryName", String.valueOf(index));
                            // The field is set before the scroll, so currentCategoryIndex already
                            // holds the match position when the recycler starts moving; the log
                            // line above records the same position under the tag myCategoryName.
                            cameraDemoActivity.currentCategoryIndex = index;
                            RecyclerView recyclerView2 = cameraDemoActivity.filterRecycler;
                            // A null filterRecycler still gets the index recorded but no scroll;
                            // smoothScrollToPosition animates to the position rather than jumping
                            // there.
                            if (recyclerView2 != null) {
                                recyclerView2.smoothScrollToPosition(index);
                            }
                        }
                        index = nextIndex;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                return;
            case 3:
                // Case 3 hands the preview screen to its static setupAd method; the runner adds
                // only the null check on the screen.
                CameraImagePreview cameraImagePreview = (CameraImagePreview) instance;
                Intrinsics.checkNotNullParameter(cameraImagePreview, "this$0");
                CameraImagePreview.setupAd(cameraImagePreview);
                return;
            case 4:
                // Case 4 casts and null-checks the camera preview under the name this$0, like the
                // other activity targets; all the work happens inside the static runPosted.
                CameraPreview cameraPreview = (CameraPreview) instance;
                Intrinsics.checkNotNullParameter(cameraPreview, "this$0");
                // Posted on the banner container once the remote flag allows a banner: loads it.
                CameraPreview.runPosted(cameraPreview);
                return;
            case 5:
                // Case 5: the target is the exception of a failed request, checked under the name
                // $e. Only a debug log entry is written; nothing is retried or shown to the user
                // here.
                IOException iOException = (IOException) instance;
                Intrinsics.checkNotNullParameter(iOException, "$e");
                // getLocalizedMessage may return null, in which case the text reads "Request
                // failed: null". Passing the exception as the third argument also puts its stack
                // trace into the log entry.
                Log.d("ImageGenerationApi", "Request failed: " + iOException.getLocalizedMessage(), iOException);
                return;
            case 6:
                // Case 6: the target is a Ref.ObjectRef, a mutable box whose element holds a
                // Bitmap, checked under the name $bitmap. Recycling frees the bitmap's pixel
                // memory, and the box is emptied after it.
                Ref.ObjectRef bitmapHolder = (Ref.ObjectRef) instance;
                Intrinsics.checkNotNullParameter(bitmapHolder, "$bitmap");
                Object heldBitmap = bitmapHolder.element;
                // A null element means the box is already empty, and the branch returns without
                // touching anything.
                if (heldBitmap != null) {
                    ((Bitmap) heldBitmap).recycle();
                    // Clearing element after recycle makes the step repeatable: a second run finds
                    // null and returns at once, so recycle is not called twice on the same bitmap
                    // through this box, and readers of the box see null instead of a recycled
                    // bitmap that can no longer be drawn.
                    bitmapHolder.element = null;
                    return;
                }
                return;
            case 7:
                // Case 7 closes the main screen's loading dialog if it is showing, then opens the
                // frames screen for the current image.
                NewMainScreen newMainScreen = (NewMainScreen) instance;
                Intrinsics.checkNotNullParameter(newMainScreen, "this$0");
                Log.d("gotoFrameScreen", "Go To next Screen");
                try {
                    // Dismissal is skipped while the activity is finishing, since dismissing a
                    // dialog whose activity is going away can throw. The dialog field is read a
                    // second time before dismiss.
                    if (!newMainScreen.isFinishing()) {
                        Dialog dialog = newMainScreen.loadingDialog;
                        if (dialog != null && dialog.isShowing()) {
                            Dialog dialog2 = newMainScreen.loadingDialog;
                            if (dialog2 != null) {
                                dialog2.dismiss();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception from the dismissal block is printed and swallowed, so the
                    // screen change below happens however dismissal went.
                    e.printStackTrace();
                }
                // The intent names NewFramesScreen directly and carries currentPath under the key
                // "imageUri", which the receiving screen has to read with that same key.
                // currentPath goes in as is, null included, since nothing here checks it.
                Intent intent = new Intent(newMainScreen, NewFramesScreen.class);
                intent.putExtra("imageUri", newMainScreen.currentPath);
                // startActivity is called on the main screen itself, so the frames screen opens on
                // top of it; the main screen is not finished here.
                newMainScreen.startActivity(intent);
                return;
            case 8:
                // Case 8 builds the plan carousel and button handlers of the pro screen. Every
                // binding read is rechecked for null, and the first null one throws
                // UninitializedPropertyAccessException naming the property. That stops the branch
                // there: listeners attached before that point stay attached and later ones are
                // never set.
                NewProScreen newProScreen = (NewProScreen) instance;
                Intrinsics.checkNotNullParameter(newProScreen, "this$0");
                // A fresh layout manager and adapter are created each time this branch runs and
                // stored on the screen, replacing what it held before; the rest of the branch
                // reads them back from those fields rather than from locals.
                newProScreen.layoutManager = new NewProScreen$updateUi$1(newProScreen);
                newProScreen.adapter = new ProScreenHelper(newProScreen);
                LinearLayoutManager linearLayoutManager = newProScreen.layoutManager;
                if (linearLayoutManager != null) {
                    // 0 is LinearLayoutManager.HORIZONTAL, so the plans scroll sideways.
                    linearLayoutManager.setOrientation(0);
                    NewProBinding newProBinding = newProScreen.mainBinding;
                    if (newProBinding != null) {
                        RecyclerView recyclerView3 = newProBinding.planRecycler;
                        NewProScreen$updateUi$1 newProScreen$updateUi$1 = newProScreen.layoutManager;
                        if (newProScreen$updateUi$1 != null) {
                            recyclerView3.setLayoutManager(newProScreen$updateUi$1);
                            NewProBinding newProBinding2 = newProScreen.mainBinding;
                            if (newProBinding2 != null) {
                                // setHasFixedSize(true) tells RecyclerView that adapter changes do
                                // not resize the recycler itself, so it can skip a full relayout
                                // on item updates; setItemViewCacheSize(10) keeps up to ten
                                // off-screen item views ready for reuse without rebinding.
                                newProBinding2.planRecycler.setHasFixedSize(true);
                                NewProBinding newProBinding3 = newProScreen.mainBinding;
                                if (newProBinding3 != null) {
                                    newProBinding3.planRecycler.setItemViewCacheSize(10);
                                    NewProBinding newProBinding4 = newProScreen.mainBinding;
                                    if (newProBinding4 != null) {
                                        RecyclerView recyclerView4 = newProBinding4.planRecycler;
                                        ProScreenHelper proScreenHelper = newProScreen.adapter;
                                        if (proScreenHelper != null) {
                                            recyclerView4.setAdapter(proScreenHelper);
                                            // scrollPosition is reset to 0 before the
                                            // auto-scroller is built, so whatever the scroller
                                            // reads from it starts at the first position. The
                                            // scroller is posted on the screen's handler with a
                                            // 500 ms delay, so its first run comes half a second
                                            // after the adapter is set rather than in the same
                                            // pass.
                                            newProScreen.scrollPosition = 0;
                                            ProScreenAutoScroller proScreenAutoScroller = new ProScreenAutoScroller(newProScreen);
                                            newProScreen.handler.postDelayed(proScreenAutoScroller, 500);
                                            NewProBinding newProBinding5 = newProScreen.mainBinding;
                                            if (newProBinding5 != null) {
                                                // index is still 0 here, so closeButton,
                                                // weeklyButton and yearlyButton get listeners built
                                                // with 0. Each listener class serves several buttons
                                                // through its integer: NewProClickListener 0 close,
                                                // 1 monthly, 2 restore; PlanPurchaseClickListener 0
                                                // weekly, 1 continue; ProScreenClickListener 0
                                                // yearly, 1 terms. Keep class and integer together
                                                // when moving a handler to another button.
                                                newProBinding5.closeButton.setOnClickListener(new NewProClickListener(newProScreen, index));
                                                NewProBinding newProBinding6 = newProScreen.mainBinding;
                                                if (newProBinding6 != null) {
                                                    newProBinding6.weeklyButton.setOnClickListener(new PlanPurchaseClickListener(newProScreen, index));
                                                    NewProBinding newProBinding7 = newProScreen.mainBinding;
                                                    if (newProBinding7 != null) {
                                                        newProBinding7.yearlyButton.setOnClickListener(new ProScreenClickListener(newProScreen, index));
                                                        NewProBinding newProBinding8 = newProScreen.mainBinding;
                                                        if (newProBinding8 != null) {
                                                            newProBinding8.monthlyButton.setOnClickListener(new NewProClickListener(newProScreen, 1));
                                                            NewProBinding newProBinding9 = newProScreen.mainBinding;
                                                            if (newProBinding9 != null) {
                                                                newProBinding9.continueButton.setOnClickListener(new PlanPurchaseClickListener(newProScreen, 1));
                                                                NewProBinding newProBinding10 = newProScreen.mainBinding;
                                                                if (newProBinding10 != null) {
                                                                    newProBinding10.termsButton.setOnClickListener(new ProScreenClickListener(newProScreen, 1));
                                                                    NewProBinding newProBinding11 = newProScreen.mainBinding;
                                                                    if (newProBinding11 != null) {
                                                                        newProBinding11.restoreButton.setOnClickListener(new NewProClickListener(newProScreen, 2));
                                                                        // selectPlan(1) runs only after every listener is
                                                                        // attached, and is skipped entirely if any binding
                                                                        // read above throws.
                                                                        newProScreen.selectPlan(1);
                                                                        return;
                                                                    }
                                                                    // Each throw below belongs to the if that directly
                                                                    // encloses it, so the first failing check decides
                                                                    // which name is reported. All of them name
                                                                    // mainBinding except one naming adapter and two
                                                                    // naming layoutManager; the throw null lines after
                                                                    // them are never reached.
                                                                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                // This last throw answers the very first check, a layoutManager read back as null
                // right after it was assigned.
                Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                throw null;
            case 9:
                // Case 9 loads the streak screen's image and wires the whole editing screen: image
                // and crop views, tool buttons, panels, seek bars, text and font controls, and the
                // two save dialogs. Every binding read is checked, and a null one throws
                // UninitializedPropertyAccessException naming mainBinding, ending the branch with
                // earlier settings kept.
                NewStreakScreen newStreakScreen = (NewStreakScreen) instance;
                Intrinsics.checkNotNullParameter(newStreakScreen, "this$0");
                // The imageUri extra replaces imagePath only when present; without it imagePath
                // keeps the value the field already had. The extra is read twice, once for the
                // test and once for the value.
                if (newStreakScreen.getIntent().getStringExtra("imageUri") != null) {
                    newStreakScreen.imagePath = newStreakScreen.getIntent().getStringExtra("imageUri");
                }
                String[] strArr = AppUtils.requiredPermissions;
                // If the file exists the old bitmap is released and the new one loaded; otherwise
                // the user is told the file was not found and the activity is asked to finish.
                if (AppUtils.fileExists(newStreakScreen.imagePath)) {
                    Bitmap bitmap = newStreakScreen.sourceBitmap;
                    if (bitmap != null) {
                        // The previous bitmap is recycled and the field cleared, and
                        // AppUtils.collectGarbage is called, before the new load, so the old
                        // pixels can be reclaimed before a second full image is decoded next to
                        // them.
                        bitmap.recycle();
                        newStreakScreen.sourceBitmap = null;
                        AppUtils.collectGarbage();
                    }
                    String str = newStreakScreen.imagePath;
                    Intrinsics.checkNotNull(str);
                    // checkNotNull above throws NullPointerException if imagePath is null at that
                    // point. If AppUtils.loadBitmapFile returns null, the view set-up block below
                    // is skipped and sourceBitmap stays null, while the listener wiring after the
                    // if still runs.
                    newStreakScreen.sourceBitmap = AppUtils.loadBitmapFile(new File(str));
                    Bitmap bitmap2 = newStreakScreen.sourceBitmap;
                    if (bitmap2 != null) {
                        try {
                            StreakScreenBinding streakScreenBinding = newStreakScreen.mainBinding;
                            if (streakScreenBinding != null) {
                                ImageView imageView = streakScreenBinding.mainImage;
                                imageView.setImageBitmap(bitmap2);
                                // The main image gets two keyed tags, R.id.viewType set to
                                // "bgmain" and R.id.path set to the image path, which other code
                                // can read back with getTag using the same ids. String.valueOf
                                // turns a null path into the text "null".
                                imageView.setTag(R.id.viewType, "bgmain");
                                imageView.setTag(R.id.path, String.valueOf(newStreakScreen.imagePath));
                                StreakScreenBinding streakScreenBinding2 = newStreakScreen.mainBinding;
                                if (streakScreenBinding2 != null) {
                                    CropImageView cropImageView = streakScreenBinding2.cropView;
                                    Bitmap bitmap3 = newStreakScreen.sourceBitmap;
                                    Intrinsics.checkNotNull(bitmap3);
                                    // The crop view receives the same bitmap object as the main
                                    // image, read again from sourceBitmap; checkNotNull throws if
                                    // the field has been cleared in between.
                                    cropImageView.setImageBitmap(bitmap3);
                                    StreakScreenBinding streakScreenBinding3 = newStreakScreen.mainBinding;
                                    if (streakScreenBinding3 != null) {
                                        ViewTreeObserver viewTreeObserver = streakScreenBinding3.mainImage.getViewTreeObserver();
                                        Intrinsics.checkNotNull(viewTreeObserver);
                                        // A ViewTreeObserver can die when the view's window
                                        // changes, and calling methods on a dead one throws
                                        // IllegalStateException, hence the isAlive test.
                                        // StreakLayoutListener is then called when the global
                                        // layout changes, by which time the main image has real
                                        // sizes.
                                        if (viewTreeObserver.isAlive()) {
                                            viewTreeObserver.addOnGlobalLayoutListener(new StreakLayoutListener(newStreakScreen));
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
                        } catch (IllegalArgumentException e) {
                            // Only IllegalArgumentException from the view calls in the try is
                            // caught and printed; the UninitializedPropertyAccessException throws
                            // inside it are a different type and leave the branch.
                            e.printStackTrace();
                        }
                    }
                } else {
                    // file_not_found is shown through AppUtils.showActivityMessage and finish() is
                    // called. finish() only schedules the end of the activity, so execution
                    // continues into the listener wiring below on this path too.
                    String string = newStreakScreen.getString(R.string.file_not_found);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.file_not_found)");
                    AppUtils.showActivityMessage(newStreakScreen, string);
                    newStreakScreen.finish();
                }
                StreakScreenBinding streakScreenBinding4 = newStreakScreen.mainBinding;
                if (streakScreenBinding4 != null) {
                    // index is still 0, so the back button gets StreakScreenClickListener with 0.
                    // Three classes share the buttons by integer: StreakScreenClickListener 0
                    // back, 6 filter, 1 done crop, 2 reset, 3 color, 4 align, 5 done text;
                    // StreakScreenActionListener 3 save, 4 text, 0 cancel crop, 1 rotate, 2 close;
                    // StreakScreenClickListener2 4 share, 5 sticker, 0 crop, 1 flip, 2 apply, 3
                    // font. Keep each class and integer together when moving a handler.
                    streakScreenBinding4.backButton.setOnClickListener(new StreakScreenClickListener(newStreakScreen, index));
                    StreakScreenBinding streakScreenBinding5 = newStreakScreen.mainBinding;
                    if (streakScreenBinding5 != null) {
                        streakScreenBinding5.saveButton.setOnClickListener(new StreakScreenActionListener(newStreakScreen, 3));
                        StreakScreenBinding streakScreenBinding6 = newStreakScreen.mainBinding;
                        if (streakScreenBinding6 != null) {
                            streakScreenBinding6.shareButton.setOnClickListener(new StreakScreenClickListener2(newStreakScreen, 4));
                            StreakScreenBinding streakScreenBinding7 = newStreakScreen.mainBinding;
                            if (streakScreenBinding7 != null) {
                                // streakMenu takes its listener through a public field rather than
                                // a setter; the StreakScreenListener is built around this screen.
                                streakScreenBinding7.streakMenu.listener = new StreakScreenListener(newStreakScreen);
                                StreakScreenBinding streakScreenBinding8 = newStreakScreen.mainBinding;
                                if (streakScreenBinding8 != null) {
                                    // Setting a click listener makes a view clickable, so
                                    // bottomPanel and toolsPanel consume taps inside their bounds
                                    // instead of passing them to views behind them; the same holds
                                    // for overlayPanel and textPanel further down.
                                    streakScreenBinding8.bottomPanel.setOnClickListener(new EmptyClickListener(2));
                                    StreakScreenBinding streakScreenBinding9 = newStreakScreen.mainBinding;
                                    if (streakScreenBinding9 != null) {
                                        streakScreenBinding9.toolsPanel.setOnClickListener(new EditingFramesEmptyClickListener(2));
                                        StreakScreenBinding streakScreenBinding10 = newStreakScreen.mainBinding;
                                        if (streakScreenBinding10 != null) {
                                            streakScreenBinding10.stickerButton.setOnClickListener(new StreakScreenClickListener2(newStreakScreen, 5));
                                            StreakScreenBinding streakScreenBinding11 = newStreakScreen.mainBinding;
                                            if (streakScreenBinding11 != null) {
                                                streakScreenBinding11.textButton.setOnClickListener(new StreakScreenActionListener(newStreakScreen, 4));
                                                StreakScreenBinding streakScreenBinding12 = newStreakScreen.mainBinding;
                                                if (streakScreenBinding12 != null) {
                                                    streakScreenBinding12.filterButton.setOnClickListener(new StreakScreenClickListener(newStreakScreen, 6));
                                                    StreakScreenBinding streakScreenBinding13 = newStreakScreen.mainBinding;
                                                    if (streakScreenBinding13 != null) {
                                                        CustomViewPager customViewPager = streakScreenBinding13.filterPager;
                                                        // The filter pager is a CustomViewPager exposing
                                                        // viewPager and tabLayout fields; its pages come
                                                        // from a new StickerPagerAdapter built on this
                                                        // screen.
                                                        customViewPager.viewPager.setAdapter(new StickerPagerAdapter(newStreakScreen));
                                                        // The mediator links the tab layout to the pager.
                                                        // After attach() it keeps the tabs and pages in step, so
                                                        // the adapter must already be set on the pager.
                                                        TabLayoutMediator tabMediator = new TabLayoutMediator(customViewPager.tabLayout, customViewPager.viewPager, new ScreenActionListener(customViewPager, 3));
                                                        // attach() creates one tab per adapter page and
                                                        // calls the third constructor argument, a
                                                        // ScreenActionListener built with 3, to configure
                                                        // each tab.
                                                        tabMediator.attach();
                                                        // The first child of a TabLayout is its internal
                                                        // strip of tab views; the instanceof test keeps the
                                                        // divider set-up from running if that child is not a
                                                        // LinearLayout.
                                                        View childAt = customViewPager.tabLayout.getChildAt(0);
                                                        if (childAt instanceof LinearLayout) {
                                                            LinearLayout linearLayout = (LinearLayout) childAt;
                                                            // 2 is LinearLayout.SHOW_DIVIDER_MIDDLE, so dividers
                                                            // are drawn only between tabs, not before the first
                                                            // or after the last.
                                                            linearLayout.setShowDividers(2);
                                                            GradientDrawable gradientDrawable = new GradientDrawable();
                                                            gradientDrawable.setColor(ContextCompat.getColor(newStreakScreen, R.color.greyColor));
                                                            gradientDrawable.setSize(2, 1);
                                                            linearLayout.setDividerPadding(20);
                                                            linearLayout.setDividerDrawable(gradientDrawable);
                                                        }
                                                        // This selection listener is added after attach(),
                                                        // on top of the one the mediator installs, so both
                                                        // are told of tab changes.
                                                        customViewPager.tabLayout.addOnTabSelectedListener(new TabSelectionListener(customViewPager));
                                                        StreakScreenBinding streakScreenBinding14 = newStreakScreen.mainBinding;
                                                        if (streakScreenBinding14 != null) {
                                                            streakScreenBinding14.overlayPanel.setOnClickListener(new AiStreakEmptyClickListener(3));
                                                            StreakScreenBinding streakScreenBinding15 = newStreakScreen.mainBinding;
                                                            if (streakScreenBinding15 != null) {
                                                                streakScreenBinding15.textPanel.setOnClickListener(new EmptyClickListener(3));
                                                                StreakScreenBinding streakScreenBinding16 = newStreakScreen.mainBinding;
                                                                if (streakScreenBinding16 != null) {
                                                                    streakScreenBinding16.cropButton.setOnClickListener(new StreakScreenClickListener2(newStreakScreen, 0));
                                                                    StreakScreenBinding streakScreenBinding17 = newStreakScreen.mainBinding;
                                                                    if (streakScreenBinding17 != null) {
                                                                        streakScreenBinding17.cancelCropButton.setOnClickListener(new StreakScreenActionListener(newStreakScreen, 0));
                                                                        StreakScreenBinding streakScreenBinding18 = newStreakScreen.mainBinding;
                                                                        if (streakScreenBinding18 != null) {
                                                                            streakScreenBinding18.doneCropButton.setOnClickListener(new StreakScreenClickListener(newStreakScreen, 1));
                                                                            StreakScreenBinding streakScreenBinding19 = newStreakScreen.mainBinding;
                                                                            if (streakScreenBinding19 != null) {
                                                                                // Both seek bars get range 0 to 100 and progress 100
                                                                                // before their listeners are attached, so the
                                                                                // initial jump from the default position to 100 is
                                                                                // not reported to the new listeners as a change.
                                                                                streakScreenBinding19.opacitySeekBar.setMax(100);
                                                                                StreakScreenBinding streakScreenBinding20 = newStreakScreen.mainBinding;
                                                                                if (streakScreenBinding20 != null) {
                                                                                    streakScreenBinding20.opacitySeekBar.setProgress(100);
                                                                                    StreakScreenBinding streakScreenBinding21 = newStreakScreen.mainBinding;
                                                                                    if (streakScreenBinding21 != null) {
                                                                                        streakScreenBinding21.opacitySeekBar.setOnSeekBarChangeListener(new StreakSeekBarListener(newStreakScreen));
                                                                                        StreakScreenBinding streakScreenBinding22 = newStreakScreen.mainBinding;
                                                                                        if (streakScreenBinding22 != null) {
                                                                                            streakScreenBinding22.alphaSeekBar.setMax(100);
                                                                                            StreakScreenBinding streakScreenBinding23 = newStreakScreen.mainBinding;
                                                                                            if (streakScreenBinding23 != null) {
                                                                                                streakScreenBinding23.alphaSeekBar.setProgress(100);
                                                                                                StreakScreenBinding streakScreenBinding24 = newStreakScreen.mainBinding;
                                                                                                if (streakScreenBinding24 != null) {
                                                                                                    // alphaSeekBar mirrors opacitySeekBar: range 0 to
                                                                                                    // 100, starting at 100, with its SeekAlphaListener
                                                                                                    // added last.
                                                                                                    streakScreenBinding24.alphaSeekBar.setOnSeekBarChangeListener(new SeekAlphaListener(newStreakScreen));
                                                                                                    StreakScreenBinding streakScreenBinding25 = newStreakScreen.mainBinding;
                                                                                                    if (streakScreenBinding25 != null) {
                                                                                                        streakScreenBinding25.flipButton.setOnClickListener(new StreakScreenClickListener2(newStreakScreen, 1));
                                                                                                        StreakScreenBinding streakScreenBinding26 = newStreakScreen.mainBinding;
                                                                                                        if (streakScreenBinding26 != null) {
                                                                                                            streakScreenBinding26.rotateButton.setOnClickListener(new StreakScreenActionListener(newStreakScreen, 1));
                                                                                                            StreakScreenBinding streakScreenBinding27 = newStreakScreen.mainBinding;
                                                                                                            if (streakScreenBinding27 != null) {
                                                                                                                streakScreenBinding27.resetButton.setOnClickListener(new StreakScreenClickListener(newStreakScreen, 2));
                                                                                                                StreakScreenBinding streakScreenBinding28 = newStreakScreen.mainBinding;
                                                                                                                if (streakScreenBinding28 != null) {
                                                                                                                    CropImageView cropImageView2 = streakScreenBinding28.cropView;
                                                                                                                    // The screen itself is registered as both the
                                                                                                                    // image-set and the crop-complete listener of the
                                                                                                                    // crop view, so results of loading and cropping come
                                                                                                                    // back to methods on the screen.
                                                                                                                    cropImageView2.setOnSetImageUriCompleteListener(newStreakScreen);
                                                                                                                    cropImageView2.setOnCropImageCompleteListener(newStreakScreen);
                                                                                                                    // Aspect ratio 1 to 1 keeps the crop frame's width
                                                                                                                    // equal to its height.
                                                                                                                    cropImageView2.setAspectRatio(1, 1);
                                                                                                                    StreakScreenBinding streakScreenBinding29 = newStreakScreen.mainBinding;
                                                                                                                    if (streakScreenBinding29 != null) {
                                                                                                                        streakScreenBinding29.applyButton.setOnClickListener(new StreakScreenClickListener2(newStreakScreen, 2));
                                                                                                                        StreakScreenBinding streakScreenBinding30 = newStreakScreen.mainBinding;
                                                                                                                        if (streakScreenBinding30 != null) {
                                                                                                                            streakScreenBinding30.closeButton.setOnClickListener(new StreakScreenActionListener(newStreakScreen, 2));
                                                                                                                            StreakScreenBinding streakScreenBinding31 = newStreakScreen.mainBinding;
                                                                                                                            if (streakScreenBinding31 != null) {
                                                                                                                                streakScreenBinding31.colorButton.setOnClickListener(new StreakScreenClickListener(newStreakScreen, 3));
                                                                                                                                StreakScreenBinding streakScreenBinding32 = newStreakScreen.mainBinding;
                                                                                                                                if (streakScreenBinding32 != null) {
                                                                                                                                    streakScreenBinding32.fontButton.setOnClickListener(new StreakScreenClickListener2(newStreakScreen, 3));
                                                                                                                                    StreakScreenBinding streakScreenBinding33 = newStreakScreen.mainBinding;
                                                                                                                                    if (streakScreenBinding33 != null) {
                                                                                                                                        streakScreenBinding33.alignButton.setOnClickListener(new StreakScreenClickListener(newStreakScreen, 4));
                                                                                                                                        StreakScreenBinding streakScreenBinding34 = newStreakScreen.mainBinding;
                                                                                                                                        if (streakScreenBinding34 != null) {
                                                                                                                                            RecyclerView recyclerView5 = streakScreenBinding34.stickerRecycler;
                                                                                                                                            // setHasFixedSize(true), here and on the font list
                                                                                                                                            // below, lets RecyclerView skip resizing itself when
                                                                                                                                            // adapter contents change. The sticker list is given
                                                                                                                                            // the screen's croppingRatioAdapter field as it
                                                                                                                                            // stands, so a null field leaves it without an
                                                                                                                                            // adapter.
                                                                                                                                            recyclerView5.setHasFixedSize(true);
                                                                                                                                            recyclerView5.setAdapter(newStreakScreen.croppingRatioAdapter);
                                                                                                                                            StreakScreenBinding streakScreenBinding35 = newStreakScreen.mainBinding;
                                                                                                                                            if (streakScreenBinding35 != null) {
                                                                                                                                                BaseSeekBar baseSeekBar = streakScreenBinding35.colorSeekBar;
                                                                                                                                                // The color bar is sized in density-independent
                                                                                                                                                // units converted by AppUtils.dpToPx against this
                                                                                                                                                // screen: a 15 dp bar height, while border radius 30
                                                                                                                                                // is passed unconverted.
                                                                                                                                                baseSeekBar.setBarHeight(AppUtils.dpToPx(15.0f, newStreakScreen));
                                                                                                                                                baseSeekBar.setBorderRadius(30);
                                                                                                                                                int dpToPx = AppUtils.dpToPx(30.0f, newStreakScreen);
                                                                                                                                                // The thumb drawer is built from the 30 dp size
                                                                                                                                                // converted just above; ring border 1 and ring size
                                                                                                                                                // 5 are passed as given.
                                                                                                                                                DefaultThumbDrawer thumbDrawer = new DefaultThumbDrawer(dpToPx);
                                                                                                                                                thumbDrawer.setRingBorderSize(1);
                                                                                                                                                thumbDrawer.setRingSize(5);
                                                                                                                                                baseSeekBar.setThumbDrawer(thumbDrawer);
                                                                                                                                                StreakScreenBinding streakScreenBinding36 = newStreakScreen.mainBinding;
                                                                                                                                                if (streakScreenBinding36 != null) {
                                                                                                                                                    // Text color and shadow color come from two separate
                                                                                                                                                    // bars: colorSeekBar reports to a
                                                                                                                                                    // ScreenActionListener built with 2,
                                                                                                                                                    // shadowColorSeekBar to a StreakResultListener, both
                                                                                                                                                    // around this screen.
                                                                                                                                                    streakScreenBinding36.colorSeekBar.setOnColorChangeListener(new ScreenActionListener(newStreakScreen, 2));
                                                                                                                                                    StreakScreenBinding streakScreenBinding37 = newStreakScreen.mainBinding;
                                                                                                                                                    if (streakScreenBinding37 != null) {
                                                                                                                                                        streakScreenBinding37.shadowColorSeekBar.setOnColorChangeListener(new StreakResultListener(newStreakScreen));
                                                                                                                                                        StreakScreenBinding streakScreenBinding38 = newStreakScreen.mainBinding;
                                                                                                                                                        if (streakScreenBinding38 != null) {
                                                                                                                                                            streakScreenBinding38.doneTextButton.setOnClickListener(new StreakScreenClickListener(newStreakScreen, 5));
                                                                                                                                                            try {
                                                                                                                                                                // getAssets().list("font") returns the names of the
                                                                                                                                                                // files in the app's font assets folder, and each
                                                                                                                                                                // name becomes an entry of FontAdapter. An
                                                                                                                                                                // IOException from reading assets is printed and the
                                                                                                                                                                // branch carries on to the dialogs without a new
                                                                                                                                                                // font adapter.
                                                                                                                                                                newStreakScreen.fontNames = newStreakScreen.getAssets().list("font");
                                                                                                                                                                if (newStreakScreen.fontNames != null) {
                                                                                                                                                                    StreakScreenBinding streakScreenBinding39 = newStreakScreen.mainBinding;
                                                                                                                                                                    if (streakScreenBinding39 != null) {
                                                                                                                                                                        streakScreenBinding39.fontRecycler.setHasFixedSize(true);
                                                                                                                                                                        String[] fontNames = newStreakScreen.fontNames;
                                                                                                                                                                        Intrinsics.checkNotNull(fontNames);
                                                                                                                                                                        // The adapter is kept in fontAdapter before the
                                                                                                                                                                        // recycler receives it, so other code on the screen
                                                                                                                                                                        // can reach the same instance; checkNotNull repeats
                                                                                                                                                                        // the null test the if has just made.
                                                                                                                                                                        newStreakScreen.fontAdapter = new FontAdapter(fontNames, newStreakScreen);
                                                                                                                                                                        StreakScreenBinding streakScreenBinding40 = newStreakScreen.mainBinding;
                                                                                                                                                                        if (streakScreenBinding40 != null) {
                                                                                                                                                                            streakScreenBinding40.fontRecycler.setAdapter(newStreakScreen.fontAdapter);
                                                                                                                                                                        } else {
                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                                                                                                            throw null;
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                                                                                                        throw null;
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            } catch (IOException e) {
                                                                                                                                                                e.printStackTrace();
                                                                                                                                                            }
                                                                                                                                                            newStreakScreen.savedDialog = new Dialog(newStreakScreen);
                                                                                                                                                            Dialog dialog3 = newStreakScreen.savedDialog;
                                                                                                                                                            if (dialog3 != null) {
                                                                                                                                                                // 1 is Window.FEATURE_NO_TITLE, removing the title
                                                                                                                                                                // bar. It has to be requested before setContentView,
                                                                                                                                                                // because Android throws when a window feature is
                                                                                                                                                                // requested after content is added.
                                                                                                                                                                dialog3.requestWindowFeature(1);
                                                                                                                                                            }
                                                                                                                                                            Dialog dialog4 = newStreakScreen.savedDialog;
                                                                                                                                                            if (dialog4 != null) {
                                                                                                                                                                dialog4.setContentView(R.layout.dialog_svg_loader);
                                                                                                                                                            }
                                                                                                                                                            Dialog dialog5 = newStreakScreen.savedDialog;
                                                                                                                                                            // getWindow is read only when savedDialog is
                                                                                                                                                            // non-null; otherwise window keeps the null it
                                                                                                                                                            // started with and checkNotNull below throws
                                                                                                                                                            // NullPointerException.
                                                                                                                                                            if (dialog5 != null) {
                                                                                                                                                                window = dialog5.getWindow();
                                                                                                                                                            }
                                                                                                                                                            Intrinsics.checkNotNull(window);
                                                                                                                                                            // ColorDrawable(0) is fully transparent, so only the
                                                                                                                                                            // dialog_svg_loader layout's own drawing shows, not
                                                                                                                                                            // the default dialog frame.
                                                                                                                                                            window.setBackgroundDrawable(new ColorDrawable(0));
                                                                                                                                                            Dialog dialog6 = newStreakScreen.savedDialog;
                                                                                                                                                            if (dialog6 != null) {
                                                                                                                                                                // Not cancelable: the back key and touches outside
                                                                                                                                                                // do not close this dialog, so other code has to
                                                                                                                                                                // dismiss it.
                                                                                                                                                                dialog6.setCancelable(false);
                                                                                                                                                            }
                                                                                                                                                            // SaveDialog receives the screen for both
                                                                                                                                                            // constructor arguments. It is built last and stored
                                                                                                                                                            // in saveDialog, a field distinct from savedDialog.
                                                                                                                                                            newStreakScreen.saveDialog = new SaveDialog(newStreakScreen, newStreakScreen);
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
                                                                                                                                            }
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                                                                    throw null;
                                                                                                                                }
                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                                                                throw null;
                                                                                                                            }
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                                                            throw null;
                                                                                                                        }
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                                    throw null;
                                                                                                }
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                                throw null;
                                                                                            }
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                            throw null;
                                                                                        }
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                        throw null;
                                                                                    }
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                    throw null;
                                                                                }
                                                                                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                throw null;
                                                                            }
                                                                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                            throw null;
                                                                        }
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                        throw null;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                // This final throw answers the first mainBinding check, made before any listener
                // was set; the throws above it answer the later checks, innermost first, and all
                // of them name mainBinding.
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            case 10:
                // Case 10 wires the buttons of NewYearProScreen, whose binding is
                // ChristmasProBinding, in the same pattern as case 8 but without a plan list or
                // auto-scroller. Each mainBinding read is checked, and a null one throws naming
                // mainBinding, leaving earlier listeners in place.
                NewYearProScreen newYearProScreen = (NewYearProScreen) instance;
                Intrinsics.checkNotNullParameter(newYearProScreen, "this$0");
                new NewYearProScreen$updateUi$1(newYearProScreen);
                ChristmasProBinding christmasProBinding = newYearProScreen.mainBinding;
                if (christmasProBinding != null) {
                    // index is 0 here. NewYearProClickListener2 serves weekly with 0, monthly with
                    // 1 and terms with 2; YearProClickListener yearly with 0, continue with 1 and
                    // restore with 2; NewYearProClickListener close with 0 and privacy with 1.
                    christmasProBinding.weeklyButton.setOnClickListener(new NewYearProClickListener2(newYearProScreen, index));
                    ChristmasProBinding christmasProBinding2 = newYearProScreen.mainBinding;
                    if (christmasProBinding2 != null) {
                        christmasProBinding2.yearlyButton.setOnClickListener(new YearProClickListener(newYearProScreen, index));
                        ChristmasProBinding christmasProBinding3 = newYearProScreen.mainBinding;
                        if (christmasProBinding3 != null) {
                            christmasProBinding3.closeButton.setOnClickListener(new NewYearProClickListener(newYearProScreen, index));
                            ChristmasProBinding christmasProBinding4 = newYearProScreen.mainBinding;
                            if (christmasProBinding4 != null) {
                                christmasProBinding4.monthlyButton.setOnClickListener(new NewYearProClickListener2(newYearProScreen, 1));
                                ChristmasProBinding christmasProBinding5 = newYearProScreen.mainBinding;
                                if (christmasProBinding5 != null) {
                                    christmasProBinding5.continueButton.setOnClickListener(new YearProClickListener(newYearProScreen, 1));
                                    ChristmasProBinding christmasProBinding6 = newYearProScreen.mainBinding;
                                    if (christmasProBinding6 != null) {
                                        christmasProBinding6.privacyButton.setOnClickListener(new NewYearProClickListener(newYearProScreen, 1));
                                        ChristmasProBinding christmasProBinding7 = newYearProScreen.mainBinding;
                                        if (christmasProBinding7 != null) {
                                            christmasProBinding7.termsButton.setOnClickListener(new NewYearProClickListener2(newYearProScreen, 2));
                                            ChristmasProBinding christmasProBinding8 = newYearProScreen.mainBinding;
                                            if (christmasProBinding8 != null) {
                                                christmasProBinding8.restoreButton.setOnClickListener(new YearProClickListener(newYearProScreen, 2));
                                                // Plan 1 is selected only after all eight listeners
                                                // are in place, as in case 8.
                                                newYearProScreen.selectPlan(1);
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
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                // This throw answers the first mainBinding check; the seven above it answer the
                // later checks, innermost first.
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            case 11:
                PhotoRelightActivity photoRelightActivity = (PhotoRelightActivity) instance;
                Intrinsics.checkNotNullParameter(photoRelightActivity, "this$0");
                // Case 11 hides the relight screen's progress indicator with showProgress(false)
                // before calling the static applyRelight, so the indicator is already hidden while
                // applyRelight runs.
                photoRelightActivity.showProgress(false);
                PhotoRelightActivity.applyRelight(photoRelightActivity);
                return;
            case 12:
                StartingScreen startingScreen = (StartingScreen) instance;
                Intrinsics.checkNotNullParameter(startingScreen, "this$0");
                // Case 12 closes the starting screen with finish(); nothing else runs in this
                // branch.
                startingScreen.finish();
                return;
            case 13:
                // Case 13: the target is a FileDownloader.DownloadCallback checked under the name
                // $callBack. onDownloadFailed runs on whatever thread runs this runner, so posting
                // the runner to the main thread puts the callback there too.
                FileDownloader.DownloadCallback downloadCallback = (FileDownloader.DownloadCallback) instance;
                ExecutorService executorService = FileDownloader.executor;
                Intrinsics.checkNotNullParameter(downloadCallback, "$callBack");
                downloadCallback.onDownloadFailed();
                return;
        }
    }
}
