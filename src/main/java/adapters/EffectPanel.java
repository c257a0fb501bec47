package adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.BillingManager;
import app.billing.ItemClickListener2;
import app.config.RemoteConfig;
import app.databinding.ItemBinding;
import app.feature.AppConfig;
import app.feature.AppUtils;
import app.feature.FileDownloader;
import prefs.PrefsHolder;
import utils.BitmapUtils;

/**
 * Adapter for the spiral effect thumbnails. It decides per row whether the lock icon shows; a tap
 * goes through ItemClickListener2's effect-panel branch to {@code callback}.
 */
public final class EffectPanel extends RecyclerView.Adapter {
    /**
     * Number of spiral effects offered in the panel.
     */
    public static final int ITEM_COUNT = 20;
    public final EffectPanel.EffectCallback callback;
    /**
     * Thumbnail folder of the effects, "spirals" like the screen's category.
     */
    public String effectName;
    public Context context;

    public EffectPanel(EffectPanel.EffectCallback callback) {
        super();
        this.callback = callback;
        this.effectName = "spirals";
    }

    @Override
    public final int getItemCount() {
        return ITEM_COUNT;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EffectPanel.EffectViewHolder viewHolder = (EffectPanel.EffectViewHolder) holder;
        updateLock: {
            // Position 0 is never locked, and neither is anything for a pro user.
            if (position > 0 && !BillingManager.isPurchased()) {
                PrefsHolder prefsHolder = RemoteConfig.prefsHolder;
                if (prefsHolder != null) {
                    SharedPreferences prefs = prefsHolder.preferences;
                    // Same rule as the other effect lists: unless the remote flag is set or this
                    // is the ad-free build, the lock is hidden.
                    if (!prefs.getBoolean("removeProIconFromSpiralEffects_RemoteFlag", false) && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                        viewHolder.lockIcon.setVisibility(View.GONE);
                        break updateLock;
                    }
                }
                // A spiral unlocked by a reward is cached under its own position.
                Integer unlocked = AppUtils.accessIntCacheThree(position, true);
                if (unlocked != null && unlocked.intValue() == position) {
                    viewHolder.lockIcon.setVisibility(View.GONE);
                } else {
                    viewHolder.lockIcon.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.lockIcon.setVisibility(View.GONE);
            }
        }
        BitmapUtils.loadImage(viewHolder.image, FileDownloader.thumbnailUrl(this.context, this.effectName, position + ".webp"));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for the thumbnail URL in onBindViewHolder.
        this.context = parent.getContext();
        ItemBinding binding = ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new EffectPanel.EffectViewHolder(binding);
    }

    public interface EffectCallback {
        void onEffectSelected(int position, String effectName, boolean locked);
    }

    public final class EffectViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public ImageView image;
        public ImageView lockIcon;

        public EffectViewHolder(ItemBinding binding) {
            super(binding.getRoot());
            this.image = (ImageView) binding.primary;
            this.lockIcon = (ImageView) binding.secondary;
            // Type 5 is ItemClickListener2's effect-panel branch: holder first, adapter second.
            binding.getRoot().setOnClickListener(new ItemClickListener2(5, this, EffectPanel.this));
        }
    }
}
