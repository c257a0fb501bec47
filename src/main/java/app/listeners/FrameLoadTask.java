/*
 * Runs one of several jobs against a NewFramesScreen, chosen by the mode given at construction.
 * Some modes are small UI steps: scrolling a recycler to its top, refreshing the bottom menu's
 * selection, or handing a photo save to the screen's executor. Mode 1 reads JSON asset catalogs
 * into the screen's model lists and posts per-category work to the screen's handler. Any other
 * mode builds image and text views from the screen's parsed layout models, scales their dp values
 * by scaleFactor and posts each view to the handler. Everything read or written belongs to the
 * screen, or to AppConfig and AppUtils, so the screen's lists, binding and scale must be ready
 * before run() is called.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import app.databinding.StickerEditorBinding;
import app.filter.screens.FilterLoadTask;
import kotlin.math.MathKt;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import stickers.StickerPostTask;
import app.feature.AppConfig;
import app.feature.AppUtils;
import kotlin.text.StringsKt;
import app.dispatch.SwitchRunnable;
import com.example.filters.activities.NewFramesScreen;
import com.example.filters.customSticker.CustomImageView;
import com.example.filters.customSticker.CustomTextView;
import com.example.filters.dataModel.ImageView;
import com.example.filters.dataModel.TextView;
import com.example.filters.models.CameraSubFilter;
import com.example.filters.models.NewColorFilter;
import com.example.filters.models.NewDataModelJson;
import com.example.filters.models.NewDuotone;
import com.example.filters.models.NewFilterDataModel;
import com.example.filters.models.NewFilterModel;
import com.google.gson.Gson;
import com.lomographic.vintage.camera.filters.R;

import java.io.File;

import org.json.JSONArray;

/**
 * A Runnable whose whole behaviour is selected by the int mode. Both fields are final and set
 * once, so one instance always does the same job each time it runs.
 */
public final class FrameLoadTask implements Runnable {
    /**
     * Values 0 to 5 select the named cases in run(). Any other value, negative ones included,
     * falls to the default view-building branch.
     */
    public final int mode;
    /**
     * The screen whose lists, binding, handler and executor every branch reads or changes.
     */
    public final NewFramesScreen screen;

    /**
     * The constructor does no checks, so any int is accepted as a mode and a null screen fails
     * only when run() touches it.
     */
    public FrameLoadTask(NewFramesScreen newFramesScreen, int i) {
        this.mode = i;
        this.screen = newFramesScreen;
    }

    @Override
    public final void run() {
        // Everything is inside one try catching Throwable, so that any failure, checked or not,
        // leaves run() through sneakyThrow as the original exception and not wrapped.
        try {
            switch (this.mode) {
                case 0: {
                    NewFramesScreen newFramesScreen = this.screen;
                    StickerEditorBinding mainBinding = newFramesScreen.mainBinding;
                    // mainBinding is read as a Kotlin lateinit field. If it was never set, this
                    // throws UninitializedPropertyAccessException naming it. The following throw
                    // null is never reached; it only ends the branch for the compiler.
                    if (mainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                    // Mode 0 smooth-scrolls the category list back to its first item.
                    mainBinding.categoryRecycler.smoothScrollToPosition(0);
                    return;
                }
                case 1: {
                    NewFramesScreen newFramesScreen2 = this.screen;
                    // Logs the running thread's name so the log shows which thread performs the
                    // asset reads below.
                    Log.d("myJsonReadThread", Thread.currentThread().getName().toString());
                    // Each asset file has its own try, so a missing file or bad JSON is printed
                    // and the next file still loads. The list is cleared only after the top-level
                    // parse succeeds: a failed read keeps the old contents, while a bad element
                    // leaves the list cleared and partly filled.
                    try {
                        JSONArray jSONArray = new JSONArray(newFramesScreen2.readAssetText("new_assets.json"));
                        newFramesScreen2.assetModels.clear();
                        int length = jSONArray.length();
                        for (int i4 = 0; i4 < length; i4++) {
                            // Each element is turned back into text and parsed by a fresh Gson
                            // into one model. Adding a one-element list is the same as adding the
                            // model, so a 3-object array gives an assetModels size of 3, which is
                            // then logged.
                            NewDataModelJson fromJson = new Gson().fromJson(jSONArray.get(i4).toString(), NewDataModelJson.class);
                            newFramesScreen2.assetModels.addAll(CollectionsKt.listOf(fromJson));
                        }
                        Log.d("myNew_assets", String.valueOf(newFramesScreen2.assetModels.size()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Loads the color filter catalog into filterModels by the same pattern.
                        JSONArray jSONArray2 = new JSONArray(newFramesScreen2.readAssetText("color_filter.json"));
                        newFramesScreen2.filterModels.clear();
                        int length = jSONArray2.length();
                        for (int i5 = 0; i5 < length; i5++) {
                            NewFilterModel fromJson2 = new Gson().fromJson(jSONArray2.get(i5).toString(), NewFilterModel.class);
                            newFramesScreen2.filterModels.addAll(CollectionsKt.listOf(fromJson2));
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    try {
                        // Loads the duotone catalog into duotones by the same pattern.
                        JSONArray jSONArray3 = new JSONArray(newFramesScreen2.readAssetText("duotone.json"));
                        newFramesScreen2.duotones.clear();
                        int length2 = jSONArray3.length();
                        for (int i6 = 0; i6 < length2; i6++) {
                            NewDuotone fromJson3 = new Gson().fromJson(jSONArray3.get(i6).toString(), NewDuotone.class);
                            newFramesScreen2.duotones.addAll(CollectionsKt.listOf(fromJson3));
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    try {
                        // Only a successful parse of this file clears filterDataList,
                        // effectDataList and colorFilters. The whole category dispatch below sits
                        // in this same try, so if this file fails to load, nothing is posted for
                        // any asset category.
                        JSONArray jSONArray4 = new JSONArray(newFramesScreen2.readAssetText("newColor.json"));
                        newFramesScreen2.filterDataList.clear();
                        newFramesScreen2.effectDataList.clear();
                        newFramesScreen2.colorFilters.clear();
                        int length = jSONArray4.length();
                        for (int i7 = 0; i7 < length; i7++) {
                            NewColorFilter fromJson4 = new Gson().fromJson(jSONArray4.get(i7).toString(), NewColorFilter.class);
                            newFramesScreen2.colorFilters.addAll(CollectionsKt.listOf(fromJson4));
                        }
                        if (!newFramesScreen2.assetModels.isEmpty()) {
                            int size = newFramesScreen2.assetModels.size();
                            for (int i8 = 0; i8 < size; i8++) {
                                // Categories are matched by exact string: "filter", "effect",
                                // "emojies" and "stickers". A model with any other category is
                                // skipped.
                                if (Intrinsics.areEqual(newFramesScreen2.assetModels.get(i8).getCategory(), "filter")) {
                                    int length3 = newFramesScreen2.assetModels.get(i8).getTotalCategory().length;
                                    for (int i9 = 0; i9 < length3; i9++) {
                                        // Each entry of the model's getTotalCategory array becomes
                                        // one NewFilterDataModel holding its filter name and size.
                                        final NewFilterDataModel filterItem = new NewFilterDataModel(newFramesScreen2.assetModels.get(i8).getTotalCategory()[i9].getFilterName(), newFramesScreen2.assetModels.get(i8).getTotalCategory()[i9].getSize());
                                        // The loop index and screen are copied into finals because
                                        // the anonymous Runnable below can only capture
                                        // effectively final locals.
                                        final int filterIndex = i9;
                                        final NewFramesScreen filterScreen = newFramesScreen2;
                                        // Each item is inserted on the main thread, then one
                                        // FramesScreenAction runs for it, so a group of 10 filters
                                        // queues 10 posts.
                                        newFramesScreen2.handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Posted inserts run in the order they were posted.
                                                // With one "filter" group the items land at 0, 1, 2
                                                // in turn. With a second group of two, its items go
                                                // to positions 0 and 1: [a0,a1] becomes [b0,a0,a1],
                                                // then [b0,b1,a0,a1]. An index beyond the list's
                                                // current size throws when the handler runs the
                                                // post, outside this try.
                                                filterScreen.filterDataList.add(filterIndex, filterItem);
                                                new FramesScreenAction(filterScreen, 4).run();
                                            }
                                        });
                                    }
                                }
                                if (Intrinsics.areEqual(newFramesScreen2.assetModels.get(i8).getCategory(), "effect")) {
                                    int length4 = newFramesScreen2.assetModels.get(i8).getTotalCategory().length;
                                    for (int i10 = 0; i10 < length4; i10++) {
                                        // Effect items are built and inserted into effectDataList
                                        // the same way as filter items.
                                        final NewFilterDataModel effectItem = new NewFilterDataModel(newFramesScreen2.assetModels.get(i8).getTotalCategory()[i10].getFilterName(), newFramesScreen2.assetModels.get(i8).getTotalCategory()[i10].getSize());
                                        final int effectIndex = i10;
                                        final NewFramesScreen effectScreen = newFramesScreen2;
                                        newFramesScreen2.handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                effectScreen.effectDataList.add(effectIndex, effectItem);
                                                // After each insert, FramesScreenRunnable with mode
                                                // 4 runs directly on the same thread.
                                                new FramesScreenRunnable(effectScreen, 4).run();
                                            }
                                        });
                                    }
                                }
                                if (Intrinsics.areEqual(newFramesScreen2.assetModels.get(i8).getCategory(), "emojies")) {
                                    // For an emoji category, one FilterLoadTask is posted,
                                    // carrying the asset-model index i8 and the value 2.
                                    newFramesScreen2.handler.post(new FilterLoadTask(i8, 2, newFramesScreen2));
                                }
                                if (Intrinsics.areEqual(newFramesScreen2.assetModels.get(i8).getCategory(), "stickers")) {
                                    // For a sticker category, one StickerPostTask is posted with
                                    // the same index and value.
                                    newFramesScreen2.handler.post(new StickerPostTask(i8, 2, newFramesScreen2));
                                }
                            }
                        }
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                    // Unlike the files above, cameraSubFilter is read through
                    // AppUtils.readAssetJson. Only the read and the top-level parse are caught
                    // here: a null array leaves cameraSubFilters unchanged. A Gson failure on any
                    // element escapes run() through the outer catch.
                    JSONArray jSONArray5 = null;
                    try {
                        jSONArray5 = new JSONArray(AppUtils.readAssetJson(newFramesScreen2, "cameraSubFilter"));
                    } catch (Exception e5) {
                        e5.printStackTrace();
                    }
                    if (jSONArray5 != null) {
                        // The list is cleared only once a non-null array exists, so a failed read
                        // keeps the previous sub-filters.
                        newFramesScreen2.cameraSubFilters.clear();
                        int length5 = jSONArray5.length();
                        for (int i = 0; i < length5; i++) {
                            CameraSubFilter fromJson5 = new Gson().fromJson(jSONArray5.get(i).toString(), CameraSubFilter.class);
                            newFramesScreen2.cameraSubFilters.addAll(CollectionsKt.listOf(fromJson5));
                        }
                    }
                    // Mode 1 ends here. Work posted above may still be pending on the handler when
                    // run() returns.
                    return;
                }
                case 2: {
                    NewFramesScreen newFramesScreen3 = this.screen;
                    StickerEditorBinding mainBinding2 = newFramesScreen3.mainBinding;
                    if (mainBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                    // Mode 2 refreshes the bottom menu's current selection.
                    mainBinding2.bottomMenu.refreshSelection();
                    return;
                }
                case 3: {
                    NewFramesScreen newFramesScreen4 = this.screen;
                    StickerEditorBinding mainBinding3 = newFramesScreen4.mainBinding;
                    if (mainBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                    // Mode 3 does exactly the same as mode 2.
                    mainBinding3.bottomMenu.refreshSelection();
                    return;
                }
                case 4: {
                    NewFramesScreen newFramesScreen5 = this.screen;
                    StickerEditorBinding mainBinding4 = newFramesScreen5.mainBinding;
                    if (mainBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                    // Mode 4 smooth-scrolls the item list, not the category list, back to its
                    // first item.
                    mainBinding4.itemRecycler.smoothScrollToPosition(0);
                    return;
                }
                case 5: {
                    // The save itself runs on the executor with a new, empty ObjectRef. This
                    // task only queues it.
                    NewFramesScreen newFramesScreen6 = this.screen;
                    Ref.ObjectRef holder = new Ref.ObjectRef<>();
                    // execute() only queues the SavePhotoRunnable with mode 0, so run() returns
                    // before the save has started.
                    newFramesScreen6.executor.execute(new SavePhotoRunnable(newFramesScreen6, holder, 0));
                    return;
                }
                default: {
                    NewFramesScreen newFramesScreen7 = this.screen;
                    // Each image model is handled by the prefix of its appSrcCompat.
                    // "@drawable/user" moves the existing userImageView. "@drawable/bg" builds a
                    // plain ImageView. Anything else builds a CustomImageView.
                    if (newFramesScreen7.imageViewModels.size() > 0) {
                        Log.d("myJsonObject", "Json is not  null");
                        int i15 = 0;
                        for (Object item : newFramesScreen7.imageViewModels) {
                            // The counter only feeds the overflow check. throwIndexOverflow fires
                            // only if the count wraps past Integer.MAX_VALUE.
                            int next = i15 + 1;
                            if (i15 < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            ImageView imageView = (ImageView) item;
                            if (StringsKt.startsWith(imageView.getAppSrcCompat(), "@drawable/user", false)) {
                                Log.d("myUserImage", new StringBuilder("if ").append(imageView.getAndroidLayoutX()).toString());
                                // String.valueOf turns an absent value into "null", which maps to
                                // 0. Otherwise "dp" is stripped and the rest parsed, so "120dp"
                                // gives 120.0. Text that still fails to parse, such as "12px",
                                // throws NumberFormatException out of run() and the remaining
                                // models are skipped.
                                String valueOf = String.valueOf(imageView.getAndroidLayoutX());
                                float f;
                                if (Intrinsics.areEqual(valueOf, "null")) {
                                    Log.d("myImageX", "value is  if null");
                                    f = 0.0f;
                                } else {
                                    Log.d("myImageX", new StringBuilder(" value  ").append(StringsKt.replace(valueOf, "dp", "", false)).toString());
                                    f = Float.parseFloat(StringsKt.replace(valueOf, "dp", "", false));
                                }
                                String valueOf2 = String.valueOf(imageView.getAndroidLayoutY());
                                float f2;
                                if (Intrinsics.areEqual(valueOf2, "null")) {
                                    Log.d("myImageY", "value is  if null");
                                    f2 = 0.0f;
                                } else {
                                    Log.d("myImageY", new StringBuilder(" value  ").append(StringsKt.replace(valueOf2, "dp", "", false)).toString());
                                    f2 = Float.parseFloat(StringsKt.replace(valueOf2, "dp", "", false));
                                }
                                StickerEditorBinding mainBinding5 = newFramesScreen7.mainBinding;
                                if (mainBinding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                    throw null;
                                }
                                // The user image gets no new view. Only the bound userImageView is
                                // moved: with scaleFactor 1.5, "120dp" puts it at x = 180.
                                mainBinding5.userImageView.setX((float) (f * newFramesScreen7.scaleFactor));
                                StickerEditorBinding mainBinding6 = newFramesScreen7.mainBinding;
                                if (mainBinding6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                    throw null;
                                }
                                mainBinding6.userImageView.setY((float) (f2 * newFramesScreen7.scaleFactor));
                            } else if (StringsKt.startsWith(imageView.getAppSrcCompat(), "@drawable/bg", false)) {
                                Log.d("myUserImage", new StringBuilder("else if ").append(imageView.getAppSrcCompat()).toString());
                                // A plain ImageView is built here for a background entry. Loading
                                // the file and attaching the view are left to the ImageTask posted
                                // below.
                                android.widget.ImageView imageView2 = new android.widget.ImageView(newFramesScreen7);
                                StringBuilder sb = new StringBuilder();
                                String appSrcCompat = imageView.getAppSrcCompat();
                                // "@drawable/bg1" becomes "bg1.png", and the full path is root +
                                // "/Frames/" + frameCategory + "/assets/" + frameName +
                                // "/bg1.png". AppConfig is read at run time, so the frame
                                // selected at that moment decides the folder.
                                String fileName = sb.append(appSrcCompat != null ? StringsKt.replace(appSrcCompat, "@drawable/", "", false) : null).append(".png").toString();
                                String assetPath = new StringBuilder("Frames/").append(AppConfig.defaultCategory).append("/assets/").append(AppConfig.columnCount).append('/').append(fileName).toString();
                                // With a folder path R, defaultCategory "c" and columnCount 3,
                                // "@drawable/bg1" resolves to "R/Frames/c/assets/3/bg1.png".
                                String fullPath = AppUtils.getExternalFolderPath(newFramesScreen7) + "/" + assetPath;
                                String valueOf3 = String.valueOf(imageView.getAndroidLayoutX());
                                float f3;
                                if (Intrinsics.areEqual(valueOf3, "null")) {
                                    Log.d("myImageX", "value is  if null");
                                    f3 = 0.0f;
                                } else {
                                    Log.d("myImageX", new StringBuilder(" value  ").append(StringsKt.replace(valueOf3, "dp", "", false)).toString());
                                    f3 = Float.parseFloat(StringsKt.replace(valueOf3, "dp", "", false));
                                }
                                String valueOf4 = String.valueOf(imageView.getAndroidLayoutY());
                                float f4;
                                if (Intrinsics.areEqual(valueOf4, "null")) {
                                    Log.d("myImageY", "value is  if null");
                                    f4 = 0.0f;
                                } else {
                                    Log.d("myImageY", new StringBuilder(" value  ").append(StringsKt.replace(valueOf4, "dp", "", false)).toString());
                                    f4 = Float.parseFloat(StringsKt.replace(valueOf4, "dp", "", false));
                                }
                                String androidLayoutWidth = imageView.getAndroidLayoutWidth();
                                // Unlike x and y, size is checked by plain null and parsed as a
                                // double. "100dp" at scale 1.5 gives 150.0, which rounds to 150
                                // px. If either size is absent, no layout params are set at all.
                                Double width = androidLayoutWidth != null ? (Double) (Double.parseDouble(StringsKt.replace(androidLayoutWidth, "dp", "", false)) * newFramesScreen7.scaleFactor) : null;
                                String androidLayoutHeight = imageView.getAndroidLayoutHeight();
                                Double height = androidLayoutHeight != null ? (Double) (Double.parseDouble(StringsKt.replace(androidLayoutHeight, "dp", "", false)) * newFramesScreen7.scaleFactor) : null;
                                if (!(width == null || height == null)) {
                                    imageView2.setLayoutParams(new RelativeLayout.LayoutParams(MathKt.roundToInt(width.doubleValue()), MathKt.roundToInt(height.doubleValue())));
                                    Log.d("myMapper", MathKt.roundToInt(width.doubleValue()) + " -- " + MathKt.roundToInt(height.doubleValue()));
                                }
                                imageView2.setX((float) (f3 * newFramesScreen7.scaleFactor));
                                imageView2.setY((float) (f4 * newFramesScreen7.scaleFactor));
                                // The background view is made fully opaque before it is posted.
                                imageView2.setAlpha(1.0f);
                                // ImageTask gets the view and file path and runs later on the
                                // handler.
                                newFramesScreen7.handler.post(new ImageTask(newFramesScreen7, imageView2, fullPath));
                            } else {
                                Log.d("myUserImage", new StringBuilder("else ").append(imageView.getAppSrcCompat()).toString());
                                CustomImageView customImageView = new CustomImageView(newFramesScreen7, null, 6, 0);
                                // The screen becomes the custom view's listener, so the view's
                                // callbacks reach the screen.
                                customImageView.listener = newFramesScreen7;
                                StringBuilder sb2 = new StringBuilder();
                                String appSrcCompat2 = imageView.getAppSrcCompat();
                                // The sticker file path is built exactly as for backgrounds, from
                                // the drawable name, AppConfig and the external folder.
                                String fileName2 = sb2.append(appSrcCompat2 != null ? StringsKt.replace(appSrcCompat2, "@drawable/", "", false) : null).append(".png").toString();
                                String assetPath2 = new StringBuilder("Frames/").append(AppConfig.defaultCategory).append("/assets/").append(AppConfig.columnCount).append('/').append(fileName2).toString();
                                String fullPath2 = AppUtils.getExternalFolderPath(newFramesScreen7) + "/" + assetPath2;
                                String valueOf7 = String.valueOf(imageView.getAndroidLayoutX());
                                float f5;
                                if (Intrinsics.areEqual(valueOf7, "null")) {
                                    Log.d("myImageX", "value is  if null");
                                    f5 = 0.0f;
                                } else {
                                    Log.d("myImageX", new StringBuilder(" value  ").append(StringsKt.replace(valueOf7, "dp", "", false)).toString());
                                    f5 = Float.parseFloat(StringsKt.replace(valueOf7, "dp", "", false));
                                }
                                String valueOf8 = String.valueOf(imageView.getAndroidLayoutY());
                                float f6;
                                if (Intrinsics.areEqual(valueOf8, "null")) {
                                    Log.d("myImageY", "value is  if null");
                                    f6 = 0.0f;
                                } else {
                                    Log.d("myImageY", new StringBuilder(" value  ").append(StringsKt.replace(valueOf8, "dp", "", false)).toString());
                                    f6 = Float.parseFloat(StringsKt.replace(valueOf8, "dp", "", false));
                                }
                                String androidLayoutWidth2 = imageView.getAndroidLayoutWidth();
                                Double width2 = androidLayoutWidth2 != null ? (Double) (Double.parseDouble(StringsKt.replace(androidLayoutWidth2, "dp", "", false)) * newFramesScreen7.scaleFactor) : null;
                                String androidLayoutHeight2 = imageView.getAndroidLayoutHeight();
                                Double height2 = androidLayoutHeight2 != null ? (Double) (Double.parseDouble(StringsKt.replace(androidLayoutHeight2, "dp", "", false)) * newFramesScreen7.scaleFactor) : null;
                                if (!(width2 == null || height2 == null)) {
                                    customImageView.setLayoutParams(new RelativeLayout.LayoutParams(MathKt.roundToInt(width2.doubleValue()), MathKt.roundToInt(height2.doubleValue())));
                                    Log.d("myMapper", MathKt.roundToInt(width2.doubleValue()) + " -- " + MathKt.roundToInt(height2.doubleValue()));
                                }
                                customImageView.setX((float) (f5 * newFramesScreen7.scaleFactor));
                                customImageView.setY((float) (f6 * newFramesScreen7.scaleFactor));
                                // Opacity is set on the inner image, not on the CustomImageView
                                // container as in the background branch.
                                customImageView.getImageView().setAlpha(1.0f);
                                // FramesScreenTask with mode 0 carries the view and its file path
                                // to the handler.
                                newFramesScreen7.handler.post(new FramesScreenTask(0, newFramesScreen7, customImageView, fullPath2));
                            }
                            i15 = next;
                        }
                    }
                    // Each text model gets its own CustomTextView, fully configured here and then
                    // posted. Absent fields fall back to defaults instead of failing.
                    if (newFramesScreen7.textViewModels.size() > 0) {
                        Log.d("myJsonObject", " Text Json is not  null");
                        int i18 = 0;
                        for (Object item : newFramesScreen7.textViewModels) {
                            int next = i18 + 1;
                            if (i18 < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            TextView textView = (TextView) item;
                            CustomTextView customTextView = new CustomTextView(newFramesScreen7);
                            customTextView.setCallBack(newFramesScreen7);
                            // A generated id keeps each text view distinct from the others.
                            customTextView.setId(View.generateViewId());
                            // A missing text falls back to the app_name string resource.
                            String str4 = String.valueOf(textView.getAndroidText());
                            if (Intrinsics.areEqual(str4, "null")) {
                                str4 = String.valueOf(newFramesScreen7.getText(R.string.app_name));
                            }
                            String valueOf12 = String.valueOf(textView.getAndroidFontFamily());
                            String str;
                            if (Intrinsics.areEqual(valueOf12, "null")) {
                                str = null;
                            } else {
                                // "@font/Abc" becomes "Abc.ttf", or "Abc.otf" when any androidTag
                                // is set. An absent font family leaves str null and the typeface
                                // unchanged.
                                str = StringsKt.replace(valueOf12, "@font/", "", false) + ".ttf";
                                if (textView.getAndroidTag() != null) {
                                    StringBuilder sb3 = new StringBuilder();
                                    String androidFontFamily = textView.getAndroidFontFamily();
                                    str = sb3.append(androidFontFamily != null ? StringsKt.replace(androidFontFamily, "@font/", "", false) : null).append(".otf").toString();
                                }
                            }
                            // The colour stays a string until Color.parseColor below. A value it
                            // cannot parse throws IllegalArgumentException out of run().
                            String valueOf13 = String.valueOf(textView.getAndroidTextColor());
                            if (Intrinsics.areEqual(valueOf13, "null")) {
                                valueOf13 = null;
                            }
                            String valueOf14 = String.valueOf(textView.getAndroidTextSize());
                            // Text size defaults to 20 when absent and has "dp" stripped. It is
                            // scaled later, so 20 at scale 1.5 becomes 30.
                            float parseFloat = Intrinsics.areEqual(valueOf14, "null") ? 20.0f : Float.parseFloat(StringsKt.replace(valueOf14, "dp", "", false));
                            String valueOf15 = String.valueOf(textView.getAndroidLayoutX());
                            float parseFloat2 = Intrinsics.areEqual(valueOf15, "null") ? 0.0f : Float.parseFloat(StringsKt.replace(valueOf15, "dp", "", false));
                            String valueOf16 = String.valueOf(textView.getAndroidLayoutY());
                            float parseFloat3 = Intrinsics.areEqual(valueOf16, "null") ? 0.0f : Float.parseFloat(StringsKt.replace(valueOf16, "dp", "", false));
                            String valueOf17 = String.valueOf(textView.getAndroidRotation());
                            // Rotation is parsed as given, with no "dp" stripping, and defaults to
                            // 0 degrees.
                            float parseFloat4 = Intrinsics.areEqual(valueOf17, "null") ? 0.0f : Float.parseFloat(valueOf17);
                            String valueOf19;
                            // A shadow is applied only when a shadow colour is present. In that
                            // case dx defaults to 0, dy to 3 and radius to 3.
                            if (Intrinsics.areEqual(String.valueOf(textView.getAndroidShadowColor()), "null")) {
                                valueOf19 = null;
                            } else {
                                valueOf19 = String.valueOf(textView.getAndroidShadowColor());
                            }
                            if (valueOf19 != null) {
                                String valueOf20 = String.valueOf(textView.getAndroidShadowDx());
                                float parseFloat6 = Intrinsics.areEqual(valueOf20, "null") ? 0.0f : Float.parseFloat(valueOf20);
                                String valueOf21 = String.valueOf(textView.getAndroidShadowDy());
                                float parseFloat7 = Intrinsics.areEqual(valueOf21, "null") ? 3.0f : Float.parseFloat(valueOf21);
                                String valueOf22 = String.valueOf(textView.getAndroidShadowRadius());
                                float parseFloat5 = Intrinsics.areEqual(valueOf22, "null") ? 3.0f : Float.parseFloat(valueOf22);
                                // setShadowLayer takes radius first, then dx, dy and the parsed
                                // colour.
                                customTextView.getTextView().setShadowLayer(parseFloat5, parseFloat6, parseFloat7, Color.parseColor(valueOf19));
                            }
                            String valueOf23 = String.valueOf(textView.getAndroidAlpha());
                            // Alpha defaults to fully opaque when absent.
                            float parseFloat8 = Intrinsics.areEqual(valueOf23, "null") ? 1.0f : Float.parseFloat(valueOf23);
                            String valueOf24 = String.valueOf(textView.getAndroidLetterSpacing());
                            Number parseFloat9;
                            // Letter spacing stays null when absent, so the view's own default
                            // spacing is left in place.
                            if (Intrinsics.areEqual(valueOf24, "null")) {
                                parseFloat9 = null;
                            } else {
                                parseFloat9 = Float.parseFloat(valueOf24);
                            }
                            customTextView.getTextView().setText(str4);
                            if (str != null) {
                                try {
                                    // Fonts are looked up under the external folder's "Font"
                                    // directory. A missing file silently keeps the default
                                    // typeface, and a file that fails to load is only logged.
                                    String absolutePath = AppUtils.getExternalFolderPath(newFramesScreen7) + "/Font/" + str;
                                    if (AppUtils.fileExists(absolutePath)) {
                                        Log.d("textViewFontName", String.valueOf(absolutePath));
                                        try {
                                            Typeface createFromFile = Typeface.createFromFile(new File(absolutePath));
                                            customTextView.getTextView().setTypeface(createFromFile);
                                        } catch (Exception e6) {
                                            e6.printStackTrace();
                                            // This logs the text form of kotlin.Unit, not the
                                            // exception; the stack trace above is the only detail
                                            // printed.
                                            Log.d("textException", String.valueOf(Unit.INSTANCE));
                                        }
                                    }
                                } catch (Exception e7) {
                                    e7.printStackTrace();
                                }
                            }
                            if (valueOf13 != null) {
                                customTextView.getTextView().setTextColor(Color.parseColor(valueOf13));
                            }
                            if (parseFloat9 != null) {
                                customTextView.getTextView().setLetterSpacing(parseFloat9.floatValue());
                            }
                            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the scaled size is applied
                            // as raw pixels.
                            customTextView.getTextView().setTextSize(0, (float) (parseFloat * newFramesScreen7.scaleFactor));
                            double x = parseFloat2;
                            // Position uses the same scale as the images, so x 40 at scale 1.5
                            // places the view at 60.
                            customTextView.setX((float) (newFramesScreen7.scaleFactor * x));
                            customTextView.setY((float) (parseFloat3 * newFramesScreen7.scaleFactor));
                            Log.d("myTextX", String.valueOf((float) (x * newFramesScreen7.scaleFactor)));
                            customTextView.setRotation(parseFloat4);
                            customTextView.setAlpha(parseFloat8);
                            // 4 is View.TEXT_ALIGNMENT_CENTER, which centres the text inside its
                            // view.
                            customTextView.getTextView().setTextAlignment(4);
                            // SwitchRunnable with mode 11 receives the finished text view on the
                            // handler.
                            newFramesScreen7.handler.post(new SwitchRunnable(11, newFramesScreen7, customTextView));
                            i18 = next;
                        }
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // The returned RuntimeException is never used; sneakyThrow always throws first, and
            // the throw keyword only lets the compiler see the branch end.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged from run().
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as-is, while
        // the compiler treats it as unchecked and needs no throws clause on run().
        throw (T) thrown;
    }
}
