/*
 * Carries one deferred adapter update for a screen. kind picks the type the target is cast to: 0
 * for CategoryFragment, 1 for NewEditingScreen, any other value for NewFramesScreen. position
 * picks the model whose first category entry supplies the folder name and item count.
 * CategoryFragment posts it to a main-thread handler, so run executes later and reads the model
 * list as it stands at that time. A target of the wrong type for its kind makes the cast throw
 * ClassCastException.
 */
package app.filter.screens;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.example.filters.activities.NewEditingScreen;
import com.example.filters.activities.NewFramesScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.billing.EmojiAdapter2;
import app.billing.StickerAdapter;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class FilterLoadTask implements Runnable {
    /**
     * Selects the switch branch in run, and so the type that target must have.
     */
    public final int kind;
    public final Object target;
    public final int position;

    public FilterLoadTask(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CategoryFragment fragment = (CategoryFragment) this.target;
                int index = this.position;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only element [0] of the model's category array is used, for both the folder name
                // and the adapter's item count.
                String filterName = fragment.models.get(index).getTotalCategory()[0].getFilterName();
                fragment.setupAdapter(fragment.models.get(index).getTotalCategory()[0].getSize(), filterName);
                break;
            }
            case 1: {
                NewEditingScreen editingScreen = (NewEditingScreen) this.target;
                int index = this.position;
                Intrinsics.checkNotNullParameter(editingScreen, "this$0");
                // Both list lookups and the [0] access throw subtypes of IndexOutOfBoundsException
                // when position or the category array is out of range; the catch logs the
                // exception and ends the task.
                try {
                    int arraySize = editingScreen.dataModelJsonList.get(index).getTotalCategory()[0].getSize();
                    int[] myArray = new int[arraySize];
                    for (int i = 0; i < arraySize; i++) {
                        // Fills 1-based values: for a size of 3 the array is [1, 2, 3].
                        myArray[i] = (i + 1) * 1;
                    }
                    ArrayList<Integer> arrayList = new ArrayList<>(ArraysKt.asList(myArray));
                    // The two slices split the list at 142, or at its end when it is shorter,
                    // and together cover every item.
                    List<Integer> list1 = arrayList.subList(0, Math.min(142, arraySize));
                    Intrinsics.checkNotNullExpressionValue(list1, "arrayList.subList(0, 142)");
                    List<Integer> list2 = arrayList.subList(Math.min(142, arraySize), arraySize);
                    Intrinsics.checkNotNullExpressionValue(list2, "arrayList.subList(142, 168)");
                    int[] array1 = CollectionsKt.toIntArray(list1);
                    int[] array2 = CollectionsKt.toIntArray(list2);
                    // Joining the two slices gives all values, 1..arraySize.
                    int[] result = Arrays.copyOf(array1, array1.length + array2.length);
                    System.arraycopy(array2, 0, result, array1.length, array2.length);
                    Intrinsics.checkNotNullExpressionValue(result, "result");
                    Log.d("myArraySize", String.valueOf(result.length));
                    // With no sticker adapter yet, the computed array is dropped and nothing on
                    // screen changes.
                    StickerAdapter stickerAdapter = editingScreen.stickerAdapter;
                    if (stickerAdapter != null) {
                        String filterName = editingScreen.dataModelJsonList.get(index).getTotalCategory()[0].getFilterName();
                        int size = editingScreen.dataModelJsonList.get(index).getTotalCategory()[0].getSize();
                        Intrinsics.checkNotNullParameter(filterName, "categoryName");
                        stickerAdapter.folderName = filterName;
                        stickerAdapter.itemCount = size;
                        // The adapter gets both the count and the 1..n array; for a size of 168
                        // the split gives 142 and 26 items, which are joined again into 168.
                        stickerAdapter.resultArray = result;
                        stickerAdapter.notifyDataSetChanged();
                        break;
                    } else {
                        break;
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    break;
                }
            }
            // Unlike case 1, this branch has no catch, so a bad position or an empty category
            // array throws out of run.
            default: {
                NewFramesScreen framesScreen = (NewFramesScreen) this.target;
                int index = this.position;
                Intrinsics.checkNotNullParameter(framesScreen, "this$0");
                EmojiAdapter2 adapter = framesScreen.emojiAdapter;
                // Without an emoji adapter the screen is left unchanged.
                if (adapter != null) {
                    String filterName = framesScreen.dataModelList.get(index).getTotalCategory()[0].getFilterName();
                    int listSize = framesScreen.dataModelList.get(index).getTotalCategory()[0].getSize();
                    Intrinsics.checkNotNullParameter(filterName, "categoryName");
                    adapter.folderName = filterName;
                    adapter.itemCount = listSize;
                    adapter.notifyDataSetChanged();
                    break;
                }
                break;
            }
        }
    }
}
