package org.wysaid.nativePort;

/**
 * Stand-in for android-gpuimage-plus' CGEFFmpegNativeLibrary (native FFmpeg, not served): there
 * are no codecs to register here.
 */
public final class CGEFFmpegNativeLibrary {
    private CGEFFmpegNativeLibrary() {
    }

    public static void avRegisterAll() {
    }
}
