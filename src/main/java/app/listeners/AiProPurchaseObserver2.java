package app.listeners;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.example.filters.activities.AiProScreen;

/**
 * A small observer of the user's Pro state that finishes the AI Pro screen
 * once the observed value is true.
 */
public final class AiProPurchaseObserver2 implements Observer {

    /**
     * The hosting [AiProScreen] activity that is closed once the user is Pro.
     */
    public final AiProScreen screen;

    public AiProPurchaseObserver2(AiProScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onChanged(Object obj) {
        /*
         * Run the finish action on this screen when the user's Pro status becomes true.
         */
        Boolean isPro = (Boolean) obj;
        // Null and false do nothing, so the screen stays open until a true value arrives.
        if (isPro != null) {
            AiProScreen screen = this.screen;
            boolean isProUser = isPro.booleanValue();
            if (isPro) {
                /*
                 * Log the state, pass 20 to the screen, then close the AI Pro screen.
                 */
                Log.d("myPurchaseA", "\n else " + isPro);
                // Result 20 is passed before finish so it is set while the screen is still open.
                screen.setPurchaseResult(20);
                screen.finish();
            }
        }
    }
}
