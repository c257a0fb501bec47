/*
 * Shows featured AI inspiration cards, each with a remote picture chosen by row position and the
 * prompt text of the matching item. As with the AI model adapter, the count comes from the
 * itemCount field, which callers set alongside items before calling refresh. Rows are built by
 * looking up their child views by hand. A tap goes through ItemClickListener2 with type 1, which
 * passes the row position and its prompt to callback.
 */
package app.billing;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.filters.models.NewAIDataModel;
import com.lomographic.vintage.camera.filters.R;

import java.util.ArrayList;

import app.databinding.FeaturedItemBinding;
import listeners.CategoryChangeListener;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.AiCategoryListener;
import utils.BitmapUtils;

public final class FeaturedAdapter extends RecyclerView.Adapter {
    public CategoryChangeListener callback;
    /**
     * Must not exceed items.size() while items is non-empty, since binding reads
     * items.get(position).
     */
    public int itemCount;
    public ArrayList<NewAIDataModel> items;

    public FeaturedAdapter(final AiCategoryListener callback) {
        this.callback = callback;
        this.items = new ArrayList<NewAIDataModel>();
    }

    /** Redraws every row after the lists were refilled (AiAdapterUpdater). */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        final FeaturedViewHolder featuredViewHolder = (FeaturedViewHolder) viewHolder;
        if (!this.items.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            // Unlike the model adapter, the file name is the row position rather than an item
            // field: position 3 loads the s3url value followed by
            // "AiWork/ai_aiInspirations/3.webp". Reordering items therefore changes the captions
            // but not the pictures.
            sb.append(featuredViewHolder.imageView.getContext().getString(R.string.s3url)).append("AiWork/ai_aiInspirations/");
            sb.append(n);
            sb.append(".webp");
            final String string = sb.toString();
            Log.d("myPath", string);
            BitmapUtils.loadImage(featuredViewHolder.imageView, string);
            featuredViewHolder.titleView.setText(this.items.get(n).getPrompt());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated with attachToRoot false so the RecyclerView can add the row itself.
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ai_featured, viewGroup, false);
        // missingId always holds the ID about to be looked up, so when a lookup fails the
        // exception names the first absent view.
        int missingId = R.id.cardView2;
        final CardView cardView = (CardView) BitmapUtils.findChildViewById(R.id.cardView2, inflate);
        if (cardView != null) {
            missingId = R.id.image_item;
            final ImageView imageView = (ImageView) BitmapUtils.findChildViewById(R.id.image_item, inflate);
            if (imageView != null) {
                missingId = androidx.appcompat.R.id.title;
                // The title view uses the appcompat library's title ID, not one from this app's
                // own resources.
                final TextView textView = (TextView) BitmapUtils.findChildViewById(androidx.appcompat.R.id.title, inflate);
                if (textView != null) {
                    return new FeaturedViewHolder(new FeaturedItemBinding((ConstraintLayout) inflate, cardView, imageView, textView));
                }
            }
        }
        // Reached only when one of the three lookups returned null; for example, a layout without
        // image_item yields a message naming that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public final class FeaturedViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public ImageView imageView;
        public TextView titleView;

        public FeaturedViewHolder(final FeaturedItemBinding streakMenuBinding) {
            super(streakMenuBinding.getRoot());
            final ImageView imageView = streakMenuBinding.imageItem;
            Intrinsics.checkNotNullExpressionValue(imageView, "view.imageItem");
            this.imageView = imageView;
            final TextView titleView = streakMenuBinding.title;
            Intrinsics.checkNotNullExpressionValue(titleView, "view.title");
            this.titleView = titleView;
            // Type 1 makes the shared click handler ignore taps while items is empty or callback
            // is null.
            streakMenuBinding.getRoot().setOnClickListener(new ItemClickListener2(1, FeaturedAdapter.this, this));
        }
    }
}
