/*
 * Runnable bound to a NewEditingScreen whose action code picks one step: code 0 loads the editor's
 * catalogues from asset JSON, codes 1 and 3 scroll the filter and effect lists to the top, code 2
 * refreshes the effect adapter, and any other code shows the filtered bitmap and resets the
 * adjustments. Code 0 parses with Gson into the screen's lists and posts every change to
 * filterDataList and subFilterDataList through mainHandler, so those lists and their adapters are
 * changed on the main thread. The other codes touch views, so under Android's rules they must run
 * on the main thread.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import com.example.filters.activities.NewEditingScreen;
import com.example.filters.models.CameraSubFilter;
import com.example.filters.models.NewColorFilter;
import com.example.filters.models.NewDataModelJson;
import com.example.filters.models.NewDuotone;
import com.example.filters.models.NewFilterDataModel;
import com.example.filters.models.NewFilterModel;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;

import app.billing.NewFilterAdapter;
import app.databinding.EditorScreenBinding;
import app.feature.AppUtils;
import app.filter.screens.FilterLoadTask;
import kotlin.collections.CollectionsKt;

public final class EditingScreenTask implements Runnable{
    public final int action;
    public final NewEditingScreen screen;

    public EditingScreenTask(NewEditingScreen screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                Object objFromJson,objFromJson1,objFromJson2;
                NewEditingScreen editingScreen = this.screen;
                Intrinsics.checkNotNullParameter(editingScreen, "this$0");
                Log.d("myJsonReadThread", Thread.currentThread().getName().toString());
                try {
                    // Each asset file has its own try, so a bad file only skips its own list. The
                    // list is cleared after the file is read and parsed, so a file that fails to
                    // read or parse leaves the previous contents in place, and a bad element
                    // partway through leaves the list partly filled.
                    JSONArray jSONArray = new JSONArray(editingScreen.readAssetText("new_assets.json"));
                    editingScreen.dataModelJsonList.clear();
                    int length = jSONArray.length();
                    for (int i3 = 0; i3 < length; i3++) {
                        // Each array element is turned back into JSON text and decoded on its own,
                        // so every element must match NewDataModelJson, and the first one that
                        // throws ends this loop.
                        objFromJson = new Gson().fromJson(jSONArray.get(i3).toString(), NewDataModelJson.class);
                        editingScreen.dataModelJsonList.addAll(CollectionsKt.listOf((NewDataModelJson) objFromJson));
                    }
                    Log.d("myNew_assets", String.valueOf(editingScreen.dataModelJsonList.size()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // color_filter.json fills filterModelList and duotone.json fills duotoneList,
                    // both with the same parse-then-clear pattern.
                    JSONArray jSONArray2 = new JSONArray(editingScreen.readAssetText("color_filter.json"));
                    editingScreen.filterModelList.clear();
                    int length2 = jSONArray2.length();
                    for (int i4 = 0; i4 < length2; i4++) {
                        objFromJson1 = new Gson().fromJson(jSONArray2.get(i4).toString(), NewFilterModel.class);
                        editingScreen.filterModelList.addAll(CollectionsKt.listOf((NewFilterModel) objFromJson1));
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                try {
                    JSONArray jSONArray3 = new JSONArray(editingScreen.readAssetText("duotone.json"));
                    editingScreen.duotoneList.clear();
                    int length3 = jSONArray3.length();
                    for (int i5 = 0; i5 < length3; i5++) {
                        objFromJson2 = new Gson().fromJson(jSONArray3.get(i5).toString(), NewDuotone.class);
                        editingScreen.duotoneList.addAll(CollectionsKt.listOf((NewDuotone) objFromJson2));
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                try {
                    JSONArray jSONArray4 = new JSONArray(editingScreen.readAssetText("newColor.json"));
                    // The lists built from dataModelJsonList are cleared here, inside the
                    // newColor.json try, so if that file fails, filterDataList and
                    // subFilterDataList are neither cleared nor rebuilt.
                    editingScreen.filterDataList.clear();
                    editingScreen.subFilterDataList.clear();
                    editingScreen.colorFilterList.clear();
                    int length4 = jSONArray4.length();
                    for (int i6 = 0; i6 < length4; i6++) {
                        Object objFromJson3 = new Gson().fromJson(jSONArray4.get(i6).toString(), NewColorFilter.class);
                        editingScreen.colorFilterList.addAll(CollectionsKt.listOf((NewColorFilter) objFromJson3));
                    }
                    // Categories are matched by exact string, so each entry matches at most one of
                    // the four names and entries with any other name are skipped.
                    if (!editingScreen.dataModelJsonList.isEmpty()) {
                        int size = editingScreen.dataModelJsonList.size();
                        for (int i7 = 0; i7 < size; i7++) {
                            if (Intrinsics.areEqual(editingScreen.dataModelJsonList.get(i7).getCategory(), "filter")) {
                                int length5 = editingScreen.dataModelJsonList.get(i7).getTotalCategory().length;
                                for (int i8 = 0; i8 < length5; i8++) {
                                    final NewFilterDataModel filterItem = new NewFilterDataModel(editingScreen.dataModelJsonList.get(i7).getTotalCategory()[i8].getFilterName(), editingScreen.dataModelJsonList.get(i7).getTotalCategory()[i8].getSize());
                                    // Items are inserted at their index within their own category,
                                    // not appended. The posts run in order, so for two "filter"
                                    // categories A and B with two items each they do add(0,A0),
                                    // add(1,A1), add(0,B0), add(1,B1), and the list ends as [B0,
                                    // B1, A0, A1]. The adapter is refreshed after every single
                                    // insert.
                                    final int filterIndex = i8;
                                    final NewEditingScreen filterScreen = editingScreen;
                                    // The item is inserted on the main thread, then EditingActionTask
                                    // action 2 hands filterDataList to categoryAdapter.
                                    editingScreen.mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            filterScreen.filterDataList.add(filterIndex, filterItem);
                                            new EditingActionTask(filterScreen, 2).run();
                                        }
                                    });
                                }
                            }
                            if (Intrinsics.areEqual(editingScreen.dataModelJsonList.get(i7).getCategory(), "effect")) {
                                int length6 = editingScreen.dataModelJsonList.get(i7).getTotalCategory().length;
                                for (int i9 = 0; i9 < length6; i9++) {
                                    final NewFilterDataModel effectItem = new NewFilterDataModel(editingScreen.dataModelJsonList.get(i7).getTotalCategory()[i9].getFilterName(), editingScreen.dataModelJsonList.get(i7).getTotalCategory()[i9].getSize());
                                    final int effectIndex = i9;
                                    final NewEditingScreen effectScreen = editingScreen;
                                    // The item is inserted on the main thread, then action 2 of
                                    // this class refreshes subFilterAdapter rather than categoryAdapter.
                                    editingScreen.mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            effectScreen.subFilterDataList.add(effectIndex, effectItem);
                                            new EditingScreenTask(effectScreen, 2).run();
                                        }
                                    });
                                }
                            }
                            if (Intrinsics.areEqual(editingScreen.dataModelJsonList.get(i7).getCategory(), "emojies")) {
                                // Emoji and sticker categories are handed to ResultRunnable and
                                // FilterLoadTask with the category index i7, and both tasks run on
                                // the main thread.
                                editingScreen.mainHandler.post(new ResultRunnable(editingScreen, i7));
                            }
                            if (Intrinsics.areEqual(editingScreen.dataModelJsonList.get(i7).getCategory(), "stickers")) {
                                editingScreen.mainHandler.post(new FilterLoadTask(i7, 1, editingScreen));
                            }
                        }
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                // Unlike the blocks above, a failure to read or parse cameraSubFilter leaves
                // jSONArray5 null and skips the block, so cameraSubFilterList keeps its previous
                // contents. This file is read through AppUtils.readAssetJson rather than the
                // screen's readAssetText.
                JSONArray jSONArray5 = null;
                try {
                    jSONArray5 = new JSONArray(AppUtils.readAssetJson(editingScreen, "cameraSubFilter"));
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
                if (jSONArray5 != null) {
                    editingScreen.cameraSubFilterList.clear();
                    int length7 = jSONArray5.length();
                    try {
                        // A JSONException from an element is rethrown unchecked and leaves run(),
                        // leaving the list partly filled, whereas the earlier blocks only print
                        // their exceptions.
                        for (int i11 = 0; i11 < length7; i11++) {
                            Object objFromJson4 = new Gson().fromJson(jSONArray5.get(i11).toString(), CameraSubFilter.class);
                            editingScreen.cameraSubFilterList.addAll(CollectionsKt.listOf((CameraSubFilter) objFromJson4));
                        }
                    } catch (JSONException e6) {
                        throw sneakyThrow(e6);
                    }
                }
                return;
            case 1:

                NewEditingScreen editingScreen2 = this.screen;
                Intrinsics.checkNotNullParameter(editingScreen2, "this$0");
                // Codes 1 and 3 need mainBinding to be set; a null binding throws an
                // uninitialized-property exception instead of scrolling.
                EditorScreenBinding editorScreenBinding = editingScreen2.mainBinding;
                if (editorScreenBinding != null) {
                    editorScreenBinding.reSubFilter.smoothScrollToPosition(0);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            case 2:
                NewEditingScreen editingScreen3 = this.screen;
                Intrinsics.checkNotNullParameter(editingScreen3, "this$0");
                // Passes subFilterDataList to effectCategoryAdapter, and does nothing when there
                // is no adapter.
                NewFilterAdapter newFilterAdapter = editingScreen3.effectCategoryAdapter;
                if (newFilterAdapter != null) {
                    newFilterAdapter.updateItems(editingScreen3.subFilterDataList);
                    return;
                }
                return;
            case 3:
                NewEditingScreen editingScreen4 = this.screen;
                Intrinsics.checkNotNullParameter(editingScreen4, "this$0");
                EditorScreenBinding editorScreenBinding2 = editingScreen4.mainBinding;
                if (editorScreenBinding2 != null) {
                    editorScreenBinding2.reSubEffect.smoothScrollToPosition(0);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            default:
                NewEditingScreen editingScreen5 = this.screen;
                Intrinsics.checkNotNullParameter(editingScreen5, "this$0");
                EditorScreenBinding editorScreenBinding3 = editingScreen5.mainBinding;
                if (editorScreenBinding3 != null) {
                    // Any code above 3 shows filteredBitmap on the background view, then resets
                    // the adjustment values.
                    editorScreenBinding3.bgFilter.setImageBitmap(editingScreen5.filteredBitmap);
                    editingScreen5.resetAdjustmentValues();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
        }
    }

    /** Rethrows a checked exception without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast never fails and the original exception is thrown unchanged. At
        // the call site T is inferred as an unchecked type, which lets run() throw a checked
        // exception without declaring it. The RuntimeException return type only lets callers write
        // throw.
        throw (T) thrown;
    }
}
