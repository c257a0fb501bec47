/*
 * A ValueProvider subtype that declares no members of its own.
 */
package app.di;

import values.ValueProvider;

public interface SingletonProvider<T> extends ValueProvider<T> {}
