package app.callbacks;

/**
 * Hears which bottom-menu row was tapped: BottomMenuAdapter's click handler passes the row's
 * callBackValue (e.g. "addText", "filters", "crop").
 */
public interface BottomMenuCallback {
    void onMenuItemSelected(String callBackValue);
}
