/*
 * One-shot layout callback for the frames screen. Once the root panel has been measured, it
 * records the panel's size and derives scaleFactor from a design width given in dp. It then copies
 * the model's image and text view entries into the screen's lists. Finally it posts FrameLoadTask
 * kind 6 to the screen's main handler, so loading starts with these values in place.
 */
package app.listeners;

import android.util.Log;
import android.view.ViewTreeObserver;

import com.example.filters.activities.NewFramesScreen;
import com.example.filters.dataModel.ImageView;
import com.example.filters.dataModel.MapperModel;
import com.example.filters.dataModel.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class FramesLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final NewFramesScreen screen;
    public final String designWidth;
    public final MapperModel model;

    public FramesLayoutListener(NewFramesScreen screen, String designWidth, MapperModel model) {
        this.screen = screen;
        this.designWidth = designWidth;
        this.model = model;
    }

    @Override
    public final void onGlobalLayout() {
        // Removing itself first makes the work run once; left registered, each later layout pass
        // would recompute the size and insert the models again.
        ViewTreeObserver vto = this.screen.mainBinding.rootPanel.getViewTreeObserver();
        if (vto != null) {
            vto.removeOnGlobalLayoutListener(this);
        }
        // Width and height are read here, after layout, because before layout the panel reports
        // zero.
        this.screen.screenWidth = this.screen.mainBinding.rootPanel.getWidth();
        this.screen.screenHeight = this.screen.mainBinding.rootPanel.getHeight();
        Log.d("myScreenDefault", this.screen.screenWidth + " -- " + this.screen.screenHeight);
        // A designWidth such as "360dp" becomes 360. A 1080 px panel then gives a scaleFactor of
        // 1080 / 360 = 3.0.
        double designFactor = Double.parseDouble(StringsKt.replace(this.designWidth, "dp", "", false));
        this.screen.scaleFactor = this.screen.screenWidth / designFactor;
        Log.d("myBaseFactor", String.valueOf(this.screen.scaleFactor));
        int index = 0;
        // A null list is skipped; an empty one adds nothing.
        if (this.model.getAbsoluteLayout().getImageView() != null) {
            for (Object obj : this.model.getAbsoluteLayout().getImageView()) {
                int idx = index + 1;
                // The counter turns negative only on int overflow, where the Kotlin helper throws.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ImageView imgViewModel = (ImageView) obj;
                // Inserting at ascending positions keeps model order when the list starts empty;
                // any existing entries end up after the new ones.
                this.screen.imageViews.add(index, imgViewModel);
                index = idx;
            }
        }
        int index2 = 0;
        if (this.model.getAbsoluteLayout().getTextView() != null) {
            for (Object obj2 : this.model.getAbsoluteLayout().getTextView()) {
                int j = index2 + 1;
                if (index2 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                TextView txtViewModel = (TextView) obj2;
                this.screen.textViews.add(index2, txtViewModel);
                index2 = j;
            }
        }
        NewFramesScreen newFramesScreen = this.screen;
        newFramesScreen.mainHandler.post(new FrameLoadTask(newFramesScreen, 6));
    }
}
