/*
 * Shows AI model entries, each with a remote picture fetched from the base URL in the s3url string
 * resource and a caption taken from the model title. The row count comes from the public itemCount
 * field, not from the size of models, so whoever fills models must also set itemCount and then
 * call refresh. Clicks on a row are handed to a ClickDispatcher built with selector 4, this
 * adapter and the row's holder.
 */
package app.billing;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lomographic.vintage.camera.filters.R;

import com.example.filters.models.NewAIModel;

import java.util.ArrayList;

import app.databinding.AiModelBinding;
import listeners.CategoryChangeListener;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.ClickDispatcher;
import app.listeners.NewAICallback;
import utils.BitmapUtils;

public final class AiModelAdapter extends RecyclerView.Adapter {
    /**
     * Declared with the listener-facing type; the constructor fills it with the NewAICallback it
     * receives.
     */
    public CategoryChangeListener callback;
    /**
     * Must not exceed models.size() while models is non-empty, because binding indexes models by
     * position.
     */
    public int itemCount;
    public ArrayList<NewAIModel> models;

    public AiModelAdapter(final NewAICallback callback) {
        this.callback = callback;
        this.models = new ArrayList<NewAIModel>();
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
        final AiModelViewHolder aiModelViewHolder = (AiModelViewHolder) viewHolder;
        // With an empty list the row is left untouched, so a recycled holder keeps whatever it
        // showed before.
        if (!this.models.isEmpty()) {
            // The image path is base URL, folder, model name and extension; for a model named
            // "sketch" it becomes the s3url value followed by "AiWork/ai_model/sketch.webp".
            final StringBuilder m = new StringBuilder(aiModelViewHolder.imageView.getContext().getString(R.string.s3url) + "AiWork/ai_model/");
            m.append(this.models.get(n).getModel());
            m.append(".webp");
            final String string = m.toString();
            Log.d("myPath", string);
            BitmapUtils.loadImage(aiModelViewHolder.imageView, string);
            aiModelViewHolder.titleView.setText(this.models.get(n).getTitle());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The parent is cast to RecyclerView, so this adapter only works when its rows are created
        // for a RecyclerView.
        return new AiModelViewHolder(AiModelBinding.inflate(LayoutInflater.from(viewGroup.getContext()), (RecyclerView) viewGroup));
    }

    public final class AiModelViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public ImageView imageView;
        public TextView titleView;

        public AiModelViewHolder(final AiModelBinding aiModelBinding) {
            super(aiModelBinding.getRoot());
            // third and fourth are the binding's image and title views; the not-null checks fail
            // fast if the layout lacks them.
            final ImageView imageView = (ImageView) aiModelBinding.third;
            Intrinsics.checkNotNullExpressionValue(imageView, "view.imageItem");
            this.imageView = imageView;
            final TextView titleView = (TextView) aiModelBinding.fourth;
            Intrinsics.checkNotNullExpressionValue(titleView, "view.title");
            this.titleView = titleView;
            // Registered once when the holder is created rather than on every bind; the dispatcher
            // receives the holder itself instead of a fixed position.
            aiModelBinding.getRoot().setOnClickListener(new ClickDispatcher(4, AiModelAdapter.this, this));
        }
    }
}
