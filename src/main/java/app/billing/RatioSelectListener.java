/*
 * Single-method callback that takes an item position; CroppingRatioAdapter keeps one as its
 * callback.
 */
package app.billing;

public interface RatioSelectListener {
    void onItemSelected(int position);
}
