package editing;

/**
 * One recorded step of the editor that can be run again later, as the undo of an edit.
 */
public interface EditingAction {
    void onConfirmed();
}
