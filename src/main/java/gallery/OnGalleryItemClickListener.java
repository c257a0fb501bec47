package gallery;

/**
 * Receives the adapter position of the tapped tile; position 0 is the camera tile, so the image
 * at list index n arrives as n + 1.
 */
public interface OnGalleryItemClickListener {
    void onItemClick(int position);
}
