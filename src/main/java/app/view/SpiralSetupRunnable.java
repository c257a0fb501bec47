/*
 * Runs one deferred setup task on the spiral screen, picked by the action code. Code 0 gives the
 * sticker RecyclerView a fixed size and a new EffectPanel adapter, which the activity also keeps.
 * Any other code loads the banner ad; SpiralAdsIntegerObserver posts this runnable with code 1.
 */
package app.view;

import adapters.EffectPanel;

import com.example.filters.spiralsEffect.activity.NewSpiralsEffect;

import app.databinding.SpiralBinding;

public final class SpiralSetupRunnable implements Runnable {
    // Selects which task this runnable performs
    public final int action;
    public final NewSpiralsEffect screen;

    public SpiralSetupRunnable(NewSpiralsEffect newSpiralsEffect, int i) {
        this.action = i;
        this.screen = newSpiralsEffect;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                NewSpiralsEffect activity = this.screen;
                android.widget.ImageView imageView = NewSpiralsEffect.stickerImage;
                SpiralBinding spiralBinding = activity.mainBinding;
                // setHasFixedSize tells the RecyclerView that adapter content changes do not
                // change its own size, so it can skip full relayouts.
                spiralBinding.stickerRecycler.setHasFixedSize(true);
                EffectPanel effectPanel = new EffectPanel(activity);
                // The adapter is stored on the activity before it is attached, so other activity
                // code reaches the same instance the list shows.
                activity.adapter = effectPanel;
                SpiralBinding spiralBinding2 = activity.mainBinding;
                spiralBinding2.stickerRecycler.setAdapter(effectPanel);
                return;
            default:
                NewSpiralsEffect activity2 = this.screen;
                NewSpiralsEffect.loadBannerAd(activity2);
                return;
        }
    }
}
