/*
 * One click handler serves two adapters: the constructor overload that is called picks the type,
 * and onClick branches on it. For a FolderAdapter it opens a preview of the tapped media; for a
 * StyleAdapter it updates the selection in styles and redraws every row. Each instance holds the
 * position it was created for.
 */
package app.billing;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.filters.models.NewAIStyleModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class StyleClickListener implements View.OnClickListener {
    /**
     * 0 for FolderAdapter and 1 for StyleAdapter; set only by the matching constructor.
     */
    public final int type;

    public final RecyclerView.Adapter owner;
    public final int position;

    public StyleClickListener(final FolderAdapter folderAdapter, final int i) {
        this.type = 0;
        this.owner = folderAdapter;
        this.position = i;
    }

    public StyleClickListener(final int position, final StyleAdapter owner) {
        this.type = 1;
        this.position = position;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            case 0: {
                final FolderAdapter folderAdapter = (FolderAdapter) this.owner;
                final int position = this.position;
                // Passes the position, that item's path and the whole list, in the reversed order
                // the adapter holds.
                folderAdapter.context.openImagePreview(position, folderAdapter.items.get(position).imageUrl, folderAdapter.items);
                Log.v("photoPath", String.valueOf(folderAdapter.items.get(position).imageUrl));
                return;
            }
            default: {
                final int position2 = this.position;
                final StyleAdapter styleAdapter = (StyleAdapter) this.owner;
                Intrinsics.checkNotNullParameter(styleAdapter, "this$0");
                // The first entry clears every selection; the others toggle their own.
                if (position2 == 0) {
                    // Each entry is replaced with a new model that keeps its title with false,
                    // rather than being changed in place. For example, [None, A selected, B
                    // selected] becomes all unselected.
                    for (int size = styleAdapter.styles.size(), i = 0; i < size; ++i) {
                        styleAdapter.styles.set(i, new NewAIStyleModel(styleAdapter.styles.get(i).getTitle(), false));
                    }
                    styleAdapter.notifyDataSetChanged();
                    return;
                }
                // Selection is a per-row toggle, and several rows can be selected at once: with A
                // selected, tapping B leaves both selected, and tapping A again clears only A.
                if (styleAdapter.styles.get(position2).isSelected()) {
                    final ArrayList<NewAIStyleModel> styles = styleAdapter.styles;
                    styles.set(position2, new NewAIStyleModel(styleAdapter.styles.get(position2).getTitle(), false));
                    styleAdapter.notifyDataSetChanged();
                    return;
                }
                final ArrayList<NewAIStyleModel> styles2 = styleAdapter.styles;
                styles2.set(position2, new NewAIStyleModel(styleAdapter.styles.get(position2).getTitle(), true));
                // Redraws all rows so their check marks match the updated list.
                styleAdapter.notifyDataSetChanged();
            }
        }
    }
}
