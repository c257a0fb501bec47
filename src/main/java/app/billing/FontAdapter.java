/*
 * Shows one text label per font file name, each rendered in its own typeface over a background
 * taken from AppConfig.colorPalette. onCreateViewHolder captures the Context that binding later
 * uses to open font assets. Each holder routes taps on its label through an ItemClickListener2
 * built with this adapter and the holder.
 */
package app.billing;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lomographic.vintage.camera.filters.R;

import utils.BitmapUtils;
import app.feature.AppConfig;
import app.databinding.FontItemBinding;

public final class FontAdapter extends RecyclerView.Adapter {
    public Context context;

    public final class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView fontLabel;

        public FontViewHolder(FontItemBinding view) {
            super(view.getRoot());
            TextView label = view.label;
            this.fontLabel = label;
            fontLabel.setOnClickListener(new ItemClickListener2(0,FontAdapter.this, this));
        }
    }

    public interface FontSelectListener {
        void onItemClick(int position,String fontName);

        // The click listener's name for onItemClick.
        default void onFontSelected(int position, String fontName) {
            onItemClick(position, fontName);
        }
    }

    /**
     * This is the caller's array, not a copy; its length fixes the item count.
     */
    public final String[] fontNames;
    public FontSelectListener listener;

    public FontAdapter(String[] shapeLists, FontSelectListener listener) {
        this.fontNames = shapeLists;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.fontNames.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.re_font_view,parent,false);
        TextView textView = (TextView)BitmapUtils.findChildViewById(R.id.textView264, view);
        if (textView != null) {
            FontItemBinding binding = new FontItemBinding((ConstraintLayout) view, textView);
            return this.new FontViewHolder(binding);
        } else {
            String resourceName = view.getResources().getResourceName(R.id.textView264);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontViewHolder mHolder = (FontViewHolder) holder;
        // colorPalette is indexed by the same position, so it needs at least as many entries as
        // fontNames or binding throws ArrayIndexOutOfBoundsException.
        mHolder.fontLabel.setBackgroundResource(AppConfig.colorPalette[position]);
        // A new Typeface is loaded from assets on every bind; a name such as a.ttf resolves to
        // font/a.ttf, and createFromAsset throws a RuntimeException if that asset is absent.
        mHolder.fontLabel.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/" + fontNames[position]));
    }
}
