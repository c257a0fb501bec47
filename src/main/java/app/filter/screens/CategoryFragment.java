/*
 * Builds a category screen. On view creation it reads the bundled JSON asset into models. Then,
 * for each model whose category matches the fragment's argument, it posts a load task to the main
 * looper. Because the tasks are posted rather than run inline, they run after onCreateView
 * returns, when recyclerView has already been assigned. A posted task calls back into
 * setupAdapter, which replaces the list's adapter with a fresh one sized for that model.
 */
package app.filter.screens;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.example.filters.models.NewDataModelJson;
import com.google.gson.Gson;
import com.lomographic.vintage.camera.filters.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Objects;

import tasks.StickerLoadTask;

import kotlin.collections.CollectionsKt;

import org.json.JSONArray;

import app.billing.EmojiAdapter;

public final class CategoryFragment extends Fragment {
    public RecyclerView recyclerView;
    public EmojiAdapter adapter;
    public String categoryName = "";
    public ArrayList<NewDataModelJson> models = new ArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        // requireNonNull throws if the fragment was created without arguments; the cate_name value
        // decides which model category is loaded below.
        categoryName = Objects.requireNonNull(getArguments()).getString("cate_name");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        try {
            String assetData = loadAssetJson(context);
            JSONArray assetsArr = new JSONArray(assetData);
            // Cleared before filling, so a recreated view does not add duplicates to the list held
            // by this fragment instance.
            models.clear();
            for (int i = 0, l = assetsArr.length(); i < l; i++) {
                // Each array element is turned back into its JSON text and mapped to one model by
                // Gson; a bad element throws and ends the loop, keeping the models added before
                // it.
                NewDataModelJson appModel = new Gson().fromJson(String.valueOf(assetsArr.get(i)), NewDataModelJson.class);
                models.addAll(CollectionsKt.listOf(appModel));
            }
            Log.d("mynew_assets", String.valueOf(models.size()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null-safe equality: a missing cate_name is not equal to "Emojie", so it falls through to
        // the sticker branch.
        if (Intrinsics.areEqual(categoryName , "Emojie")) {
            Log.d("myTag", categoryName + " if ");
            try {
                if (!models.isEmpty() && models.size() > 0) {
                    for (int i = 0, l = models.size(); i < l; i++) {
                        if (Intrinsics.areEqual(models.get(i).getCategory(), "emojies")) {
                            // Kind 0 makes FilterLoadTask call setupAdapter with this model's
                            // first category; with several matches, each posted task replaces the
                            // adapter, so the last match is the one left on screen.
                            mainHandler.post(new FilterLoadTask(i, 0, this));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (!models.isEmpty() && models.size() > 0) {
                    for (int i = 0, l = models.size(); i < l; i++) {
                        Log.d("myTag", models.get(i).getCategory() + " else ");
                        if (Intrinsics.areEqual(models.get(i).getCategory(), "lomosticker")) {
                            mainHandler.post(new StickerLoadTask(i, 1, this));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return view;
    }

    public final void setupAdapter(int resultArraySize, String categoryName) {
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        // Throws if called before onCreateView has assigned recyclerView.
        Objects.requireNonNull(recyclerView).setHasFixedSize(true);
        adapter = new EmojiAdapter();
        adapter.folderName = categoryName;
        adapter.itemCount = resultArraySize;
        adapter.notifyDataSetChanged();
        Objects.requireNonNull(recyclerView).setAdapter(adapter);
    }

    public static String loadAssetJson(Context context) {
        try {
            InputStream is = context.getAssets().open("new_assets.json");
            Intrinsics.checkNotNullExpressionValue(is,"context.assets.open(\"new_assets.json\")");
            // The whole asset is read into a buffer sized by available() and decoded as UTF-8; on
            // an IOException the method returns null.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            String json;
            json = new String(buffer, StandardCharsets.UTF_8);
            return json;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
