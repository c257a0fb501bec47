/*
 * A callback interface whose single method runs an action with no arguments.
 */
package app.feature;

public interface ActionCallback<T> {
    void invoke();
}
