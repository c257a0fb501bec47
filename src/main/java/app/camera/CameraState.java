package app.camera;

import android.net.Uri;

/**
 * What the camera screen has selected, shared by the screen, its adapters and its click and scroll
 * listeners. Positions are adapter positions in the filter strip, the sub-filter strip and the
 * light-leak list.
 */
public final class CameraState {
    /** Position of the selected filter; a click on it takes a picture. */
    public static int filterPosition;
    /** Position of the selected config within the selected sub-filter group. */
    public static int subFilterPosition;
    /** Light-leak position; 0 is no light leak. */
    public static int lightLeakIndex;
    /** 0 takes pictures, 1 records video. */
    public static int cameraMode;
    public static int imageSize;
    public static Uri lastImageUri;

    /** One label per item of the 90-item filter strip. */
    public static final String[] filterNames = new String[90];
    /** One config per filter-strip item. An empty config leaves the camera picture unfiltered. */
    public static final String[] filterConfigs = new String[90];
    /**
     * One config per light-leak item: none for position 0, and for the others the light-leak image
     * the list shows (assets camera_lomo/N.webp), blended like the dust textures.
     */
    public static final String[] lightLeakConfigs = new String[15];

    static {
        for (int i = 0; i < filterNames.length; i++) {
            filterNames[i] = String.valueOf(i);
            filterConfigs[i] = "";
        }
        lightLeakConfigs[0] = "";
        for (int i = 1; i < lightLeakConfigs.length; i++) {
            lightLeakConfigs[i] = "#unpack @krblend sr camera_lomo/" + i + ".webp 30";
        }
    }
}
