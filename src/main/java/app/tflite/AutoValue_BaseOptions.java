/*
 * Immutable holder for a compute-settings object and a thread count. It gives BaseOptions value
 * semantics: two instances are equal and hash alike when both fields match, and toString prints
 * both fields.
 */
package app.tflite;

import org.tensorflow.lite.task.core.ComputeSettings;

public final class AutoValue_BaseOptions extends BaseOptions {

    public final ComputeSettings computeSettings;


    public final int numThreads;

    public AutoValue_BaseOptions(
            ComputeSettings computeSettings,
            int numThreads) {
        this.computeSettings = computeSettings;
        this.numThreads = numThreads;
    }

    @Override
    public ComputeSettings computeSettings() {
        return computeSettings;
    }

    @Override
    public int numThreads() {
        return numThreads;
    }

    @Override
    public String toString() {
        return "BaseOptions{"
                + "computeSettings=" + computeSettings + ", "
                + "numThreads=" + numThreads
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any BaseOptions is compared through its accessors, so another implementation with the
        // same values counts as equal. computeSettings must be non-null here.
        if (o instanceof BaseOptions) {
            BaseOptions that = (BaseOptions) o;
            return this.computeSettings.equals(that.computeSettings())
                    && this.numThreads == that.numThreads();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starting from 1, each field is folded in by multiplying by 1000003 and then XOR-ing its
        // hash, so the field order changes the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.computeSettings.hashCode();
        h$ *= 1000003;
        h$ ^= this.numThreads;
        return h$;
    }

}
