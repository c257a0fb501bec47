package org.tensorflow.lite;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for TensorFlow Lite's Interpreter: its native code has no build for the JVM, so no
 * model runs here. The model is read (it must be there and not empty) but not evaluated; a run
 * fills its outputs as a segmentation that marks the whole picture as foreground:
 * - an output whose innermost dimension holds per-class scores (more than one class) gets score 0
 *   for class 0, the background, and 1 for every other class, at every pixel; so the highest
 *   score at each pixel is class 1;
 * - an output of one value per pixel (a mask or label map) gets 1 at every pixel.
 * Outputs are laid out channels-last, and ByteBuffers hold float32 values. The pixels are the
 * input's values over its 3 colour channels; the classes per pixel are the output's values over
 * the pixels (or, for an array whose size does not divide so, its innermost dimension).
 */
public final class Interpreter implements AutoCloseable {
    private boolean closed;

    public Interpreter(File modelFile) {
        this(modelFile, null);
    }

    public Interpreter(File modelFile, Options options) {
        if (modelFile == null) {
            throw new IllegalArgumentException("Model file is null");
        }
        try {
            checkModel(Files.size(modelFile.toPath()));
        } catch (IOException e) {
            throw new IllegalArgumentException("Could not read the model file " + modelFile + ": " + e.getMessage(), e);
        }
    }

    public Interpreter(ByteBuffer model) {
        this(model, null);
    }

    public Interpreter(ByteBuffer model, Options options) {
        if (model == null) {
            throw new IllegalArgumentException("Model buffer is null");
        }
        checkModel(model.capacity());
    }

    private static void checkModel(long size) {
        if (size <= 0) {
            throw new IllegalArgumentException("The model is empty");
        }
    }

    public void run(Object input, Object output) {
        Map<Integer, Object> outputs = new HashMap<>();
        outputs.put(0, output);
        runForMultipleInputsOutputs(new Object[]{input}, outputs);
    }

    public void runForMultipleInputsOutputs(Object[] inputs, Map<Integer, Object> outputs) {
        if (closed) {
            throw new IllegalStateException("Internal error: The Interpreter has already been closed.");
        }
        if (inputs == null || inputs.length == 0 || outputs == null || outputs.isEmpty()) {
            throw new IllegalArgumentException("Inputs and outputs must not be empty");
        }
        long pixels = countValues(inputs[0]) / 3;
        for (Object output : outputs.values()) {
            long values = countValues(output);
            int classes;
            if (pixels > 0 && values % pixels == 0) {
                classes = (int) (values / pixels);
            } else if (output.getClass().isArray()) {
                classes = innermostLength(output);
            } else {
                classes = 1;
            }
            if (output instanceof ByteBuffer) {
                ByteBuffer bytes = (ByteBuffer) output;
                ByteBuffer view = bytes.duplicate().order(bytes.order());
                view.clear();
                fillFloats(view.asFloatBuffer(), classes);
                bytes.position(bytes.capacity());
            } else if (output instanceof FloatBuffer) {
                fillFloats((FloatBuffer) output, classes);
            } else {
                fillArray(output, classes, new long[1]);
            }
        }
    }

    public void close() {
        closed = true;
    }

    /** The number of values: float32 ones in a ByteBuffer, every element of an array. */
    private static long countValues(Object data) {
        if (data instanceof ByteBuffer) {
            return ((ByteBuffer) data).capacity() / 4;
        }
        if (data instanceof FloatBuffer) {
            return ((FloatBuffer) data).capacity();
        }
        if (data == null || !data.getClass().isArray()) {
            throw new IllegalArgumentException("Unsupported input or output type: " + data);
        }
        int length = Array.getLength(data);
        if (!data.getClass().getComponentType().isArray()) {
            return length;
        }
        long count = 0;
        for (int i = 0; i < length; i++) {
            count += countValues(Array.get(data, i));
        }
        return count;
    }

    private static int innermostLength(Object array) {
        Object inner = array;
        while (inner.getClass().getComponentType().isArray()) {
            if (Array.getLength(inner) == 0) {
                return 1;
            }
            inner = Array.get(inner, 0);
        }
        return Math.max(1, Array.getLength(inner));
    }

    private static void fillFloats(FloatBuffer floats, int classes) {
        floats.clear();
        for (long index = 0; floats.hasRemaining(); index++) {
            floats.put(score(index, classes));
        }
    }

    /** The score of the value at this flat index: 0 for class 0 when there are classes, else 1. */
    private static float score(long index, int classes) {
        return classes > 1 && index % classes == 0 ? 0f : 1f;
    }

    /** Fills an array in its flat order; next holds the flat index reached. */
    private static void fillArray(Object array, int classes, long[] next) {
        Class<?> type = array.getClass().getComponentType();
        int length = Array.getLength(array);
        for (int i = 0; i < length; i++) {
            if (type.isArray()) {
                fillArray(Array.get(array, i), classes, next);
                continue;
            }
            float value = score(next[0]++, classes);
            if (type == float.class) {
                Array.setFloat(array, i, value);
            } else if (type == int.class) {
                Array.setInt(array, i, (int) value);
            } else if (type == long.class) {
                Array.setLong(array, i, (long) value);
            } else if (type == byte.class) {
                Array.setByte(array, i, (byte) (value == 0f ? 0 : 0xff));
            } else {
                throw new IllegalArgumentException("Unsupported output value type: " + type);
            }
        }
    }

    public static class Options {
        private int numThreads = -1;

        public Options setNumThreads(int numThreads) {
            this.numThreads = numThreads;
            return this;
        }
    }
}
