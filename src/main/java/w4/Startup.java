package w4;

import org.wysaid.nativePort.CGENativeLibrary;

import app.feature.ImageEffects;

/**
 * Sets up the native filter library for the legacy Splash: its filters load their textures
 * through ImageEffects' callback. Throws an Error when the native library is missing.
 */
public final class Startup {
    private Startup() {
    }

    public static void init() {
        CGENativeLibrary.setLoadImageCallback(ImageEffects.loadCallback, null);
    }
}
