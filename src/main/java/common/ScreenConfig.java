package common;

/**
 * Item sizes in dp for the size of the display, and the shared scroll state. The start screen
 * sets the sizes from the display's diagonal: 35 and 55 below 7 inches, 70 and 110 from 7 inches
 * up; until then they hold the phone sizes. A large item size of 55 gives the gallery grid three
 * columns, any other value four.
 */
public final class ScreenConfig {
    public static int smallItemSize = 35;
    public static int largeItemSize = 55;
    public static int scrollPosition;
    public static int scrollOffset;

    private ScreenConfig() {
    }
}
