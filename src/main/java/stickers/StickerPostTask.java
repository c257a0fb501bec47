package stickers;

import com.example.filters.activities.NewFramesScreen;
import com.example.filters.models.NewFilterDataModel;

import app.billing.StickerAdapter;

/**
 * Posted by FrameLoadTask when new_assets.json names a sticker category: shows that category's
 * stickers (numbered 1 to its size) in the frames screen's sticker panel.
 */
public final class StickerPostTask implements Runnable {
    public final int position;
    public final int kind;
    public final NewFramesScreen screen;

    public StickerPostTask(int position, int kind, NewFramesScreen screen) {
        this.position = position;
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void run() {
        StickerAdapter adapter = screen.stickerAdapter;
        if (adapter == null) {
            return;
        }
        NewFilterDataModel category = screen.assetModels.get(position).getTotalCategory()[0];
        int size = category.getSize();
        int[] files = new int[size];
        for (int i = 0; i < size; i++) {
            files[i] = i + 1;
        }
        adapter.folderName = category.getFilterName();
        adapter.itemCount = size;
        adapter.resultArray = files;
        adapter.notifyDataSetChanged();
    }
}
