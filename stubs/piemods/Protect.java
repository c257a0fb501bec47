package piemods;

/**
 * Stand-in for piemods.Protect, code that a modded copy of the app injected (not part of the app,
 * and not to be had). The call in App's static block stays; here it does nothing.
 */
public final class Protect {
    private Protect() {
    }

    public static void initDcc() {
    }
}
