package app.callbacks;

/**
 * Receives a tapped sticker or emoji: its number, the folder it comes from, and whether its lock
 * icon was showing.
 */
public interface SelectionListener {
    void onStickerSelected(int position, String folderName, boolean locked);
}
