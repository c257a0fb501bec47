/*
 * Returns the object given at construction from every get call, unchanged.
 */
package app.di;

public final class InstanceProvider<T> implements SingletonProvider<T>{
  public final T instance;

  public InstanceProvider(T instance) {
    this.instance = instance;
  }

  @Override
  public T get() {
    return instance;
  }
}
