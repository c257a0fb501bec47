/*
 * Turns the opacity seek bar's progress into an alpha value and applies it to both the static
 * sticker image and the screen's overlay image.
 */
package app.view;

import com.example.filters.spiralsEffect.activity.NewSpiralsEffect;

import app.databinding.SpiralBinding;

public final class SpiralOpacitySeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    public final NewSpiralsEffect screen;

    public SpiralOpacitySeekListener(NewSpiralsEffect newSpiralsEffect) {
        this.screen = newSpiralsEffect;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(android.widget.SeekBar seekBar, int i, boolean z) {
        // Only user drags change alpha; programmatic setProgress calls arrive with fromUser false
        // and are ignored.
        if (z) {
            // Progress is divided by 100, so 0 gives fully transparent, 75 gives 0.75, and 100
            // gives fully opaque.
            float f = i / 100.0f;
            android.util.Log.d("mySeek", String.valueOf(f));
            // While the static sticker image is null, the overlay's alpha is left unchanged as
            // well.
            if (NewSpiralsEffect.stickerImage != null) {
                android.view.View view = NewSpiralsEffect.stickerImage;
                if (view != null) {
                    view.setAlpha(f);
                }
                SpiralBinding spiralBinding = this.screen.mainBinding;
                spiralBinding.overlayImage.setAlpha(f);
            }
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
    }
}
