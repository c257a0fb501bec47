/*
 * A long press starts continuous scrolling on a RulerView. It sets the shared
 * AppConfig.scrollDirection, marks the ruler running and posts a ScrollRunnable to the ruler's
 * delayHandler. RulerTouchListener clears the running flag again when the finger lifts.
 */
package app.feature;

import android.view.View;

import com.example.filters.utility.RulerView;


public final class RulerLongClickListener implements View.OnLongClickListener {
    public final int variant;
    public final RulerView rulerView;

    public RulerLongClickListener(RulerView rulerView, int i) {
        this.variant = i;
        this.rulerView = rulerView;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // Variant 0 sets direction 1, and every other value falls through to direction 2.
        switch (this.variant) {
            case 0: {
                RulerView ruler = this.rulerView;
                AppConfig.scrollDirection = 1;
                ruler.running = true;
                ruler.delayHandler.post(ruler.new ScrollRunnable());
                // Returning false reports the long click as unconsumed.
                return false;
            }
            default: {
                RulerView ruler = this.rulerView;
                AppConfig.scrollDirection = 2;
                ruler.running = true;
                ruler.delayHandler.post(ruler.new ScrollRunnable());
                return false;
            }
        }
    }
}
