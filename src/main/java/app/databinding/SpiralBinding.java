/*
 * Keeps the spiral screen's seventeen views, handed to the constructor, as final fields. It then
 * publishes twelve of them a second time under other names, so each alias and its source field are
 * the same object. Nothing here looks views up or checks them for null, since the @NonNull marks
 * are not enforced at runtime. Two nested bindings stand in for the save panel and the toolbar.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the spirals screen's views (new_spiral_effects); NewSpiralsEffect looks them up and
 * passes them in.
 */
public final class SpiralBinding {
  /**
   * The outermost layout, returned by getRoot; it is a separate argument from rootLayout, so the
   * two can be different views.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final ImageView closeCheck;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final FrameLayout mainRootSpiral;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView noneFilter;

  @NonNull
  public final ConstraintLayout opacityRoot;

  @NonNull
  public final SeekBar opacityStickerBar;

  /**
   * Re-exposed below as stickerRecycler, the same RecyclerView object.
   */
  @NonNull
  public final RecyclerView recyclerSticker;

  /**
   * A nested binding rather than a View; it is re-exposed as both editorPanel and saveLayout.
   */
  @NonNull
  public final SaveRootBinding saveRootContainer;

  @NonNull
  public final RelativeLayout savingWindow;

  @NonNull
  public final ImageView setback;

  @NonNull
  public final ImageView setfront;

  @NonNull
  public final ImageView setimg;

  /**
   * Nested binding for the toolbar; unlike most fields it gets no second name.
   */
  @NonNull
  public final ToolbarBuyProBinding toolBar;

  @NonNull
  public final ImageView waterMark;

  // The screen's listeners read the same views under these names.
  @NonNull
  public final FrameLayout bannerAd;

  @NonNull
  public final ConstraintLayout spiralRoot;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SaveRootBinding editorPanel;

  @NonNull
  public final SaveRootBinding saveLayout;

  @NonNull
  public final ConstraintLayout opacityControls;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final RecyclerView stickerRecycler;

  @NonNull
  public final ImageView splashIcon;

  @NonNull
  public final ImageView mainView;

  @NonNull
  public final ImageView layerView;

  @NonNull
  public final RelativeLayout wrapperView;

  /**
   * Takes every view from the caller and stores it as given, so a null argument would be stored
   * unchanged and only fail later when read.
   */
  public SpiralBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adLayout,
      @NonNull ImageView closeCheck, @NonNull ImageView ivFace,
      @NonNull FrameLayout mainRootSpiral, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView noneFilter, @NonNull ConstraintLayout opacityRoot,
      @NonNull SeekBar opacityStickerBar, @NonNull RecyclerView recyclerSticker,
      @NonNull SaveRootBinding saveRootContainer, @NonNull RelativeLayout savingWindow,
      @NonNull ImageView setback, @NonNull ImageView setfront, @NonNull ImageView setimg,
      @NonNull ToolbarBuyProBinding toolBar, @NonNull ImageView waterMark) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.closeCheck = closeCheck;
    this.ivFace = ivFace;
    this.mainRootSpiral = mainRootSpiral;
    this.rootLayout = rootLayout;
    this.noneFilter = noneFilter;
    this.opacityRoot = opacityRoot;
    this.opacityStickerBar = opacityStickerBar;
    this.recyclerSticker = recyclerSticker;
    this.saveRootContainer = saveRootContainer;
    this.savingWindow = savingWindow;
    this.setback = setback;
    this.setfront = setfront;
    this.setimg = setimg;
    this.toolBar = toolBar;
    this.waterMark = waterMark;

    // From here on each field copies one already stored, so reads and changes through either name
    // reach the same view. rootLayout backs both spiralRoot and contentLayout. closeCheck,
    // mainRootSpiral, noneFilter, opacityStickerBar, setfront and toolBar get no second name.
    this.bannerAd = adLayout;
    this.spiralRoot = rootLayout;
    this.contentLayout = rootLayout;
    this.editorPanel = saveRootContainer;
    this.saveLayout = saveRootContainer;
    this.opacityControls = opacityRoot;
    // Map aliases by these assignments, not by their names: overlayImage is setback, mainView is
    // setimg, splashIcon is waterMark, layerView is ivFace and wrapperView is savingWindow.
    this.overlayImage = setback;
    this.stickerRecycler = recyclerSticker;
    this.splashIcon = waterMark;
    this.mainView = setimg;
    this.layerView = ivFace;
    this.wrapperView = savingWindow;
  }

  /**
   * Answers rootView, never rootLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
