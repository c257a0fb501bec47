package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import segmentation.SegmentationResult;

/**
 * Holds the spirals screen's segmentation result. SegmentImageTask runs in scope and posts its
 * result, or null when segmentation failed; the scope ends with the view model.
 */
public final class SegmentationViewModel extends AndroidViewModel {
    public final MutableLiveData<SegmentationResult> resultLiveData = new MutableLiveData<>();
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    public SegmentationViewModel(Application application) {
        super(application);
    }

    @Override
    protected final void onCleared() {
        CoroutineScopeKt.cancel(this.scope, null);
    }
}
