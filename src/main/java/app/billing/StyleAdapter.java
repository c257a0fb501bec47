/*
 * Lists AI styles as picture-and-title rows with a check mark on selected entries, where the first
 * row never shows a check. Pictures come from the remote base URL in s3url, named after each
 * style's title. Tapping a picture goes to StyleClickListener with type 1, which replaces entries
 * in styles and redraws the whole list. As with the other AI adapters, itemCount must be set
 * alongside styles.
 */
package app.billing;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lomographic.vintage.camera.filters.R;

import com.example.filters.models.NewAIStyleModel;

import java.util.ArrayList;

import app.databinding.AiModelBinding;
import kotlin.jvm.internal.Intrinsics;
import utils.BitmapUtils;

public final class StyleAdapter extends RecyclerView.Adapter {
    /**
     * Must not exceed styles.size() while styles is non-empty, because binding indexes styles by
     * position.
     */
    public int itemCount;
    public ArrayList<NewAIStyleModel> styles;

    public StyleAdapter(final BitmapUtils bitmapUtils) {
        this.styles = new ArrayList<NewAIStyleModel>();
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        final StyleViewHolder styleViewHolder = (StyleViewHolder) viewHolder;
        if (!this.styles.isEmpty()) {
            // A title of "Retro" loads the s3url value followed by "AiWork/ai_style/Retro.webp",
            // so the title doubles as the file name.
            final StringBuilder m = new StringBuilder(styleViewHolder.imageView.getContext().getString(R.string.s3url) + "AiWork/ai_style/");
            m.append(this.styles.get(n).getTitle());
            m.append(".webp");
            final String string = m.toString();
            Log.d("myPath", string);
            BitmapUtils.loadImage(styleViewHolder.imageView, string);
            styleViewHolder.titleView.setText(this.styles.get(n).getTitle());
            // Only the picture is clickable, not the whole row; the listener captures the
            // bind-time position.
            styleViewHolder.imageView.setOnClickListener(new StyleClickListener(n, this));
            // Position 0 always hides the check whatever its selected flag, while other rows
            // mirror isSelected. Both branches set visibility because holders are recycled.
            if (n == 0) {
                styleViewHolder.checkView.setVisibility(View.GONE);
            } else if (this.styles.get(n).isSelected()) {
                styleViewHolder.checkView.setVisibility(View.VISIBLE);
            } else {
                styleViewHolder.checkView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The parent is cast to RecyclerView, so the adapter must be attached to one.
        return new StyleViewHolder(AiModelBinding.inflate(LayoutInflater.from(viewGroup.getContext()), (RecyclerView) viewGroup));
    }

    public final class StyleViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;
        public ImageView checkView;

        public StyleViewHolder(final AiModelBinding aiModelBinding) {
            super(aiModelBinding.getRoot());
            final ImageView imageView = (ImageView) aiModelBinding.third;
            Intrinsics.checkNotNullExpressionValue(imageView, "view.imageItem");
            this.imageView = imageView;
            final TextView titleView = (TextView) aiModelBinding.fourth;
            Intrinsics.checkNotNullExpressionValue(titleView, "view.title");
            this.titleView = titleView;
            final ImageView checkView = (ImageView) aiModelBinding.second;
            Intrinsics.checkNotNullExpressionValue(checkView, "view.imageCheck");
            this.checkView = checkView;
            // Hidden at creation so a new row starts unchecked until bind decides.
            checkView.setVisibility(View.GONE);
        }
    }
}
