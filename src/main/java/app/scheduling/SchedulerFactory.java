package app.scheduling;

import androidx.annotation.NonNull;

/**
 * Holder of a one-view list item (the ruler's line, the crop ratio cell): the row's root and its
 * single child, each cast by the adapter that built it.
 */
public final class SchedulerFactory {
  @NonNull
  public final Object root;

  @NonNull
  public final Object child;

  public SchedulerFactory(@NonNull Object root, @NonNull Object child) {
    this.root = root;
    this.child = child;
  }
}
