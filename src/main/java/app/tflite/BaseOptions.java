/*
 * Declares the option values, compute settings and thread count, as an AutoValue type whose
 * concrete class stores them.
 */
package app.tflite;

import com.google.auto.value.AutoValue;

import org.tensorflow.lite.task.core.ComputeSettings;

@AutoValue
public abstract class BaseOptions {

    public abstract ComputeSettings computeSettings();

    public abstract int numThreads();
}
