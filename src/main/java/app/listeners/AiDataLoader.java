/*
 * Loads one of three JSON asset lists into a NewAIScreen, chosen by type. Type 0 fills modelList
 * from the inspirations asset, type 1 fills modelItems from the model asset, and any other value
 * fills styleList from the style asset. Each branch reads the asset text and parses it as a JSON
 * array. It then clears the target list, deserializes each element with Gson and posts an update
 * runnable to the screen's mainHandler. Null asset text only logs, and a parse failure only prints
 * the stack trace; in both cases no update is posted.
 */
package app.listeners;

import android.util.Log;

import com.example.filters.activities.NewAIScreen;
import com.example.filters.models.NewAIDataModel;
import com.example.filters.models.NewAIModel;
import com.example.filters.models.NewAIStyleModel;
import com.google.gson.Gson;

import org.json.JSONArray;
import kotlin.collections.CollectionsKt;

public final class AiDataLoader implements Runnable {
    /**
     * Branch selector: 0 loads inspirations, 1 loads models, and any other value loads styles.
     */
    public final int type;
    public final NewAIScreen screen;

    public AiDataLoader(int type, NewAIScreen newAIScreen) {
        this.type = type;
        this.screen = newAIScreen;
    }

    @Override
    public void run() {
        // Loop counter shared by the while loops of branch 1 and the default branch; branch 0 uses
        // its own for loop instead.
        int index = 0;
        switch (this.type) {
            case 0:
                NewAIScreen newAIScreen = this.screen;
                String readAssetText = newAIScreen.readAssetText(newAIScreen.inspirationsAssetName);
                if (readAssetText != null) {
                    try {
                        JSONArray jSONArray = new JSONArray(readAssetText);
                        // The list is cleared only after the array has parsed, so malformed JSON
                        // leaves the previous entries in place. A Gson failure later in the loop
                        // leaves the list cleared and partly filled, and no update is posted.
                        newAIScreen.modelList.clear();
                        int length = jSONArray.length();
                        for (int i = 0; i < length; i++) {
                            // Each element is turned back into JSON text and parsed on its own. An
                            // array of 3 objects gives 3 Gson calls and 3 appended models, in
                            // array order.
                            NewAIDataModel newAIDataModel = new Gson().fromJson(jSONArray.get(i).toString(), NewAIDataModel.class);
                            newAIScreen.modelList.addAll(CollectionsKt.listOf(newAIDataModel));
                        }
                        Log.d("updateAIInsData", String.valueOf(newAIScreen.modelList.size()));
                        // Posted only after the whole array has been added, so the update sees the
                        // complete list. Type 0 is used for inspirations here and type 1 for
                        // models below.
                        newAIScreen.mainHandler.post(new AiAdapterUpdater(0, newAIScreen));
                        return;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                }
                // Null text means nothing was read, so the list and the UI are left unchanged.
                Log.d("updateAIInsData", "File Reading issue ");
                return;
            case 1:
                NewAIScreen newAIScreen2 = this.screen;
                String readAssetText2 = newAIScreen2.readAssetText(newAIScreen2.modelAssetName);
                if (readAssetText2 != null) {
                    try {
                        JSONArray jSONArray2 = new JSONArray(readAssetText2);
                        newAIScreen2.modelItems.clear();
                        int length2 = jSONArray2.length();
                        while (index < length2) {
                            int nextIndex = index + 1;
                            NewAIModel newAIModel = new Gson().fromJson(jSONArray2.get(index).toString(), NewAIModel.class);
                            newAIScreen2.modelItems.addAll(CollectionsKt.listOf(newAIModel));
                            index = nextIndex;
                        }
                        Log.d("updateAIModelData", String.valueOf(newAIScreen2.modelItems.size()));
                        newAIScreen2.mainHandler.post(new AiAdapterUpdater(1, newAIScreen2));
                        return;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                }
                Log.d("updateAIInsData", "File Reading issue ");
                return;
            default:
                NewAIScreen newAIScreen3 = this.screen;
                String readAssetText3 = newAIScreen3.readAssetText(newAIScreen3.styleAssetName);
                if (readAssetText3 != null) {
                    try {
                        JSONArray jSONArray3 = new JSONArray(readAssetText3);
                        newAIScreen3.styleList.clear();
                        int length3 = jSONArray3.length();
                        while (index < length3) {
                            int nextIndex = index + 1;
                            NewAIStyleModel newAIStyleModel = new Gson().fromJson(jSONArray3.get(index).toString(), NewAIStyleModel.class);
                            newAIScreen3.styleList.addAll(CollectionsKt.listOf(newAIStyleModel));
                            index = nextIndex;
                        }
                        Log.d("updateAIStyleData", String.valueOf(newAIScreen3.styleList.size()));
                        // The style branch posts NewAIUpdateRunnable, not AiAdapterUpdater like
                        // the other two branches.
                        newAIScreen3.mainHandler.post(new NewAIUpdateRunnable(1, newAIScreen3));
                        return;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                }
                Log.d("updateAIInsData", "File Reading issue ");
                return;
        }
    }
}
