/*
 * Sets up and updates a NewFramesScreen, with the integer action picking one branch. Action 0 is
 * one long pass. It hangs listeners and adapters on the screen's five view bindings, prepares the
 * crop view and a loader dialog, and loads the image file into mainBitmap. It then sizes the frame
 * view from a layout JSON, queues a FrameLoadTask, and wires the save panel and both bottom menus.
 * Actions 1 to 6 each touch one view, adapter or preference, and any other value calls
 * NewFramesScreen.loadBannerAd. All state lives in the screen's fields, so its bindings must be
 * set before action 0, and action 4 does nothing until filterListAdapter exists.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageView;
import com.example.filters.activities.NewFramesScreen;
import com.example.filters.customSticker.CustomBottomAdjustmentsMenu;
import com.example.filters.customSticker.CustomBottomMenu;
import com.example.filters.dataModel.MapperModel;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lomographic.vintage.camera.filters.R;
import com.rtugeek.android.colorseekbar.BaseSeekBar;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

import app.feature.AppConfig;
import app.feature.AppUtils;
import app.databinding.AiModelBinding;
import app.databinding.CropperBinding;
import app.databinding.SaveRootBinding;
import app.databinding.StickerEditorBinding;
import app.databinding.StickerRootBinding;
import app.billing.BottomMenuAdapter;
import app.billing.CroppingRatioAdapter;
import app.billing.EffectsAdapter;
import app.billing.EmojiAdapter2;
import app.billing.FilterListAdapter;
import app.billing.FontAdapter;
import app.billing.NewFilterAdapter;
import app.billing.StickerAdapter;
import app.billing.SubFilterAdapter;
import app.dispatch.CurrentSwitchListener;
import app.dispatch.ScreenActionListener;
import com.rtugeek.android.colorseekbar.thumb.DefaultThumbDrawer;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

// Runs one of the NewFramesScreen setup or UI actions, chosen by action.
public final class FramesScreenAction implements Runnable {
    /**
     * Selects the branch of run. 0 is the full setup pass and 1 to 6 are short single-purpose
     * updates. Every other value, negative ones included, falls to the default branch. The field
     * is final and set once by the constructor, so one instance repeats the same branch each time
     * run is called, and running the same instance twice does the same work twice.
     */
    public final int action;
    /**
     * The screen that every branch reads from and writes to: its bindings, adapters, bitmaps,
     * loader dialog, paths, filterItems and frameHeight. Nothing checks it at construction. A null
     * screen is only caught when run starts, where the Kotlin parameter check throws before any
     * view or field is touched.
     */
    public final NewFramesScreen screen;

    /**
     * Takes the screen first and the action code second, the reverse of the field order, so
     * callers pass (screen, code). Nothing else happens here. All the work waits for run, so an
     * instance can be built now and run later by whatever receives this Runnable.
     */
    public FramesScreenAction(NewFramesScreen newFramesScreen, int i) {
        this.action = i;
        this.screen = newFramesScreen;
    }

    /**
     * Dispatches on action inside one try block, and only one branch runs per call. Each branch
     * first confirms screen is non-null and then reads the binding it needs. A null binding ends
     * the branch with an UninitializedPropertyAccessException naming that field. Checked
     * exceptions raised inside, such as those from the JSON parsing in action 0, are caught with
     * everything else and rethrown unchanged, so run keeps the plain Runnable signature without
     * declaring them.
     */
    @Override // java.lang.Runnable
    public final void run() {
        // The action is read into a local once, so the switch works on one value for the whole
        // call.
        int i = this.action;
        // The try spans the whole switch. Its catch at the end wraps nothing: it rethrows the same
        // object, so the checked exceptions of the JSONObject and ObjectMapper calls in action 0
        // can leave run, whose Runnable signature declares none.
        try {
            // Cases 0 to 6 each end every path with a return or a throw, so no case falls through
            // into the next. Values outside 0 to 6 reach default.
            switch (i) {
                // Full setup pass, in a fixed order. First the root click listeners, then the text
                // editing controls and font list, color and opacity bars, panel close and add
                // buttons, the sticker, emoji and filter adapters, the editor buttons, the crop
                // panel and the loader dialog. Next come image loading and frame sizing, the
                // remaining buttons, the queued FrameLoadTask, the save panel and finally the two
                // bottom menus. A null binding at any step throws at once, leaving every earlier
                // step applied and every later one skipped, so a missing binding can leave the
                // screen half wired.
                case 0:
                    NewFramesScreen screen = this.screen;
                    int stableFlag = NewFramesScreen.stableFlag;
                    // The Kotlin runtime throws here if screen is null, with this$0 in the
                    // message. That happens before clearCaches or any view access, so a bad
                    // construction fails at the top of the pass rather than deep inside the setup.
                    Intrinsics.checkNotNullParameter(screen, "this$0");
                    // Runs before any listener, adapter or bitmap work. Whatever
                    // AppUtils.clearCaches clears is therefore gone before this pass loads the
                    // image file and the frame JSON further down.
                    AppUtils.clearCaches();
                    StickerEditorBinding stickerEditorBinding = screen.mainBinding;
                    if (stickerEditorBinding != null) {
                        // The same rootClickListener object is set on nine containers: the
                        // outside, canvas and toolbar areas, the root views of both bottom menus,
                        // and the sticker, emoji, crop and save panel roots. Each view keeps the
                        // value the field holds at this moment. Assigning a new object to
                        // rootClickListener later does not reach these views, so the field must be
                        // set before action 0 runs.
                        stickerEditorBinding.outsideArea.setOnClickListener(screen.rootClickListener);
                        StickerEditorBinding stickerEditorBinding2 = screen.mainBinding;
                        if (stickerEditorBinding2 != null) {
                            stickerEditorBinding2.canvasArea.setOnClickListener(screen.rootClickListener);
                            StickerEditorBinding stickerEditorBinding3 = screen.mainBinding;
                            if (stickerEditorBinding3 != null) {
                                stickerEditorBinding3.toolbarArea.setOnClickListener(screen.rootClickListener);
                                StickerEditorBinding stickerEditorBinding4 = screen.mainBinding;
                                if (stickerEditorBinding4 != null) {
                                    // getRootView climbs from the menu to the topmost view of its
                                    // hierarchy, so the listener is set on that ancestor and not
                                    // on the menu view itself. Both menus come from mainBinding
                                    // and so sit in one hierarchy. The next step therefore reaches
                                    // the same ancestor and sets the same listener on it again.
                                    stickerEditorBinding4.bottomMenu.getRootView().setOnClickListener(screen.rootClickListener);
                                    StickerEditorBinding stickerEditorBinding5 = screen.mainBinding;
                                    if (stickerEditorBinding5 != null) {
                                        stickerEditorBinding5.bottomAdjustmentsMenu.getRootView().setOnClickListener(screen.rootClickListener);
                                        StickerRootBinding stickerRootBinding = screen.stickerRootBinding;
                                        if (stickerRootBinding != null) {
                                            stickerRootBinding.stickerRootLayout.setOnClickListener(screen.rootClickListener);
                                            AiModelBinding aiModelBinding = screen.emojieRootBinding;
                                            if (aiModelBinding != null) {
                                                // emojieRootBinding is an AiModelBinding whose root
                                                // view gets the shared listener here. Its child
                                                // views are reached later through its second, third
                                                // and fourth fields, each cast to a concrete view
                                                // type at the point of use.
                                                aiModelBinding.getRoot().setOnClickListener(screen.rootClickListener);
                                                CropperBinding cropperBinding = screen.croppingRootBinding;
                                                if (cropperBinding != null) {
                                                    cropperBinding.cropRootLayout.setOnClickListener(screen.rootClickListener);
                                                    SaveRootBinding saveRootBinding = screen.saveRootMain;
                                                    if (saveRootBinding != null) {
                                                        // After this call all nine containers carry
                                                        // rootClickListener. The saveRootMain check just
                                                        // above is the first of many. That binding is read
                                                        // again only much later, after the image has been
                                                        // loaded.
                                                        saveRootBinding.saveRootLayout.setOnClickListener(screen.rootClickListener);
                                                        StickerEditorBinding stickerEditorBinding6 = screen.mainBinding;
                                                        if (stickerEditorBinding6 != null) {
                                                            // The text opacity bar gets a range of 0 to 100 and
                                                            // starts at 100, the top of that range. setMax comes
                                                            // first, so 100 is inside the range when setProgress
                                                            // runs. FramesSeekListener is attached only after
                                                            // both calls, so neither of them reaches it.
                                                            stickerEditorBinding6.textOpacitySeekBar.setMax(100);
                                                            StickerEditorBinding stickerEditorBinding7 = screen.mainBinding;
                                                            if (stickerEditorBinding7 != null) {
                                                                stickerEditorBinding7.textOpacitySeekBar.setProgress(100);
                                                                StickerEditorBinding stickerEditorBinding8 = screen.mainBinding;
                                                                if (stickerEditorBinding8 != null) {
                                                                    // setOnSeekBarChangeListener keeps one listener per
                                                                    // bar, so running action 0 again replaces this
                                                                    // FramesSeekListener instead of adding a second one
                                                                    // beside it. The same replace rule holds for every
                                                                    // setOn...Listener call in this pass.
                                                                    stickerEditorBinding8.textOpacitySeekBar.setOnSeekBarChangeListener(new FramesSeekListener(screen));
                                                                    StickerEditorBinding stickerEditorBinding9 = screen.mainBinding;
                                                                    if (stickerEditorBinding9 != null) {
                                                                        // The three listener classes used throughout this
                                                                        // pass each take the screen and an integer code.
                                                                        // FramesClickListener is given codes 1 to 12,
                                                                        // FramesScreenClickListener 1 to 11 and
                                                                        // FramesClickListener2 1 to 9, each code exactly
                                                                        // once per class. Swapping two codes swaps what the
                                                                        // two buttons are wired to.
                                                                        stickerEditorBinding9.textAlignButton.setOnClickListener(new FramesClickListener(screen, 1));
                                                                        StickerEditorBinding stickerEditorBinding10 = screen.mainBinding;
                                                                        if (stickerEditorBinding10 != null) {
                                                                            stickerEditorBinding10.textBoldButton.setOnClickListener(new FramesScreenClickListener(screen, 4));
                                                                            StickerEditorBinding stickerEditorBinding11 = screen.mainBinding;
                                                                            if (stickerEditorBinding11 != null) {
                                                                                // Bold and shadow go to different classes, with
                                                                                // codes 4 and 6. A code only identifies a wiring
                                                                                // together with its class: code 4 appears on three
                                                                                // different buttons across the three classes in this
                                                                                // pass.
                                                                                stickerEditorBinding11.textShadowButton.setOnClickListener(new FramesClickListener2(screen, 6));
                                                                                try {
                                                                                    // AssetManager.list returns the names of the entries
                                                                                    // under the asset folder named font. The result is
                                                                                    // stored on the screen before it is checked, so
                                                                                    // screen.fontList holds it even when no adapter is
                                                                                    // built. An IOException skips to the catch below
                                                                                    // before the assignment, leaving fontList at its
                                                                                    // previous value.
                                                                                    screen.fontList = screen.getAssets().list("font");
                                                                                    String[] fontNames = screen.fontList;
                                                                                    // A null list skips the adapter entirely. The font
                                                                                    // RecyclerView then keeps whatever adapter it had,
                                                                                    // and the pass goes on to the color and font tabs as
                                                                                    // usual.
                                                                                    if (fontNames != null) {
                                                                                        StickerEditorBinding stickerEditorBinding12 = screen.mainBinding;
                                                                                        if (stickerEditorBinding12 != null) {
                                                                                            // setHasFixedSize(true) tells RecyclerView that
                                                                                            // adapter content changes do not change its own
                                                                                            // size, so it can skip laying itself out again when
                                                                                            // items change. Most lists in this pass get the same
                                                                                            // hint. The emoji list and the two bottom menu lists
                                                                                            // do not.
                                                                                            stickerEditorBinding12.fontRecyclerView.setHasFixedSize(true);
                                                                                            Intrinsics.checkNotNull(fontNames);
                                                                                            // FontAdapter gets the fontNames array and the
                                                                                            // screen. It is kept only in a local and on the
                                                                                            // view, not on a screen field, unlike the sticker,
                                                                                            // emoji, filter and ratio adapters created further
                                                                                            // down.
                                                                                            FontAdapter fontAdapter = new FontAdapter(fontNames, screen);
                                                                                            StickerEditorBinding stickerEditorBinding13 = screen.mainBinding;
                                                                                            if (stickerEditorBinding13 != null) {
                                                                                                stickerEditorBinding13.fontRecyclerView.setAdapter(fontAdapter);
                                                                                            } else {
                                                                                                // This throw sits inside a try that catches only
                                                                                                // IOException, so the
                                                                                                // UninitializedPropertyAccessException is not
                                                                                                // swallowed there: it goes on to the outer catch and
                                                                                                // leaves run. The throw null after it never runs,
                                                                                                // because the call above always throws. It only
                                                                                                // closes the branch for Java's flow analysis, as
                                                                                                // with every throw null in this method.
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                                throw null;
                                                                                            }
                                                                                        } else {
                                                                                            // Same outcome as above, but with mainBinding found
                                                                                            // null before setHasFixedSize. The font list is left
                                                                                            // without an adapter and the whole pass stops, even
                                                                                            // though fontList has already been stored.
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                            throw null;
                                                                                        }
                                                                                    }
                                                                                } catch (IOException e) {
                                                                                    e.printStackTrace();
                                                                                }
                                                                                StickerEditorBinding stickerEditorBinding14 = screen.mainBinding;
                                                                                if (stickerEditorBinding14 != null) {
                                                                                    // The color, font and background tabs use
                                                                                    // FramesClickListener codes 10, 11 and 12, the three
                                                                                    // highest codes given to that class in this pass.
                                                                                    // The background tab is wired only after both
                                                                                    // background bars.
                                                                                    stickerEditorBinding14.textColorTab.setOnClickListener(new FramesClickListener(screen, 10));
                                                                                    StickerEditorBinding stickerEditorBinding15 = screen.mainBinding;
                                                                                    if (stickerEditorBinding15 != null) {
                                                                                        stickerEditorBinding15.textFontTab.setOnClickListener(new FramesClickListener(screen, 11));
                                                                                        StickerEditorBinding stickerEditorBinding16 = screen.mainBinding;
                                                                                        if (stickerEditorBinding16 != null) {
                                                                                            // The bar height and the thumb size are given in dp
                                                                                            // and converted by AppUtils.dpToPx with the screen
                                                                                            // as context, so they follow the display. The border
                                                                                            // radius and the two ring values are passed as plain
                                                                                            // numbers without conversion, so they do not scale
                                                                                            // the same way.
                                                                                            BaseSeekBar colorSeekBar = stickerEditorBinding16.textColorSeekBar;
                                                                                            colorSeekBar.setBarHeight(AppUtils.dpToPx(15.0f, screen));
                                                                                            colorSeekBar.setBorderRadius(30);
                                                                                            int dpToPx = AppUtils.dpToPx(30.0f, screen);
                                                                                            // The thumb drawer is built from the converted 30 dp
                                                                                            // size, and both ring values are set on it before
                                                                                            // setThumbDrawer. The bar therefore receives a
                                                                                            // drawer that is already configured.
                                                                                            DefaultThumbDrawer thumbDrawer = new DefaultThumbDrawer(dpToPx);
                                                                                            thumbDrawer.setRingBorderSize(1);
                                                                                            thumbDrawer.setRingSize(5);
                                                                                            colorSeekBar.setThumbDrawer(thumbDrawer);
                                                                                            Unit voidResult = Unit.INSTANCE;
                                                                                            StickerEditorBinding stickerEditorBinding17 = screen.mainBinding;
                                                                                            if (stickerEditorBinding17 != null) {
                                                                                                // StickerImportResultListener is the color change
                                                                                                // listener of the text color bar, built with the
                                                                                                // screen. The background color bar further down gets
                                                                                                // a ScreenActionListener with code 1 instead.
                                                                                                stickerEditorBinding17.textColorSeekBar.setOnColorChangeListener(new StickerImportResultListener(screen));
                                                                                                StickerEditorBinding stickerEditorBinding18 = screen.mainBinding;
                                                                                                if (stickerEditorBinding18 != null) {
                                                                                                    // The background opacity bar repeats the text bar's
                                                                                                    // setup: range 0 to 100, starting at 100, with its
                                                                                                    // listener attached last. That listener is
                                                                                                    // FrameSeekListener, a different class from the text
                                                                                                    // bar's FramesSeekListener though the names differ
                                                                                                    // by one letter, so the two must not be mixed up
                                                                                                    // when editing.
                                                                                                    stickerEditorBinding18.backgroundOpacitySeekBar.setMax(100);
                                                                                                    StickerEditorBinding stickerEditorBinding19 = screen.mainBinding;
                                                                                                    if (stickerEditorBinding19 != null) {
                                                                                                        stickerEditorBinding19.backgroundOpacitySeekBar.setProgress(100);
                                                                                                        StickerEditorBinding stickerEditorBinding20 = screen.mainBinding;
                                                                                                        if (stickerEditorBinding20 != null) {
                                                                                                            stickerEditorBinding20.backgroundOpacitySeekBar.setOnSeekBarChangeListener(new FrameSeekListener(screen));
                                                                                                            StickerEditorBinding stickerEditorBinding21 = screen.mainBinding;
                                                                                                            if (stickerEditorBinding21 != null) {
                                                                                                                // ScreenActionListener comes from app.dispatch and
                                                                                                                // receives the screen and code 1. Of this pass, only
                                                                                                                // this bar uses it.
                                                                                                                stickerEditorBinding21.backgroundColorSeekBar.setOnColorChangeListener(new ScreenActionListener(screen, 1));
                                                                                                                StickerEditorBinding stickerEditorBinding22 = screen.mainBinding;
                                                                                                                if (stickerEditorBinding22 != null) {
                                                                                                                    stickerEditorBinding22.backgroundTab.setOnClickListener(new FramesClickListener(screen, 12));
                                                                                                                    StickerEditorBinding stickerEditorBinding23 = screen.mainBinding;
                                                                                                                    if (stickerEditorBinding23 != null) {
                                                                                                                        // The text editor's done and close buttons use
                                                                                                                        // FramesClickListener2 code 9 and
                                                                                                                        // FramesScreenClickListener code 11. Close shares
                                                                                                                        // its class with several crop and save panel buttons
                                                                                                                        // and differs from them only by code.
                                                                                                                        stickerEditorBinding23.textDoneButton.setOnClickListener(new FramesClickListener2(screen, 9));
                                                                                                                        StickerEditorBinding stickerEditorBinding24 = screen.mainBinding;
                                                                                                                        if (stickerEditorBinding24 != null) {
                                                                                                                            stickerEditorBinding24.textCloseButton.setOnClickListener(new FramesScreenClickListener(screen, 11));
                                                                                                                            StickerRootBinding stickerRootBinding2 = screen.stickerRootBinding;
                                                                                                                            if (stickerRootBinding2 != null) {
                                                                                                                                // The close buttons of the sticker and emoji panels
                                                                                                                                // are wired together here. The sticker panel's done
                                                                                                                                // button and the emoji panel's fourth view are wired
                                                                                                                                // only after the image has been loaded further down.
                                                                                                                                stickerRootBinding2.closeButton.setOnClickListener(new FramesClickListener2(screen, 1));
                                                                                                                                AiModelBinding aiModelBinding2 = screen.emojieRootBinding;
                                                                                                                                if (aiModelBinding2 != null) {
                                                                                                                                    ((ImageView) aiModelBinding2.second).setOnClickListener(new FramesScreenClickListener(screen, 1));
                                                                                                                                    StickerEditorBinding stickerEditorBinding25 = screen.mainBinding;
                                                                                                                                    if (stickerEditorBinding25 != null) {
                                                                                                                                        stickerEditorBinding25.addTextButton.setOnClickListener(new FramesClickListener(screen, 2));
                                                                                                                                        StickerEditorBinding stickerEditorBinding26 = screen.mainBinding;
                                                                                                                                        if (stickerEditorBinding26 != null) {
                                                                                                                                            // The screen itself is registered as the callback
                                                                                                                                            // target of stickerView, so the sticker view reports
                                                                                                                                            // to the same object this pass configures.
                                                                                                                                            stickerEditorBinding26.stickerView.setCallBacks(screen);
                                                                                                                                            // The adapter is stored on the screen two steps
                                                                                                                                            // before the RecyclerView reads it back from that
                                                                                                                                            // field. Moving this assignment below setAdapter
                                                                                                                                            // would attach whatever stickerAdapter held before.
                                                                                                                                            screen.stickerAdapter = new StickerAdapter(screen);
                                                                                                                                            StickerRootBinding stickerRootBinding3 = screen.stickerRootBinding;
                                                                                                                                            if (stickerRootBinding3 != null) {
                                                                                                                                                stickerRootBinding3.stickerRecyclerView.setHasFixedSize(true);
                                                                                                                                                StickerRootBinding stickerRootBinding4 = screen.stickerRootBinding;
                                                                                                                                                if (stickerRootBinding4 != null) {
                                                                                                                                                    stickerRootBinding4.stickerRecyclerView.setAdapter(screen.stickerAdapter);
                                                                                                                                                    // The emoji adapter is kept in a local and also
                                                                                                                                                    // saved to screen.emojiAdapter, so the RecyclerView
                                                                                                                                                    // and the screen share one instance.
                                                                                                                                                    EmojiAdapter2 emojiAdapter2 = new EmojiAdapter2(screen);
                                                                                                                                                    screen.emojiAdapter = emojiAdapter2;
                                                                                                                                                    AiModelBinding aiModelBinding3 = screen.emojieRootBinding;
                                                                                                                                                    if (aiModelBinding3 != null) {
                                                                                                                                                        ((RecyclerView) aiModelBinding3.third).setAdapter(emojiAdapter2);
                                                                                                                                                        StickerEditorBinding stickerEditorBinding27 = screen.mainBinding;
                                                                                                                                                        if (stickerEditorBinding27 != null) {
                                                                                                                                                            // The four filter and effect lists follow one
                                                                                                                                                            // pattern: set the fixed size, build a new adapter
                                                                                                                                                            // with the screen, save it to a screen field, then
                                                                                                                                                            // attach it. Saving to the field is what lets later
                                                                                                                                                            // actions reach the adapter. For example, action 4
                                                                                                                                                            // reads screen.filterListAdapter and does nothing
                                                                                                                                                            // while it is null.
                                                                                                                                                            stickerEditorBinding27.newFilterRecyclerView.setHasFixedSize(true);
                                                                                                                                                            NewFilterAdapter newFilterAdapter = new NewFilterAdapter(screen);
                                                                                                                                                            screen.newFilterAdapter = newFilterAdapter;
                                                                                                                                                            StickerEditorBinding stickerEditorBinding28 = screen.mainBinding;
                                                                                                                                                            if (stickerEditorBinding28 != null) {
                                                                                                                                                                stickerEditorBinding28.newFilterRecyclerView.setAdapter(newFilterAdapter);
                                                                                                                                                                StickerEditorBinding stickerEditorBinding29 = screen.mainBinding;
                                                                                                                                                                if (stickerEditorBinding29 != null) {
                                                                                                                                                                    stickerEditorBinding29.effectsRecyclerView.setHasFixedSize(true);
                                                                                                                                                                    EffectsAdapter effectsAdapter = new EffectsAdapter(screen);
                                                                                                                                                                    screen.effectsAdapter = effectsAdapter;
                                                                                                                                                                    StickerEditorBinding stickerEditorBinding30 = screen.mainBinding;
                                                                                                                                                                    if (stickerEditorBinding30 != null) {
                                                                                                                                                                        stickerEditorBinding30.effectsRecyclerView.setAdapter(effectsAdapter);
                                                                                                                                                                        StickerEditorBinding stickerEditorBinding31 = screen.mainBinding;
                                                                                                                                                                        if (stickerEditorBinding31 != null) {
                                                                                                                                                                            stickerEditorBinding31.filterListRecyclerView.setHasFixedSize(true);
                                                                                                                                                                            // The filterListAdapter created here is the one
                                                                                                                                                                            // action 4 later feeds with screen.filterItems.
                                                                                                                                                                            // Action 1 scrolls the list it is attached to.
                                                                                                                                                                            FilterListAdapter filterListAdapter = new FilterListAdapter(screen);
                                                                                                                                                                            screen.filterListAdapter = filterListAdapter;
                                                                                                                                                                            StickerEditorBinding stickerEditorBinding32 = screen.mainBinding;
                                                                                                                                                                            if (stickerEditorBinding32 != null) {
                                                                                                                                                                                stickerEditorBinding32.filterListRecyclerView.setAdapter(filterListAdapter);
                                                                                                                                                                                StickerEditorBinding stickerEditorBinding33 = screen.mainBinding;
                                                                                                                                                                                if (stickerEditorBinding33 != null) {
                                                                                                                                                                                    stickerEditorBinding33.subFilterRecyclerView.setHasFixedSize(true);
                                                                                                                                                                                    SubFilterAdapter subFilterAdapter = new SubFilterAdapter(screen);
                                                                                                                                                                                    screen.subFilterAdapter = subFilterAdapter;
                                                                                                                                                                                    StickerEditorBinding stickerEditorBinding34 = screen.mainBinding;
                                                                                                                                                                                    if (stickerEditorBinding34 != null) {
                                                                                                                                                                                        stickerEditorBinding34.subFilterRecyclerView.setAdapter(subFilterAdapter);
                                                                                                                                                                                        StickerEditorBinding stickerEditorBinding35 = screen.mainBinding;
                                                                                                                                                                                        if (stickerEditorBinding35 != null) {
                                                                                                                                                                                            // The filters, effects and crop buttons each use a
                                                                                                                                                                                            // different class: FramesClickListener2 code 2,
                                                                                                                                                                                            // FramesScreenClickListener code 2 and
                                                                                                                                                                                            // FramesClickListener code 3.
                                                                                                                                                                                            stickerEditorBinding35.filtersButton.setOnClickListener(new FramesClickListener2(screen, 2));
                                                                                                                                                                                            StickerEditorBinding stickerEditorBinding36 = screen.mainBinding;
                                                                                                                                                                                            if (stickerEditorBinding36 != null) {
                                                                                                                                                                                                stickerEditorBinding36.effectsButton.setOnClickListener(new FramesScreenClickListener(screen, 2));
                                                                                                                                                                                                StickerEditorBinding stickerEditorBinding37 = screen.mainBinding;
                                                                                                                                                                                                if (stickerEditorBinding37 != null) {
                                                                                                                                                                                                    stickerEditorBinding37.cropButton.setOnClickListener(new FramesClickListener(screen, 3));
                                                                                                                                                                                                    CropperBinding cropperBinding2 = screen.croppingRootBinding;
                                                                                                                                                                                                    if (cropperBinding2 != null) {
                                                                                                                                                                                                        // The crop view reports both image loading and crop
                                                                                                                                                                                                        // completion to the screen, which must therefore
                                                                                                                                                                                                        // implement both listener types of the cropper
                                                                                                                                                                                                        // library.
                                                                                                                                                                                                        CropImageView cropImageView = cropperBinding2.cropImageView;
                                                                                                                                                                                                        cropImageView.setOnSetImageUriCompleteListener(screen);
                                                                                                                                                                                                        cropImageView.setOnCropImageCompleteListener(screen);
                                                                                                                                                                                                        // The crop starts square, 1 by 1, and the label set
                                                                                                                                                                                                        // next reads 1080X1080 to match. The label is a
                                                                                                                                                                                                        // fixed string, not computed from the image.
                                                                                                                                                                                                        cropImageView.setAspectRatio(1, 1);
                                                                                                                                                                                                        CropperBinding cropperBinding3 = screen.croppingRootBinding;
                                                                                                                                                                                                        if (cropperBinding3 != null) {
                                                                                                                                                                                                            cropperBinding3.sizeText.setText("1080X1080");
                                                                                                                                                                                                            // Like the sticker adapter, the ratio adapter is
                                                                                                                                                                                                            // saved to the screen first and then read back from
                                                                                                                                                                                                            // that field when the RecyclerView is given it.
                                                                                                                                                                                                            screen.croppingRatioAdapter = new CroppingRatioAdapter(screen);
                                                                                                                                                                                                            CropperBinding cropperBinding4 = screen.croppingRootBinding;
                                                                                                                                                                                                            if (cropperBinding4 != null) {
                                                                                                                                                                                                                RecyclerView recyclerView = cropperBinding4.ratioRecyclerView;
                                                                                                                                                                                                                recyclerView.setHasFixedSize(true);
                                                                                                                                                                                                                recyclerView.setAdapter(screen.croppingRatioAdapter);
                                                                                                                                                                                                                CropperBinding cropperBinding5 = screen.croppingRootBinding;
                                                                                                                                                                                                                if (cropperBinding5 != null) {
                                                                                                                                                                                                                    // Crop panel controls come next: close, done,
                                                                                                                                                                                                                    // rotate, flip horizontal and flip vertical. They
                                                                                                                                                                                                                    // alternate between the three listener classes with
                                                                                                                                                                                                                    // codes 3, 3, 4, 4 and 5.
                                                                                                                                                                                                                    cropperBinding5.closeButton.setOnClickListener(new FramesClickListener2(screen, 3));
                                                                                                                                                                                                                    CropperBinding cropperBinding6 = screen.croppingRootBinding;
                                                                                                                                                                                                                    if (cropperBinding6 != null) {
                                                                                                                                                                                                                        cropperBinding6.doneButton.setOnClickListener(new FramesScreenClickListener(screen, 3));
                                                                                                                                                                                                                        CropperBinding cropperBinding7 = screen.croppingRootBinding;
                                                                                                                                                                                                                        if (cropperBinding7 != null) {
                                                                                                                                                                                                                            cropperBinding7.rotateButton.setOnClickListener(new FramesClickListener(screen, 4));
                                                                                                                                                                                                                            CropperBinding cropperBinding8 = screen.croppingRootBinding;
                                                                                                                                                                                                                            if (cropperBinding8 != null) {
                                                                                                                                                                                                                                cropperBinding8.flipHorizontalButton.setOnClickListener(new FramesClickListener2(screen, 4));
                                                                                                                                                                                                                                CropperBinding cropperBinding9 = screen.croppingRootBinding;
                                                                                                                                                                                                                                if (cropperBinding9 != null) {
                                                                                                                                                                                                                                    cropperBinding9.flipVerticalButton.setOnClickListener(new FramesClickListener(screen, 5));
                                                                                                                                                                                                                                    // The loader dialog is created and stored on the
                                                                                                                                                                                                                                    // screen before it is configured, and the following
                                                                                                                                                                                                                                    // steps read it back from screen.loaderDialog. Each
                                                                                                                                                                                                                                    // run of action 0 creates a new Dialog and
                                                                                                                                                                                                                                    // overwrites the field.
                                                                                                                                                                                                                                    Dialog dialog = new Dialog(screen);
                                                                                                                                                                                                                                    screen.loaderDialog = dialog;
                                                                                                                                                                                                                                    // Feature 1 is Window.FEATURE_NO_TITLE. Android
                                                                                                                                                                                                                                    // accepts window features only before content is
                                                                                                                                                                                                                                    // added, so this call must stay ahead of
                                                                                                                                                                                                                                    // setContentView.
                                                                                                                                                                                                                                    dialog.requestWindowFeature(1);
                                                                                                                                                                                                                                    Dialog dialog2 = screen.loaderDialog;
                                                                                                                                                                                                                                    if (dialog2 != null) {
                                                                                                                                                                                                                                        dialog2.setContentView(R.layout.dialog_svg_loader);
                                                                                                                                                                                                                                        Unit voidResult2 = Unit.INSTANCE;
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                    Dialog dialog3 = screen.loaderDialog;
                                                                                                                                                                                                                                    // getWindow may be null, and checkNotNull throws at
                                                                                                                                                                                                                                    // once in that case, before the background is set
                                                                                                                                                                                                                                    // and before the image loading below.
                                                                                                                                                                                                                                    Window window = dialog3 != null ? dialog3.getWindow() : null;
                                                                                                                                                                                                                                    Intrinsics.checkNotNull(window);
                                                                                                                                                                                                                                    // A ColorDrawable of 0 is fully transparent, since 0
                                                                                                                                                                                                                                    // as ARGB has zero alpha. Only the dialog_svg_loader
                                                                                                                                                                                                                                    // content shows, without the default dialog
                                                                                                                                                                                                                                    // background around it.
                                                                                                                                                                                                                                    window.setBackgroundDrawable(new ColorDrawable(0));
                                                                                                                                                                                                                                    Dialog dialog4 = screen.loaderDialog;
                                                                                                                                                                                                                                    if (dialog4 != null) {
                                                                                                                                                                                                                                        // Not cancelable: back presses and touches outside
                                                                                                                                                                                                                                        // do not dismiss the loader, so it stays until code
                                                                                                                                                                                                                                        // dismisses it.
                                                                                                                                                                                                                                        dialog4.setCancelable(false);
                                                                                                                                                                                                                                        Unit voidResult3 = Unit.INSTANCE;
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                    // The imageUri extra replaces imagePath only when
                                                                                                                                                                                                                                    // present; without it the screen keeps whatever
                                                                                                                                                                                                                                    // imagePath already held. The value is used below as
                                                                                                                                                                                                                                    // a plain file path for new File, not parsed as a
                                                                                                                                                                                                                                    // URI.
                                                                                                                                                                                                                                    if (screen.getIntent().getStringExtra("imageUri") != null) {
                                                                                                                                                                                                                                        screen.imagePath = screen.getIntent().getStringExtra("imageUri");
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                    // imagePath is read into a local once. That local
                                                                                                                                                                                                                                    // feeds both the existence check and the File below,
                                                                                                                                                                                                                                    // so both see the same path.
                                                                                                                                                                                                                                    String imagePath = screen.imagePath;
                                                                                                                                                                                                                                    // Everything that needs the image is inside this
                                                                                                                                                                                                                                    // check: recycling the old bitmaps, decoding,
                                                                                                                                                                                                                                    // display, the crop view and the frame JSON.
                                                                                                                                                                                                                                    if (AppUtils.fileExists(imagePath)) {
                                                                                                                                                                                                                                        // The old bitmaps are recycled and their fields
                                                                                                                                                                                                                                        // cleared before decoding, so no field points at a
                                                                                                                                                                                                                                        // recycled bitmap if decoding fails below. The two
                                                                                                                                                                                                                                        // fields may name one object, because this pass
                                                                                                                                                                                                                                        // later assigns mainBitmap to editedBitmap.
                                                                                                                                                                                                                                        Bitmap bitmap = screen.mainBitmap;
                                                                                                                                                                                                                                        if (bitmap != null) {
                                                                                                                                                                                                                                            bitmap.recycle();
                                                                                                                                                                                                                                            Unit voidResult4 = Unit.INSTANCE;
                                                                                                                                                                                                                                            screen.mainBitmap = null;
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                        Bitmap bitmap2 = screen.editedBitmap;
                                                                                                                                                                                                                                        if (bitmap2 != null) {
                                                                                                                                                                                                                                            bitmap2.recycle();
                                                                                                                                                                                                                                            Unit voidResult5 = Unit.INSTANCE;
                                                                                                                                                                                                                                            screen.editedBitmap = null;
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                        // checkNotNull guards the File constructor, which
                                                                                                                                                                                                                                        // needs a non-null path.
                                                                                                                                                                                                                                        Intrinsics.checkNotNull(imagePath);
                                                                                                                                                                                                                                        // The decoded bitmap is stored in mainBitmap even
                                                                                                                                                                                                                                        // when the result is null.
                                                                                                                                                                                                                                        Bitmap loadBitmapFile = AppUtils.loadBitmapFile(new File(imagePath));
                                                                                                                                                                                                                                        screen.mainBitmap = loadBitmapFile;
                                                                                                                                                                                                                                        // A null bitmap silently skips the display, the crop
                                                                                                                                                                                                                                        // view and the whole frame JSON block. mainBitmap
                                                                                                                                                                                                                                        // stays null, editedBitmap stays cleared, no message
                                                                                                                                                                                                                                        // is shown, and the pass continues with the
                                                                                                                                                                                                                                        // remaining buttons.
                                                                                                                                                                                                                                        if (loadBitmapFile != null) {
                                                                                                                                                                                                                                            loadBitmapFile.getWidth();
                                                                                                                                                                                                                                            Bitmap bitmap3 = screen.mainBitmap;
                                                                                                                                                                                                                                            Intrinsics.checkNotNull(bitmap3);
                                                                                                                                                                                                                                            bitmap3.getHeight();
                                                                                                                                                                                                                                            StickerEditorBinding stickerEditorBinding38 = screen.mainBinding;
                                                                                                                                                                                                                                            if (stickerEditorBinding38 != null) {
                                                                                                                                                                                                                                                stickerEditorBinding38.mainImageView.setImageBitmap(screen.mainBitmap);
                                                                                                                                                                                                                                                Unit voidResult6 = Unit.INSTANCE;
                                                                                                                                                                                                                                                Bitmap bitmap4 = screen.mainBitmap;
                                                                                                                                                                                                                                                // editedBitmap is set to the very same Bitmap object
                                                                                                                                                                                                                                                // as mainBitmap, not a copy. Until an edit assigns
                                                                                                                                                                                                                                                // editedBitmap a different bitmap, both fields name
                                                                                                                                                                                                                                                // one bitmap, and recycling either one recycles
                                                                                                                                                                                                                                                // both.
                                                                                                                                                                                                                                                screen.editedBitmap = bitmap4;
                                                                                                                                                                                                                                                CropperBinding cropperBinding10 = screen.croppingRootBinding;
                                                                                                                                                                                                                                                if (cropperBinding10 != null) {
                                                                                                                                                                                                                                                    CropImageView cropImageView2 = cropperBinding10.cropImageView;
                                                                                                                                                                                                                                                    Intrinsics.checkNotNull(bitmap4);
                                                                                                                                                                                                                                                    // The crop view gets that same bitmap. The main
                                                                                                                                                                                                                                                    // view, the crop view and both fields therefore
                                                                                                                                                                                                                                                    // start from one shared image.
                                                                                                                                                                                                                                                    cropImageView2.setImageBitmap(bitmap4);
                                                                                                                                                                                                                                                    // Builds the relative name of the frame layout file
                                                                                                                                                                                                                                                    // from AppConfig. With defaultCategory C and
                                                                                                                                                                                                                                                    // columnCount 3, the name is Frames/C/json/3.json.
                                                                                                                                                                                                                                                    // columnCount is appended as text, so its value
                                                                                                                                                                                                                                                    // becomes the file's base name.
                                                                                                                                                                                                                                                    String jsonName = new StringBuilder().append("Frames/")
                                                                                                                                                                                                                                                            .append(AppConfig.defaultCategory).append("/json/").append(AppConfig.columnCount).append(".json").toString();
                                                                                                                                                                                                                                                    StringBuilder sb = new StringBuilder();
                                                                                                                                                                                                                                                    // The full path puts the screen's external folder
                                                                                                                                                                                                                                                    // path and a slash in front. For the example above
                                                                                                                                                                                                                                                    // that gives folder/Frames/C/json/3.json, where
                                                                                                                                                                                                                                                    // folder is whatever getExternalFolderPath returns.
                                                                                                                                                                                                                                                    sb.append(AppUtils.getExternalFolderPath(screen));
                                                                                                                                                                                                                                                    sb.append('/');
                                                                                                                                                                                                                                                    sb.append(jsonName);
                                                                                                                                                                                                                                                    String jsonPath = sb.toString();
                                                                                                                                                                                                                                                    // A missing JSON file is not an error: it is only
                                                                                                                                                                                                                                                    // logged, the frame view keeps its ratio from the
                                                                                                                                                                                                                                                    // layout, and setup continues. A file that exists
                                                                                                                                                                                                                                                    // but reads as null is shown to the user as an
                                                                                                                                                                                                                                                    // error.
                                                                                                                                                                                                                                                    if (AppUtils.fileExists(jsonPath)) {
                                                                                                                                                                                                                                                        Log.d("myFramesScreen", "file is  found " + jsonPath);
                                                                                                                                                                                                                                                        // readFileText returns the whole file as one string.
                                                                                                                                                                                                                                                        // It goes to the debug log before parsing.
                                                                                                                                                                                                                                                        String readFileText = AppUtils.readFileText(jsonPath);
                                                                                                                                                                                                                                                        if (readFileText != null) {
                                                                                                                                                                                                                                                            Log.d("myFrameWorking", readFileText);
                                                                                                                                                                                                                                                            // The text is parsed by org.json, turned back into a
                                                                                                                                                                                                                                                            // string with toString, and then mapped by Jackson's
                                                                                                                                                                                                                                                            // ObjectMapper onto MapperModel. Malformed text
                                                                                                                                                                                                                                                            // makes the JSONObject constructor throw
                                                                                                                                                                                                                                                            // JSONException. That checked exception leaves run
                                                                                                                                                                                                                                                            // through the outer catch, as do Jackson's own
                                                                                                                                                                                                                                                            // mapping failures.
                                                                                                                                                                                                                                                            JSONObject jSONObject = new JSONObject(readFileText);
                                                                                                                                                                                                                                                            Object readValue = new ObjectMapper().readValue(jSONObject.toString(), MapperModel.class);
                                                                                                                                                                                                                                                            // Kotlin's checkNotNullExpressionValue rejects a
                                                                                                                                                                                                                                                            // null result from readValue with an exception whose
                                                                                                                                                                                                                                                            // message quotes the call. Past this line
                                                                                                                                                                                                                                                            // mapperModel is never null.
                                                                                                                                                                                                                                                            Intrinsics.checkNotNullExpressionValue(readValue, "om.readValue(obj.toStrin\u2026 MapperModel::class.java)");
                                                                                                                                                                                                                                                            MapperModel mapperModel = (MapperModel) readValue;
                                                                                                                                                                                                                                                            // Only an absolute layout with both a width and a
                                                                                                                                                                                                                                                            // height string changes the frame. If the layout is
                                                                                                                                                                                                                                                            // null or either string is null, the block is
                                                                                                                                                                                                                                                            // skipped and the frame keeps its current ratio.
                                                                                                                                                                                                                                                            if (mapperModel.getAbsoluteLayout() != null) {
                                                                                                                                                                                                                                                                String androidLayoutWidth = mapperModel.getAbsoluteLayout().getAndroidLayoutWidth();
                                                                                                                                                                                                                                                                String androidLayoutHeight = mapperModel.getAbsoluteLayout().getAndroidLayoutHeight();
                                                                                                                                                                                                                                                                if (androidLayoutWidth != null && androidLayoutHeight != null) {
                                                                                                                                                                                                                                                                    // Width and height are strings such as 360dp and
                                                                                                                                                                                                                                                                    // 640dp. Each dp is removed, matching
                                                                                                                                                                                                                                                                    // case-sensitively, and the rest is parsed as a
                                                                                                                                                                                                                                                                    // double. parseDouble2 is height over width, for
                                                                                                                                                                                                                                                                    // example 640 / 360 = 1.7777777777777777. A suffix
                                                                                                                                                                                                                                                                    // such as DP stays in the string and makes
                                                                                                                                                                                                                                                                    // parseDouble throw NumberFormatException, ending
                                                                                                                                                                                                                                                                    // the pass.
                                                                                                                                                                                                                                                                    double parseDouble = Double.parseDouble(StringsKt.replace(androidLayoutWidth, "dp", "", false));
                                                                                                                                                                                                                                                                    double parseDouble2 = Double.parseDouble(StringsKt.replace(androidLayoutHeight, "dp", "", false)) / parseDouble;
                                                                                                                                                                                                                                                                    // frameHeight is multiplied by that ratio and
                                                                                                                                                                                                                                                                    // rounded to the nearest int: 1080 becomes
                                                                                                                                                                                                                                                                    // round(1080 × 1.7777777777777777) = 1920. The
                                                                                                                                                                                                                                                                    // product starts from the field's current value, so
                                                                                                                                                                                                                                                                    // the result depends on what frameHeight held when
                                                                                                                                                                                                                                                                    // this pass began.
                                                                                                                                                                                                                                                                    screen.frameHeight = MathKt.roundToInt(screen.frameHeight * parseDouble2);
                                                                                                                                                                                                                                                                    Log.d("myAbsoluteLayout", String.valueOf(parseDouble2));
                                                                                                                                                                                                                                                                    // ConstraintLayout reads the ratio as width to
                                                                                                                                                                                                                                                                    // height: 1: followed by the double's text, for the
                                                                                                                                                                                                                                                                    // example 1:1.7777777777777777. frameView's height
                                                                                                                                                                                                                                                                    // then becomes about 1.78 times its width.
                                                                                                                                                                                                                                                                    String ratio = "1:" + parseDouble2;
                                                                                                                                                                                                                                                                    // The set first clones the container's current
                                                                                                                                                                                                                                                                    // constraints, so applying it back changes only
                                                                                                                                                                                                                                                                    // frameView's ratio and leaves every other child's
                                                                                                                                                                                                                                                                    // constraints as they were. getConstraint looks
                                                                                                                                                                                                                                                                    // frameView up by its id, so frameView needs an id
                                                                                                                                                                                                                                                                    // in the layout.
                                                                                                                                                                                                                                                                    ConstraintSet constraints = new ConstraintSet();
                                                                                                                                                                                                                                                                    StickerEditorBinding stickerEditorBinding39 = screen.mainBinding;
                                                                                                                                                                                                                                                                    if (stickerEditorBinding39 != null) {
                                                                                                                                                                                                                                                                        constraints.clone(stickerEditorBinding39.frameContainer);
                                                                                                                                                                                                                                                                        StickerEditorBinding stickerEditorBinding40 = screen.mainBinding;
                                                                                                                                                                                                                                                                        if (stickerEditorBinding40 != null) {
                                                                                                                                                                                                                                                                            // The ratio is written into the set's copy of
                                                                                                                                                                                                                                                                            // frameView's layout values, not onto the view.
                                                                                                                                                                                                                                                                            // Nothing changes on screen until applyTo runs on
                                                                                                                                                                                                                                                                            // the next step.
                                                                                                                                                                                                                                                                            constraints.getConstraint(stickerEditorBinding40.frameView.getId()).layout.dimensionRatio = ratio;
                                                                                                                                                                                                                                                                            StickerEditorBinding stickerEditorBinding41 = screen.mainBinding;
                                                                                                                                                                                                                                                                            if (stickerEditorBinding41 != null) {
                                                                                                                                                                                                                                                                                constraints.applyTo(stickerEditorBinding41.frameContainer);
                                                                                                                                                                                                                                                                                StickerEditorBinding stickerEditorBinding42 = screen.mainBinding;
                                                                                                                                                                                                                                                                                if (stickerEditorBinding42 != null) {
                                                                                                                                                                                                                                                                                    // isAlive is checked because adding a listener to a
                                                                                                                                                                                                                                                                                    // ViewTreeObserver that is no longer alive throws
                                                                                                                                                                                                                                                                                    // IllegalStateException. The global layout listener
                                                                                                                                                                                                                                                                                    // runs after a layout pass, once frameView has been
                                                                                                                                                                                                                                                                                    // measured with the new ratio.
                                                                                                                                                                                                                                                                                    ViewTreeObserver viewTreeObserver = stickerEditorBinding42.frameView.getViewTreeObserver();
                                                                                                                                                                                                                                                                                    Intrinsics.checkNotNull(viewTreeObserver);
                                                                                                                                                                                                                                                                                    if (viewTreeObserver.isAlive()) {
                                                                                                                                                                                                                                                                                        // FramesLayoutListener receives the screen, the raw
                                                                                                                                                                                                                                                                                        // width string with its dp suffix, and the parsed
                                                                                                                                                                                                                                                                                        // model. An OnGlobalLayoutListener stays registered
                                                                                                                                                                                                                                                                                        // until removed, so it runs on each later layout
                                                                                                                                                                                                                                                                                        // pass unless it unregisters itself.
                                                                                                                                                                                                                                                                                        viewTreeObserver.addOnGlobalLayoutListener(new FramesLayoutListener(screen, androidLayoutWidth, mapperModel));
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                                    // mainBinding is null after the ratio has been
                                                                                                                                                                                                                                                                                    // applied. The frame shows the new ratio, but no
                                                                                                                                                                                                                                                                                    // FramesLayoutListener is added.
                                                                                                                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                                // The ratio exists only inside the ConstraintSet and
                                                                                                                                                                                                                                                                                // is never applied, while frameHeight has already
                                                                                                                                                                                                                                                                                // been scaled.
                                                                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                                        // mainBinding is null right after frameHeight was
                                                                                                                                                                                                                                                                        // scaled. The field holds the new height, but the
                                                                                                                                                                                                                                                                        // frame view's ratio is unchanged.
                                                                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                            // The file exists but readFileText returned null.
                                                                                                                                                                                                                                                            // The user sees the generic error, and setup
                                                                                                                                                                                                                                                            // continues without frame sizing.
                                                                                                                                                                                                                                                            AppUtils.showActivityMessage(screen, String.valueOf(screen.getString(R.string.something_went_wrong)));
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                        // Logged only; no message reaches the user in this
                                                                                                                                                                                                                                                        // case.
                                                                                                                                                                                                                                                        Log.d("myFramesScreen", "file is not found");
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                    // croppingRootBinding is null here. The main view
                                                                                                                                                                                                                                                    // already shows the image and editedBitmap is set,
                                                                                                                                                                                                                                                    // but the crop view has no bitmap and no frame
                                                                                                                                                                                                                                                    // sizing runs.
                                                                                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("croppingRootBinding");
                                                                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                // mainBinding is null right after decoding.
                                                                                                                                                                                                                                                // mainBitmap holds the new bitmap but is shown
                                                                                                                                                                                                                                                // nowhere, and editedBitmap stays null from the
                                                                                                                                                                                                                                                // clearing step above.
                                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                        // Missing image file: the user sees the error
                                                                                                                                                                                                                                        // message, AppUtils.collectGarbage runs, then
                                                                                                                                                                                                                                        // finish. finish does not end this method. Control
                                                                                                                                                                                                                                        // leaves the if, and the remaining buttons, the
                                                                                                                                                                                                                                        // FrameLoadTask and the save panel are still set up
                                                                                                                                                                                                                                        // on a finishing screen.
                                                                                                                                                                                                                                        AppUtils.showActivityMessage(screen, String.valueOf(screen.getString(R.string.something_went_wrong)));
                                                                                                                                                                                                                                        AppUtils.collectGarbage();
                                                                                                                                                                                                                                        screen.finish();
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                    // Both outcomes of the image check join here, so
                                                                                                                                                                                                                                    // everything below runs whether or not an image was
                                                                                                                                                                                                                                    // loaded.
                                                                                                                                                                                                                                    StickerEditorBinding stickerEditorBinding43 = screen.mainBinding;
                                                                                                                                                                                                                                    if (stickerEditorBinding43 != null) {
                                                                                                                                                                                                                                        // ViewTouchHandler with code 1 becomes the main
                                                                                                                                                                                                                                        // image view's touch listener. A view keeps one
                                                                                                                                                                                                                                        // touch listener, so any earlier one is replaced.
                                                                                                                                                                                                                                        stickerEditorBinding43.mainImageView.setOnTouchListener(new ViewTouchHandler(screen, 1));
                                                                                                                                                                                                                                        StickerRootBinding stickerRootBinding5 = screen.stickerRootBinding;
                                                                                                                                                                                                                                        if (stickerRootBinding5 != null) {
                                                                                                                                                                                                                                            // The sticker panel's done button, and the emoji
                                                                                                                                                                                                                                            // panel's fourth field cast to TextView, are wired
                                                                                                                                                                                                                                            // only now, after image loading, unlike the close
                                                                                                                                                                                                                                            // buttons of the same panels.
                                                                                                                                                                                                                                            stickerRootBinding5.doneButton.setOnClickListener(new FramesScreenClickListener(screen, 5));
                                                                                                                                                                                                                                            AiModelBinding aiModelBinding4 = screen.emojieRootBinding;
                                                                                                                                                                                                                                            if (aiModelBinding4 != null) {
                                                                                                                                                                                                                                                ((TextView) aiModelBinding4.fourth).setOnClickListener(new FramesClickListener(screen, 6));
                                                                                                                                                                                                                                                StickerEditorBinding stickerEditorBinding44 = screen.mainBinding;
                                                                                                                                                                                                                                                if (stickerEditorBinding44 != null) {
                                                                                                                                                                                                                                                    // The stickers, emoji and save buttons on the editor
                                                                                                                                                                                                                                                    // use FramesClickListener2 5,
                                                                                                                                                                                                                                                    // FramesScreenClickListener 6 and
                                                                                                                                                                                                                                                    // FramesClickListener 7.
                                                                                                                                                                                                                                                    stickerEditorBinding44.stickersButton.setOnClickListener(new FramesClickListener2(screen, 5));
                                                                                                                                                                                                                                                    StickerEditorBinding stickerEditorBinding45 = screen.mainBinding;
                                                                                                                                                                                                                                                    if (stickerEditorBinding45 != null) {
                                                                                                                                                                                                                                                        stickerEditorBinding45.emojiButton.setOnClickListener(new FramesScreenClickListener(screen, 6));
                                                                                                                                                                                                                                                        StickerEditorBinding stickerEditorBinding46 = screen.mainBinding;
                                                                                                                                                                                                                                                        if (stickerEditorBinding46 != null) {
                                                                                                                                                                                                                                                            stickerEditorBinding46.saveButton.setOnClickListener(new FramesClickListener(screen, 7));
                                                                                                                                                                                                                                                            // The FrameLoadTask with code 1 is handed to the
                                                                                                                                                                                                                                                            // screen's executor after the image and frame steps
                                                                                                                                                                                                                                                            // and before the save panel wiring. Whether it runs
                                                                                                                                                                                                                                                            // inline or later, and on which thread, depends on
                                                                                                                                                                                                                                                            // that executor. A null binding past this point does
                                                                                                                                                                                                                                                            // not withdraw it.
                                                                                                                                                                                                                                                            screen.executor.execute(new FrameLoadTask(screen, 1));
                                                                                                                                                                                                                                                            SaveRootBinding saveRootBinding2 = screen.saveRootMain;
                                                                                                                                                                                                                                                            if (saveRootBinding2 != null) {
                                                                                                                                                                                                                                                                // Save panel wiring starts with close, then two
                                                                                                                                                                                                                                                                // pairs of check listeners.
                                                                                                                                                                                                                                                                // ResultQualityCheckListener gets codes 0 and 1 for
                                                                                                                                                                                                                                                                // the high and low quality checks, and
                                                                                                                                                                                                                                                                // FrameReasonCheckListener gets 0 and 1 for the
                                                                                                                                                                                                                                                                // frame and filter reason checks. Code 0 appears
                                                                                                                                                                                                                                                                // only on these four calls.
                                                                                                                                                                                                                                                                saveRootBinding2.closeButton.setOnClickListener(new FramesScreenClickListener(screen, 7));
                                                                                                                                                                                                                                                                SaveRootBinding saveRootBinding3 = screen.saveRootMain;
                                                                                                                                                                                                                                                                if (saveRootBinding3 != null) {
                                                                                                                                                                                                                                                                    saveRootBinding3.highQualityCheck.setOnCheckedChangeListener(new ResultQualityCheckListener(screen, 0));
                                                                                                                                                                                                                                                                    SaveRootBinding saveRootBinding4 = screen.saveRootMain;
                                                                                                                                                                                                                                                                    if (saveRootBinding4 != null) {
                                                                                                                                                                                                                                                                        saveRootBinding4.frameReasonCheck.setOnCheckedChangeListener(new FrameReasonCheckListener(screen, 0));
                                                                                                                                                                                                                                                                        SaveRootBinding saveRootBinding5 = screen.saveRootMain;
                                                                                                                                                                                                                                                                        if (saveRootBinding5 != null) {
                                                                                                                                                                                                                                                                            saveRootBinding5.lowQualityCheck.setOnCheckedChangeListener(new ResultQualityCheckListener(screen, 1));
                                                                                                                                                                                                                                                                            SaveRootBinding saveRootBinding6 = screen.saveRootMain;
                                                                                                                                                                                                                                                                            if (saveRootBinding6 != null) {
                                                                                                                                                                                                                                                                                // The watermark switch's listener is a
                                                                                                                                                                                                                                                                                // CurrentSwitchListener from app.dispatch, with code
                                                                                                                                                                                                                                                                                // 1. It sits between the quality and reason checks.
                                                                                                                                                                                                                                                                                saveRootBinding6.watermarkSwitch.setOnCheckedChangeListener(new CurrentSwitchListener(screen, 1));
                                                                                                                                                                                                                                                                                SaveRootBinding saveRootBinding7 = screen.saveRootMain;
                                                                                                                                                                                                                                                                                if (saveRootBinding7 != null) {
                                                                                                                                                                                                                                                                                    saveRootBinding7.filterReasonCheck.setOnCheckedChangeListener(new FrameReasonCheckListener(screen, 1));
                                                                                                                                                                                                                                                                                    SaveRootBinding saveRootBinding8 = screen.saveRootMain;
                                                                                                                                                                                                                                                                                    if (saveRootBinding8 != null) {
                                                                                                                                                                                                                                                                                        // The save button, the share button and the two
                                                                                                                                                                                                                                                                                        // buttons after them use three different classes, so
                                                                                                                                                                                                                                                                                        // their codes 8, 7, 8 and 9 only make sense together
                                                                                                                                                                                                                                                                                        // with the class.
                                                                                                                                                                                                                                                                                        saveRootBinding8.saveButton.setOnClickListener(new FramesClickListener(screen, 8));
                                                                                                                                                                                                                                                                                        SaveRootBinding saveRootBinding9 = screen.saveRootMain;
                                                                                                                                                                                                                                                                                        if (saveRootBinding9 != null) {
                                                                                                                                                                                                                                                                                            saveRootBinding9.shareButton.setOnClickListener(new FramesClickListener2(screen, 7));
                                                                                                                                                                                                                                                                                            SaveRootBinding saveRootBinding10 = screen.saveRootMain;
                                                                                                                                                                                                                                                                                            if (saveRootBinding10 != null) {
                                                                                                                                                                                                                                                                                                saveRootBinding10.facebookButton.setOnClickListener(new FramesScreenClickListener(screen, 8));
                                                                                                                                                                                                                                                                                                SaveRootBinding saveRootBinding11 = screen.saveRootMain;
                                                                                                                                                                                                                                                                                                if (saveRootBinding11 != null) {
                                                                                                                                                                                                                                                                                                    saveRootBinding11.instagramButton.setOnClickListener(new FramesClickListener(screen, 9));
                                                                                                                                                                                                                                                                                                    SaveRootBinding saveRootBinding12 = screen.saveRootMain;
                                                                                                                                                                                                                                                                                                    if (saveRootBinding12 != null) {
                                                                                                                                                                                                                                                                                                        // The later button is the only one in this pass
                                                                                                                                                                                                                                                                                                        // whose listener does not receive the screen.
                                                                                                                                                                                                                                                                                                        // EditingFramesEmptyClickListener is built from code
                                                                                                                                                                                                                                                                                                        // 1 alone.
                                                                                                                                                                                                                                                                                                        saveRootBinding12.laterButton.setOnClickListener(new EditingFramesEmptyClickListener(1));
                                                                                                                                                                                                                                                                                                        SaveRootBinding saveRootBinding13 = screen.saveRootMain;
                                                                                                                                                                                                                                                                                                        if (saveRootBinding13 != null) {
                                                                                                                                                                                                                                                                                                            // Feedback, submit and skip complete the save panel
                                                                                                                                                                                                                                                                                                            // with FramesScreenClickListener 9,
                                                                                                                                                                                                                                                                                                            // FramesClickListener2 8 and
                                                                                                                                                                                                                                                                                                            // FramesScreenClickListener 10.
                                                                                                                                                                                                                                                                                                            saveRootBinding13.feedbackButton.setOnClickListener(new FramesScreenClickListener(screen, 9));
                                                                                                                                                                                                                                                                                                            SaveRootBinding saveRootBinding14 = screen.saveRootMain;
                                                                                                                                                                                                                                                                                                            if (saveRootBinding14 != null) {
                                                                                                                                                                                                                                                                                                                saveRootBinding14.submitButton.setOnClickListener(new FramesClickListener2(screen, 8));
                                                                                                                                                                                                                                                                                                                SaveRootBinding saveRootBinding15 = screen.saveRootMain;
                                                                                                                                                                                                                                                                                                                if (saveRootBinding15 != null) {
                                                                                                                                                                                                                                                                                                                    saveRootBinding15.skipButton.setOnClickListener(new FramesScreenClickListener(screen, 10));
                                                                                                                                                                                                                                                                                                                    StickerEditorBinding stickerEditorBinding47 = screen.mainBinding;
                                                                                                                                                                                                                                                                                                                    if (stickerEditorBinding47 != null) {
                                                                                                                                                                                                                                                                                                                        // The menu's own adapter is attached to its
                                                                                                                                                                                                                                                                                                                        // menuList, and the screen becomes that adapter's
                                                                                                                                                                                                                                                                                                                        // item listener. The bare getClass call throws
                                                                                                                                                                                                                                                                                                                        // NullPointerException if the menu is null, before
                                                                                                                                                                                                                                                                                                                        // any of its fields are read.
                                                                                                                                                                                                                                                                                                                        CustomBottomMenu customBottomMenu = stickerEditorBinding47.bottomMenu;
                                                                                                                                                                                                                                                                                                                        customBottomMenu.getClass();
                                                                                                                                                                                                                                                                                                                        customBottomMenu.binding.menuList.setAdapter(customBottomMenu.menuAdapter);
                                                                                                                                                                                                                                                                                                                        BottomMenuAdapter bottomMenuAdapter = customBottomMenu.menuAdapter;
                                                                                                                                                                                                                                                                                                                        bottomMenuAdapter.getClass();
                                                                                                                                                                                                                                                                                                                        // itemListener is a plain field write, so the screen
                                                                                                                                                                                                                                                                                                                        // becomes the adapter's only item listener and any
                                                                                                                                                                                                                                                                                                                        // earlier value is replaced.
                                                                                                                                                                                                                                                                                                                        bottomMenuAdapter.itemListener = screen;
                                                                                                                                                                                                                                                                                                                        StickerEditorBinding stickerEditorBinding48 = screen.mainBinding;
                                                                                                                                                                                                                                                                                                                        if (stickerEditorBinding48 != null) {
                                                                                                                                                                                                                                                                                                                            // The adjustments menu is wired the same way, so the
                                                                                                                                                                                                                                                                                                                            // adapters of both menus hold the screen in
                                                                                                                                                                                                                                                                                                                            // itemListener.
                                                                                                                                                                                                                                                                                                                            CustomBottomAdjustmentsMenu customBottomAdjustmentsMenu = stickerEditorBinding48.bottomAdjustmentsMenu;
                                                                                                                                                                                                                                                                                                                            customBottomAdjustmentsMenu.getClass();
                                                                                                                                                                                                                                                                                                                            customBottomAdjustmentsMenu.binding.menuList.setAdapter(customBottomAdjustmentsMenu.menuAdapter);
                                                                                                                                                                                                                                                                                                                            BottomMenuAdapter bottomMenuAdapter2 = customBottomAdjustmentsMenu.menuAdapter;
                                                                                                                                                                                                                                                                                                                            bottomMenuAdapter2.getClass();
                                                                                                                                                                                                                                                                                                                            bottomMenuAdapter2.itemListener = screen;
                                                                                                                                                                                                                                                                                                                            // The only normal exit from action 0; every other
                                                                                                                                                                                                                                                                                                                            // path out of the setup pass throws.
                                                                                                                                                                                                                                                                                                                            return;
                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                        // mainBinding is null at the last step. The main
                                                                                                                                                                                                                                                                                                                        // bottom menu is wired, the adjustments menu is not.
                                                                                                                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                                                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                    // The save panel is fully wired, but neither bottom
                                                                                                                                                                                                                                                                                                                    // menu has its adapter attached.
                                                                                                                                                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                                                                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                // saveRootMain is null before skip. The
                                                                                                                                                                                                                                                                                                                // FrameLoadTask is already queued and the rest of
                                                                                                                                                                                                                                                                                                                // the save panel is wired. Only skip and the two
                                                                                                                                                                                                                                                                                                                // menus are left.
                                                                                                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                                                                                                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                                                                                                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                        // The later button is wired, but feedback, submit,
                                                                                                                                                                                                                                                                                                        // skip and both menus are not.
                                                                                                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                                                                                                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                                                                                                                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                                                                                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                            // The share button has its listener, but the two
                                                                                                                                                                                                                                                                                            // buttons after it, later, feedback, submit, skip
                                                                                                                                                                                                                                                                                            // and the menus do not.
                                                                                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                                                                                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                                                                                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                                                                                                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                                                                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                            // Close, both quality checks and the frame reason
                                                                                                                                                                                                                                                                            // check are set. The watermark switch and everything
                                                                                                                                                                                                                                                                            // after it are not.
                                                                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                                                                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                                                                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                                                                                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                                                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                            // saveRootMain is null at its first use after the
                                                                                                                                                                                                                                                            // image step. The FrameLoadTask is queued, but no
                                                                                                                                                                                                                                                            // save panel control has a listener.
                                                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                                                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                        // mainBinding is null before the save button. The
                                                                                                                                                                                                                                                        // stickers and emoji buttons are wired, but the
                                                                                                                                                                                                                                                        // FrameLoadTask is not queued.
                                                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                            // The sticker panel's done button is set, but the
                                                                                                                                                                                                                                            // emoji panel's fourth view and everything after it
                                                                                                                                                                                                                                            // are not.
                                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("emojieRootBinding");
                                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("stickerRootBinding");
                                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                    // mainBinding is null right after the image step.
                                                                                                                                                                                                                                    // The image and frame work is done, but none of the
                                                                                                                                                                                                                                    // later buttons, the task, the save panel or the
                                                                                                                                                                                                                                    // menus are set up.
                                                                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                // croppingRootBinding is null at the flip vertical
                                                                                                                                                                                                                                // button. The rest of the crop panel is wired, but
                                                                                                                                                                                                                                // the loader dialog is never created and no image is
                                                                                                                                                                                                                                // loaded.
                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("croppingRootBinding");
                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("croppingRootBinding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("croppingRootBinding");
                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("croppingRootBinding");
                                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                                }
                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("croppingRootBinding");
                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                            }
                                                                                                                                                                                                            // The ratio adapter has been created and stored on
                                                                                                                                                                                                            // the screen but never attached to its list.
                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("croppingRootBinding");
                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                        }
                                                                                                                                                                                                        // The crop view has its listeners and square ratio,
                                                                                                                                                                                                        // but the size label, ratio list and crop buttons
                                                                                                                                                                                                        // are not set.
                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("croppingRootBinding");
                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                    }
                                                                                                                                                                                                    // croppingRootBinding is null at the crop view step.
                                                                                                                                                                                                    // All editor lists and buttons are set, but the crop
                                                                                                                                                                                                    // panel, loader dialog and image are not.
                                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("croppingRootBinding");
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
                                                                                                                                                                            // filterListAdapter is already stored on the screen
                                                                                                                                                                            // but not attached to its list. Action 4 would then
                                                                                                                                                                            // update an adapter that no list shows.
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
                                                                                                                                                            // newFilterAdapter is stored on the screen but not
                                                                                                                                                            // attached, and the effects, filter and sub-filter
                                                                                                                                                            // lists are untouched.
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                                                                                        throw null;
                                                                                                                                                    }
                                                                                                                                                    // The emoji adapter is stored on the screen but not
                                                                                                                                                    // attached to the emoji list.
                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("emojieRootBinding");
                                                                                                                                                    throw null;
                                                                                                                                                }
                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("stickerRootBinding");
                                                                                                                                                throw null;
                                                                                                                                            }
                                                                                                                                            // stickerView already reports to the screen and
                                                                                                                                            // stickerAdapter is stored, but the sticker list has
                                                                                                                                            // neither its fixed size nor its adapter.
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("stickerRootBinding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                                                                    throw null;
                                                                                                                                }
                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("emojieRootBinding");
                                                                                                                                throw null;
                                                                                                                            }
                                                                                                                            // The text close button is set, but the sticker and
                                                                                                                            // emoji panel close buttons and everything after
                                                                                                                            // them are not.
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("stickerRootBinding");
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
                                                                                                        // The background opacity bar has its range and
                                                                                                        // starting value but no listener yet.
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                                    throw null;
                                                                                                }
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                                throw null;
                                                                                            }
                                                                                            // The text color bar is styled but has no color
                                                                                            // change listener.
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                            throw null;
                                                                                        }
                                                                                        // Fonts and the color and font tabs are set, but the
                                                                                        // text color bar is neither styled nor listened to.
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                        throw null;
                                                                                    }
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                    throw null;
                                                                                }
                                                                                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                                throw null;
                                                                            }
                                                                            // mainBinding is null before the shadow button. The
                                                                            // root listeners and the opacity, align and bold
                                                                            // controls are set, but the font list and everything
                                                                            // after it are not.
                                                                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                            throw null;
                                                                        }
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                        throw null;
                                                                    }
                                                                    // The text opacity bar is fully set, but the align
                                                                    // button and every later control are not.
                                                                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                            throw null;
                                                        }
                                                        // All nine containers carry rootClickListener, but
                                                        // no editor control has been touched yet.
                                                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                                        throw null;
                                                    }
                                                    // saveRootMain is null at the root listener step.
                                                    // Eight containers already carry rootClickListener,
                                                    // the save panel root does not, and no editor
                                                    // control is wired.
                                                    Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("croppingRootBinding");
                                                throw null;
                                            }
                                            // Six containers carry rootClickListener, up to the
                                            // sticker panel root. The emoji, crop and save roots
                                            // do not.
                                            Intrinsics.throwUninitializedPropertyAccessException("emojieRootBinding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("stickerRootBinding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                throw null;
                            }
                            // Only the outside and canvas areas have the root listener at this
                            // point.
                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                    // mainBinding is null at the very first step. Only clearCaches has run, so
                    // nothing at all is wired.
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                // Scrolls the list that filterListAdapter is attached to back to position 0, its
                // first item. smoothScrollToPosition animates the move instead of jumping. This
                // branch needs only mainBinding, not the adapter field.
                case 1:
                    NewFramesScreen screen2 = this.screen;
                    Intrinsics.checkNotNullParameter(screen2, "this$0");
                    StickerEditorBinding stickerEditorBinding48 = screen2.mainBinding;
                    if (stickerEditorBinding48 != null) {
                        stickerEditorBinding48.filterListRecyclerView.smoothScrollToPosition(0);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                // Actions 2 and 3 do the same thing: they ask the main bottom menu to
                // refreshSelection. Neither refreshes the adjustments menu.
                case 2:
                    NewFramesScreen screen3 = this.screen;
                    Intrinsics.checkNotNullParameter(screen3, "this$0");
                    StickerEditorBinding stickerEditorBinding49 = screen3.mainBinding;
                    if (stickerEditorBinding49 != null) {
                        stickerEditorBinding49.bottomMenu.refreshSelection();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                // Identical to action 2, line for line, so a change meant for both must be made in
                // both.
                case 3:
                    NewFramesScreen screen4 = this.screen;
                    Intrinsics.checkNotNullParameter(screen4, "this$0");
                    StickerEditorBinding stickerEditorBinding50 = screen4.mainBinding;
                    if (stickerEditorBinding50 != null) {
                        stickerEditorBinding50.bottomMenu.refreshSelection();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                // Pushes screen.filterItems into the filter list adapter. A null adapter, for
                // example before action 0 has created one, makes this a silent no-op instead of an
                // error, unlike the binding checks in the other branches.
                case 4:
                    NewFramesScreen screen5 = this.screen;
                    Intrinsics.checkNotNullParameter(screen5, "this$0");
                    FilterListAdapter filterListAdapter2 = screen5.filterListAdapter;
                    if (filterListAdapter2 != null) {
                        filterListAdapter2.updateItems(screen5.filterItems);
                        return;
                    }
                    return;
                // Adds the sticker at stickerPath when that file exists. The loader is shown
                // first, the sticker panel is hidden with View.GONE, and then addSticker runs with
                // the path. A missing file only logs and shows file_not_found, leaving the panel
                // open and the loader untouched.
                case 5:
                    NewFramesScreen screen6 = this.screen;
                    Intrinsics.checkNotNullParameter(screen6, "this$0");
                    String[] permissions = AppUtils.requiredPermissions;
                    if (AppUtils.fileExists(screen6.stickerPath)) {
                        // showLoader comes before addSticker, so the loader is up while the
                        // sticker is added. Nothing in this branch hides it again.
                        screen6.showLoader();
                        StickerRootBinding stickerRootBinding6 = screen6.stickerRootBinding;
                        // This branch checks the binding with an early throw instead of nesting.
                        // If it throws, the loader has already been shown and the panel stays
                        // visible.
                        if (stickerRootBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("stickerRootBinding");
                            throw null;
                        }
                        stickerRootBinding6.stickerRootLayout.setVisibility(View.GONE);
                        String path = screen6.stickerPath;
                        // fileExists was true for this path. checkNotNull restates that it is
                        // non-null for the addSticker call.
                        Intrinsics.checkNotNull(path);
                        screen6.addSticker(path);
                        return;
                    }
                    Log.d("filePath", "path not found");
                    AppUtils.showActivityMessage(screen6, String.valueOf(screen6.getString(R.string.file_not_found)));
                    return;
                case 6:
                    NewFramesScreen screen7 = this.screen;
                    Intrinsics.checkNotNullParameter(screen7, "this$0");
                    SaveRootBinding saveRootBinding16 = screen7.saveRootMain;
                    // Each read of saveRootMain is checked separately. A null on this first read
                    // throws before any visibility changes.
                    if (saveRootBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                        throw null;
                    }
                    // 8 is View.GONE and 0 is View.VISIBLE. Both branches hide the rating and
                    // saving layouts (one view) and show the thanks layout.
                    saveRootBinding16.ratingLayout.setVisibility(View.GONE);
                    // Intrinsics.areEqual is null-safe, so an unset preference counts as not equal
                    // to 0 and takes the second path. Only the value 0 is flipped to 1, which
                    // sends every later run down the second path. No other value of openFeedBack
                    // is written by this branch.
                    if (Intrinsics.areEqual(AppUtils.getStringPref("openFeedBack"), "0")) {
                        AppUtils.saveStringPref("openFeedBack", "1");
                        SaveRootBinding saveRootBinding17 = screen7.saveRootMain;
                        if (saveRootBinding17 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                            throw null;
                        }
                        saveRootBinding17.savingLayout.setVisibility(View.GONE);
                        SaveRootBinding saveRootBinding18 = screen7.saveRootMain;
                        if (saveRootBinding18 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                            throw null;
                        }
                        saveRootBinding18.thanksLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    SaveRootBinding saveRootBinding19 = screen7.saveRootMain;
                    if (saveRootBinding19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                        throw null;
                    }
                    saveRootBinding19.savingLayout.setVisibility(View.GONE);
                    SaveRootBinding saveRootBinding20 = screen7.saveRootMain;
                    if (saveRootBinding20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                        throw null;
                    }
                    saveRootBinding20.thanksLayout.setVisibility(View.VISIBLE);
                    return;
                // Any action other than 0 to 6 passes the screen to the static
                // NewFramesScreen.loadBannerAd, after the same null check the other branches make.
                default:
                    NewFramesScreen screen8 = this.screen;
                    Intrinsics.checkNotNullParameter(screen8, "this$0");
                    NewFramesScreen.loadBannerAd(screen8);
                    return;
            }
        } catch (Throwable th) {
            // Catches everything thrown in the switch, including Errors and the
            // UninitializedPropertyAccessException raised for missing bindings, and rethrows the
            // same object through rethrowUnchecked. Type and stack trace are kept; nothing is
            // logged or wrapped. The throw keyword is there for Java's flow analysis only, since
            // rethrowUnchecked never returns.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // T is inferred as RuntimeException at the call site, so the caller needs no throws
        // clause. The cast is unchecked and erased, so the original throwable, checked or not, is
        // thrown as is. The RuntimeException return type is never produced; it only lets callers
        // write throw in front of the call.
        throw (T) th;
    }
}
