package app.di;

import values.ValueProvider;

/** A {@link ValueProvider} that memoizes the result of another provider. */
@SuppressWarnings("unchecked")
public final class ScopedProvider<T> implements ValueProvider<T> {
  public static final Object UNINITIALIZED = new Object();

  /**
   * UNINITIALIZED, not null, marks "not yet computed", so a null returned by the delegate is
   * memoized too.
   */
  public volatile Object instance = UNINITIALIZED;
  public volatile ValueProvider<T> delegate;

  public ScopedProvider(SingletonProvider<T> delegate) {
    this.delegate = delegate;
  }

  @Override @SuppressWarnings("NullableProblems")
  public T get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      // This is double-checked locking. Both fields are volatile, so the fast path reads a fully
      // published value without taking the lock.
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          Object currentInstance = instance;
          // delegate.get() may re-enter this method on the same thread, because the lock is
          // reentrant. Any value stored that way must be the same object.
          assertSameInstance(currentInstance, result);
          instance = result;
          // Null out the reference to the provider. We are never going to need it again, so we
          // can make it eligible for GC.
          delegate = null;
        }
      }
    }
    return (T) result;
  }

  public static <T> ValueProvider<T> of(SingletonProvider<T> delegate) {
    if ((Object) delegate instanceof ScopedProvider) {
      return delegate;
    } else {
      return new ScopedProvider<>(delegate);
    }
  }

  public static void assertSameInstance(Object expected, Object actual) {
    boolean isInitialized = expected != UNINITIALIZED;
    if (isInitialized && expected != actual) {
      throw new IllegalStateException("Scoped provider was invoked recursively returning "
          + "different results: " + expected + " & " + actual + ". This is likely due to a "
          + "circular dependency.");
    }
  }
}
