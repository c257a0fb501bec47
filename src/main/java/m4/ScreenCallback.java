package m4;

/**
 * Receives the older editor's ruler (RulerView) events: a drag has started, and the scroll has
 * settled at a percentage.
 */
public interface ScreenCallback {
    void onDragStarted();

    void onScrollSettled(int percentage);
}
