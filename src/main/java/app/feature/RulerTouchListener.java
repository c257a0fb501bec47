/*
 * Stops the scrolling that RulerLongClickListener starts. On every touch event it writes this
 * variant's direction into AppConfig.scrollDirection, and on lift or cancel it clears the ruler's
 * running flag.
 */
package app.feature;

import android.view.MotionEvent;
import android.view.View;

import com.example.filters.utility.RulerView;


public final class RulerTouchListener implements View.OnTouchListener {
    public final int variant;
    public final RulerView rulerView;

    public RulerTouchListener(RulerView rulerView, int i) {
        this.variant = i;
        this.rulerView = rulerView;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.variant) {
            case 0: {
                RulerView ruler = this.rulerView;
                AppConfig.scrollDirection = 1;
                // Actions 1 and 3 are MotionEvent.ACTION_UP and ACTION_CANCEL; the running check
                // skips the write when nothing is scrolling.
                if ((motionEvent.getAction() == 1 || motionEvent.getAction() == 3) && ruler.running) {
                    ruler.running = false;
                }
                // Returning false lets the view go on handling the event itself, which its
                // long-click detection depends on.
                return false;
            }
            default: {
                RulerView ruler = this.rulerView;
                AppConfig.scrollDirection = 2;
                if ((motionEvent.getAction() == 1 || motionEvent.getAction() == 3) && ruler.running) {
                    ruler.running = false;
                }
                return false;
            }
        }
    }
}
