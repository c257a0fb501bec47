package segmentation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.tensorflow.lite.Interpreter;

/**
 * Runs the DeepLab v3 segmentation model (257 x 257 RGB in, 21 class scores per pixel out) on the
 * CPU. The model file is the one the main screen downloads into the app's ".lomograph" folder
 * before it opens the spirals screen; the constructor throws when it is missing or unreadable.
 */
public final class ImageSegmentationModelExecutor {
    public static final String MODEL_FILE = "deeplabv3_gpu.tflite";
    private static final int IMAGE_SIZE = 257;
    private static final int NUM_CLASSES = 21;
    private static final float IMAGE_MEAN = 127.5f;
    private static final float IMAGE_STD = 127.5f;

    public final Interpreter interpreter;
    private final ByteBuffer segmentationMasks;

    public ImageSegmentationModelExecutor(Context context) {
        File modelFile = new File(context.getExternalFilesDir(".lomograph"), MODEL_FILE);
        this.interpreter = new Interpreter(modelFile, new Interpreter.Options().setNumThreads(4));
        this.segmentationMasks = ByteBuffer.allocateDirect(IMAGE_SIZE * IMAGE_SIZE * NUM_CLASSES * 4);
        this.segmentationMasks.order(ByteOrder.nativeOrder());
    }

    /**
     * Segments the picture; the mask comes back scaled to the picture's size.
     */
    public final SegmentationResult execute(Bitmap image) {
        Bitmap scaled = Bitmap.createScaledBitmap(image, IMAGE_SIZE, IMAGE_SIZE, true);
        ByteBuffer input = toInputBuffer(scaled);
        this.segmentationMasks.rewind();
        this.interpreter.run(input, this.segmentationMasks);
        Bitmap mask = toMaskBitmap(this.segmentationMasks);
        Bitmap fullMask = Bitmap.createScaledBitmap(mask, image.getWidth(), image.getHeight(), true);
        return new SegmentationResult(image, fullMask);
    }

    public final void close() {
        this.interpreter.close();
    }

    // Channels-last float32 RGB, normalised to -1..1.
    private static ByteBuffer toInputBuffer(Bitmap bitmap) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(IMAGE_SIZE * IMAGE_SIZE * 3 * 4);
        buffer.order(ByteOrder.nativeOrder());
        int[] pixels = new int[IMAGE_SIZE * IMAGE_SIZE];
        bitmap.getPixels(pixels, 0, IMAGE_SIZE, 0, 0, IMAGE_SIZE, IMAGE_SIZE);
        for (int pixel : pixels) {
            buffer.putFloat((Color.red(pixel) - IMAGE_MEAN) / IMAGE_STD);
            buffer.putFloat((Color.green(pixel) - IMAGE_MEAN) / IMAGE_STD);
            buffer.putFloat((Color.blue(pixel) - IMAGE_MEAN) / IMAGE_STD);
        }
        buffer.rewind();
        return buffer;
    }

    // Each pixel takes its highest-scoring class; class 0 is the background.
    private static Bitmap toMaskBitmap(ByteBuffer scores) {
        int[] pixels = new int[IMAGE_SIZE * IMAGE_SIZE];
        for (int i = 0; i < pixels.length; i++) {
            int best = 0;
            float bestScore = scores.getFloat(i * NUM_CLASSES * 4);
            for (int c = 1; c < NUM_CLASSES; c++) {
                float score = scores.getFloat((i * NUM_CLASSES + c) * 4);
                if (score > bestScore) {
                    best = c;
                    bestScore = score;
                }
            }
            pixels[i] = best == 0 ? Color.TRANSPARENT : Color.WHITE;
        }
        Bitmap mask = Bitmap.createBitmap(IMAGE_SIZE, IMAGE_SIZE, Bitmap.Config.ARGB_8888);
        mask.setPixels(pixels, 0, IMAGE_SIZE, 0, 0, IMAGE_SIZE, IMAGE_SIZE);
        return mask;
    }
}
