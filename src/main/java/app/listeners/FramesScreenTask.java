/*
 * Runnable that performs a queued UI task selected by taskType, using three untyped slots whose
 * meaning depends on that type. For type 0, target is the NewFramesScreen, payload a
 * CustomImageView and extra an image path. The view is added to the sticker container, and Glide
 * then loads the path into its inner image view with disk caching turned off.
 */
package app.listeners;

import com.example.filters.activities.NewFramesScreen;
import com.example.filters.customSticker.CustomImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class FramesScreenTask implements Runnable {
    public final int taskType;
    public final Object target;
    public final Object payload;
    public final Object extra;

    public FramesScreenTask(int taskType, Object target, Object payload, Object extra) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                // These casts throw ClassCastException if the slots do not hold these types for
                // type 0.
                NewFramesScreen screen = (NewFramesScreen) this.target;
                CustomImageView newImage = (CustomImageView) this.payload;
                String imagePath = (String) this.extra;
                screen.mainBinding.stickerContainer.addView(newImage);
                ((RequestBuilder) Glide.with(screen).load(imagePath).diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into(newImage.getImageView());
                break;
            default:
                // The other task types ran Firebase Crashlytics and Performance internals, which
                // are not part of this build; they do nothing.
                break;
        }
    }
}
