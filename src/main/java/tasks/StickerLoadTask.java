package tasks;

import app.filter.screens.CategoryFragment;

import com.example.filters.models.NewDataModelJson;

/**
 * Posted by CategoryFragment for each sticker category of the bundled assets (kind 1, the only
 * kind): the fragment's list shows that category's stickers.
 */
public final class StickerLoadTask implements Runnable {
    public final int position;
    public final int kind;
    public final CategoryFragment fragment;

    public StickerLoadTask(int position, int kind, CategoryFragment fragment) {
        this.position = position;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        NewDataModelJson model = fragment.models.get(position);
        fragment.setupAdapter(model.getTotalCategory()[0].getSize(), model.getTotalCategory()[0].getFilterName());
    }
}
