package app.option;

import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * A keyed option with a default value and an {@link Updater} that feeds it into a digest.
 */
public final class Option<T> {

    /**
     * Shared no-op updater: options built with it add nothing to a digest, so their value never
     * changes the digest.
     */
    public static final Updater<Object> EMPTY_UPDATER = new Updater<Object>() {
        @Override
        public final void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
            // Do nothing.
        }
    };

    public final T defaultValue;
    public final Updater<T> updater;
    public final String key;
    /**
     * Filled lazily by Options.updateDigest on first use and then reused. It is volatile so other
     * threads see the cached bytes; a race only encodes the key twice.
     */
    public volatile byte[] keyBytes;

    /**
     * Default Factory: creates an {@link Option} with the given default value and key and an
     * updater that does nothing.
     */
    public static Option of(Object defaultValue, String key) {
        return new Option<>(key, defaultValue, EMPTY_UPDATER);
    }

    /**
     * The key must be non-empty; TextUtils.isEmpty rejects both null and "".
     */
    public Option(String key, T defaultValue, Updater<T> updater) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.defaultValue = defaultValue;
        this.updater = updater;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Option").append('{');
        sb.append("key='").append(key).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Equality and hash use only the key, so options with the same key but different defaults or
     * updaters are the same map key.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            final Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    /**
     * Receives the keyBytes of an option together with its current value and a
     * {@link java.security.MessageDigest} to update.
     *
     * @param <T> The type of data the Updater will receive.
     */
    public interface Updater<T> {

        /**
         * Called with the keyBytes for the Option, the current value of the Option, and a
         * MessageDigest.
         *
         * @param keyBytes      A byte[] representing this Option.
         * @param value         The current value of the option.
         * @param messageDigest The MessageDigest to update.
         */
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
