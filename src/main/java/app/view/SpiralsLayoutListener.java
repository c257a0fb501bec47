/*
 * Sizes the spiral effect's views once the first layout pass has measured mainView. The listener
 * first unregisters itself. It then builds a FrameLayout.LayoutParams from mainView's width and
 * height, stores it on the effect and applies that one object to both mainView and layerView.
 * Finally it gives wrapperView LinearLayout params of the same size.
 */
package app.view;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import app.databinding.SpiralBinding;

import com.example.filters.spiralsEffect.activity.NewSpiralsEffect;

public final class SpiralsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NewSpiralsEffect effect;

    public SpiralsLayoutListener(NewSpiralsEffect effect) {
        this.effect = effect;
    }

    @Override
    public final void onGlobalLayout() {
        // Every read of effect.mainBinding throws UninitializedPropertyAccessException if the
        // binding is still unset, so this listener must only fire after the binding is assigned.
        SpiralBinding spiralBinding = effect.mainBinding;
        if (spiralBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        ViewTreeObserver vto = spiralBinding.mainView.getViewTreeObserver();
        if (vto != null) {
            // Removing the listener first stops the setLayoutParams calls below, which request a
            // new layout, from calling it again and resizing in a loop.
            vto.removeOnGlobalLayoutListener(this);
        }
        NewSpiralsEffect newSpiralsEffect = this.effect;
        SpiralBinding spiralBinding2 = this.effect.mainBinding;
        if (spiralBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        int width = spiralBinding2.mainView.getWidth();
        SpiralBinding spiralBinding3 = this.effect.mainBinding;
        if (spiralBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        // Pins mainView to the pixel size it was just laid out at, e.g. 1080 by 1500, replacing
        // whatever size rule it had before.
        newSpiralsEffect.layoutParams = new FrameLayout.LayoutParams(width, spiralBinding3.mainView.getHeight());
        NewSpiralsEffect newSpiralsEffect2 = this.effect;
        SpiralBinding spiralBinding4 = newSpiralsEffect2.mainBinding;
        if (spiralBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        View view = spiralBinding4.mainView;
        FrameLayout.LayoutParams frameLayout = newSpiralsEffect2.layoutParams;
        if (frameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("frameLayoutParams");
            throw null;
        }
        view.setLayoutParams(frameLayout);
        NewSpiralsEffect newSpiralsEffect3 = this.effect;
        SpiralBinding spiralBinding5 = newSpiralsEffect3.mainBinding;
        if (spiralBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        View layerView = spiralBinding5.layerView;
        FrameLayout.LayoutParams frameLayout2 = newSpiralsEffect3.layoutParams;
        if (frameLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("frameLayoutParams");
            throw null;
        }
        // layerView shares the same params object as mainView, so any later change to
        // effect.layoutParams affects both views together.
        layerView.setLayoutParams(frameLayout2);
        SpiralBinding spiralBinding6 = this.effect.mainBinding;
        if (spiralBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        View wrapperView = spiralBinding6.wrapperView;
        SpiralBinding spiralBinding7 = this.effect.mainBinding;
        if (spiralBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        // getWidth still reports the last laid-out size, because new params take effect only on
        // the next layout pass, so this matches the width read earlier.
        int width2 = spiralBinding7.mainView.getWidth();
        SpiralBinding spiralBinding8 = this.effect.mainBinding;
        if (spiralBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        // wrapperView gets its own LinearLayout.LayoutParams of the same size, e.g. 1080 by 1500,
        // rather than the shared FrameLayout object.
        wrapperView.setLayoutParams(new LinearLayout.LayoutParams(width2, spiralBinding8.mainView.getHeight()));
    }
}
