package app.task2;

/**
 * A basic task runner interface.
 */
public interface TaskRunner {
  /**
   * Execute a task and returns a result.
   *
   * @param task task to execute
   * @param <T> return type
   * @return return result of T type
   */
  <T> T runTask(Task2<T> task);

  /** Task to be executed. */
  interface Task2<T> {
    /** Execute and return result. */
    T execute();
  }
}
