/*
 * Holds option values in the values field and reads them back by Option, falling back to the
 * option's default when none is stored. Equality and hashing delegate to values, so two Options
 * compare by their contents.
 */
package app.option;

import java.security.MessageDigest;

public final class Options implements Key {

    public final h4.b_2 values = new h4.b_2<>();

    @Override
    @SuppressWarnings("unchecked")
    public void updateDigest(MessageDigest messageDigest) {
        // For each index below values.f, the entry from h(i) is cast to Option, and l(i) is passed
        // to that option's updater along with the option's key bytes.
        for (int i = 0; i < values.f; i++) {
            Option option = (Option) values.h(i);
            Object value = values.l(i);
            Option.Updater updater = option.updater;
            // The encoded key is cached on the Option itself, so each Options holding it reuses
            // the same bytes after the first encoding.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            }
            updater.update(option.keyBytes, value, messageDigest);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        // values.containsKey()为true时意味着被键索引的元素存在且有值，与values.containsKey()为false时返回键的默认值不是同一回事
        return values.containsKey(option) ? (T) values.getOrDefault(option, null) : option.defaultValue;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + values + '}';
    }
}
