package viewmodel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import segmentation.ImageSegmentationModelExecutor;

/**
 * The coroutine body that segments the picture at path and posts the result to the view model.
 * Any failure (no model loaded, an unreadable picture) posts null instead.
 */
public final class SegmentImageTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String path;
    public final ImageSegmentationModelExecutor executor;
    public final SegmentationViewModel viewModel;

    public SegmentImageTask(String path, ImageSegmentationModelExecutor executor, SegmentationViewModel viewModel, Continuation<? super SegmentImageTask> completion) {
        this.path = path;
        this.executor = executor;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        try {
            Bitmap image = BitmapFactory.decodeFile(this.path);
            this.viewModel.resultLiveData.postValue(this.executor.execute(image));
        } catch (Exception e) {
            Log.e("SegmentImageTask", "Segmentation failed: " + e.getMessage());
            this.viewModel.resultLiveData.postValue(null);
        }
        return Unit.INSTANCE;
    }
}
