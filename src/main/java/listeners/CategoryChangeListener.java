package listeners;

/**
 * Receives the category (or template, featured prompt, AI model) picked in a list: its position
 * and its name.
 */
public interface CategoryChangeListener {
    void onCategorySelected(int position, String categoryName);
}
