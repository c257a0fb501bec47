/*
 * Keeps the streak screen's thirty-eight views, passed to the constructor, as final fields. It
 * then re-exposes most of them under second names. Several names often share one view, so a
 * listener, visibility change or child added through any name affects every other name for that
 * view. No lookup or null check happens here.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageView;
import com.example.filters.customSticker.CustomViewPager;
import com.example.filters.customSticker.StreakMenu;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * Holds the streak screen's views (activity_new_streak_screen); NewStreakScreen looks them up
 * and passes them in.
 */
public final class StreakScreenBinding {
  /**
   * Returned by getRoot; it is passed separately from rootLayout and may be a different view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final EditText addText2;

  @NonNull
  public final ConstraintLayout addTextNew;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ConstraintLayout closeBtnMain;

  /**
   * Has no second name; only colorSeekBar2 is re-exposed, as shadowColorSeekBar.
   */
  @NonNull
  public final ColorSeekBar colorSeekBar;

  @NonNull
  public final ColorSeekBar colorSeekBar2;

  @NonNull
  public final ImageView croppingCheck;

  @NonNull
  public final ConstraintLayout croppingControl;

  @NonNull
  public final CropImageView croppingImage;

  @NonNull
  public final CustomViewPager customPager;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ImageView imageView62;

  @NonNull
  public final ImageView imageView63;

  @NonNull
  public final ImageView imageView65;

  @NonNull
  public final ImageView imageView80;

  @NonNull
  public final ImageView imageView82;

  @NonNull
  public final ImageView imageView84;

  @NonNull
  public final ImageView imageView87;

  @NonNull
  public final ImageView imageView91;

  @NonNull
  public final ImageView imageView92;

  @NonNull
  public final ImageView imageView96;

  @NonNull
  public final ImageView imageView98;

  @NonNull
  public final ImageView mainImg;

  @NonNull
  public final SeekBar opacityBar;

  @NonNull
  public final ImageView opacityBarCheck;

  @NonNull
  public final ImageView opacityBarDelete;

  @NonNull
  public final ImageView opacityBarFlip;

  @NonNull
  public final RecyclerView reFont;

  /**
   * Re-exposed below as stickerRecycler, the only sticker-named list on this binding.
   */
  @NonNull
  public final RecyclerView reRatio;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SeekBar seekBarkText;

  @NonNull
  public final ConstraintLayout stickerControl;

  /**
   * This one container is exposed both as optionsLayout and as applyButton, so a click listener
   * set on applyButton is set on optionsLayout too.
   */
  @NonNull
  public final ConstraintLayout stickerLayout;

  /**
   * The StreakMenu custom view itself; like rootLayout and textView32 it has no alias.
   */
  @NonNull
  public final StreakMenu streakMenu;

  @NonNull
  public final ConstraintLayout textControl;

  @NonNull
  public final TextView textView32;

  // The screen's listeners read the same views under these names.
  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final CropImageView streakImage;

  @NonNull
  public final FrameLayout canvasContainer;

  @NonNull
  public final FrameLayout streakContainer;

  @NonNull
  public final FrameLayout stickerContainer;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final EditText input;

  @NonNull
  public final EditText textInput;

  @NonNull
  public final ConstraintLayout textInputLayout;

  @NonNull
  public final ConstraintLayout textOptionsLayout;

  @NonNull
  public final ConstraintLayout stickerOptionsLayout;

  @NonNull
  public final ConstraintLayout optionsLayout;

  @NonNull
  public final ConstraintLayout moreOptionsLayout;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final ConstraintLayout toolsPanel;

  @NonNull
  public final ConstraintLayout overlayPanel;

  @NonNull
  public final ConstraintLayout textPanel;

  @NonNull
  public final CustomViewPager filterPager;

  @NonNull
  public final RecyclerView stickerRecycler;

  @NonNull
  public final RecyclerView fontRecycler;

  @NonNull
  public final ColorSeekBar shadowColorSeekBar;

  @NonNull
  public final SeekBar opacitySeekBar;

  @NonNull
  public final SeekBar alphaSeekBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView doneTextButton;

  @NonNull
  public final ImageView doneCropButton;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView stickerButton;

  @NonNull
  public final ImageView filterButton;

  @NonNull
  public final ImageView cropButton;

  @NonNull
  public final ImageView cancelCropButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView alignButton;

  @NonNull
  public final ImageView fontButton;

  @NonNull
  public final ImageView colorButton;

  @NonNull
  public final ImageView flipButton;

  @NonNull
  public final ImageView rotateButton;

  @NonNull
  public final ImageView resetButton;

  @NonNull
  public final ConstraintLayout textButton;

  @NonNull
  public final ConstraintLayout applyButton;

  public StreakScreenBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adLayout,
      @NonNull EditText addText2, @NonNull ConstraintLayout addTextNew, @NonNull ImageView closeBtn,
      @NonNull ConstraintLayout closeBtnMain, @NonNull ColorSeekBar colorSeekBar,
      @NonNull ColorSeekBar colorSeekBar2, @NonNull ImageView croppingCheck,
      @NonNull ConstraintLayout croppingControl, @NonNull CropImageView croppingImage,
      @NonNull CustomViewPager customPager, @NonNull FrameLayout frameLayout2,
      @NonNull ImageView imageView62, @NonNull ImageView imageView63,
      @NonNull ImageView imageView65, @NonNull ImageView imageView80,
      @NonNull ImageView imageView82, @NonNull ImageView imageView84,
      @NonNull ImageView imageView87, @NonNull ImageView imageView91,
      @NonNull ImageView imageView92, @NonNull ImageView imageView96,
      @NonNull ImageView imageView98, @NonNull ImageView mainImg, @NonNull SeekBar opacityBar,
      @NonNull ImageView opacityBarCheck, @NonNull ImageView opacityBarDelete,
      @NonNull ImageView opacityBarFlip, @NonNull RecyclerView reFont,
      @NonNull RecyclerView reRatio, @NonNull ConstraintLayout rootLayout,
      @NonNull SeekBar seekBarkText, @NonNull ConstraintLayout stickerControl,
      @NonNull ConstraintLayout stickerLayout, @NonNull StreakMenu streakMenu,
      @NonNull ConstraintLayout textControl, @NonNull TextView textView32) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.addText2 = addText2;
    this.addTextNew = addTextNew;
    this.closeBtn = closeBtn;
    this.closeBtnMain = closeBtnMain;
    this.colorSeekBar = colorSeekBar;
    this.colorSeekBar2 = colorSeekBar2;
    this.croppingCheck = croppingCheck;
    this.croppingControl = croppingControl;
    this.croppingImage = croppingImage;
    this.customPager = customPager;
    this.frameLayout2 = frameLayout2;
    this.imageView62 = imageView62;
    this.imageView63 = imageView63;
    this.imageView65 = imageView65;
    this.imageView80 = imageView80;
    this.imageView82 = imageView82;
    this.imageView84 = imageView84;
    this.imageView87 = imageView87;
    this.imageView91 = imageView91;
    this.imageView92 = imageView92;
    this.imageView96 = imageView96;
    this.imageView98 = imageView98;
    this.mainImg = mainImg;
    this.opacityBar = opacityBar;
    this.opacityBarCheck = opacityBarCheck;
    this.opacityBarDelete = opacityBarDelete;
    this.opacityBarFlip = opacityBarFlip;
    this.reFont = reFont;
    this.reRatio = reRatio;
    this.rootLayout = rootLayout;
    this.seekBarkText = seekBarkText;
    this.stickerControl = stickerControl;
    this.stickerLayout = stickerLayout;
    this.streakMenu = streakMenu;
    this.textControl = textControl;
    this.textView32 = textView32;

    // Several aliases share one view: mainImg backs mainImage and backgroundView, and
    // croppingImage backs cropView and streakImage.
    this.mainImage = mainImg;
    this.backgroundView = mainImg;
    this.cropView = croppingImage;
    this.streakImage = croppingImage;
    // frameLayout2 is shared by three names, so anything added to canvasContainer, streakContainer
    // or stickerContainer lands in the same FrameLayout.
    this.canvasContainer = frameLayout2;
    this.streakContainer = frameLayout2;
    this.stickerContainer = frameLayout2;
    this.bannerContainer = adLayout;
    // input and textInput are both addText2, so text set through one is read back through the
    // other.
    this.input = addText2;
    this.textInput = addText2;
    // Each panel here has two names: addTextNew is textInputLayout and textPanel, and textControl
    // is textOptionsLayout and toolsPanel. Likewise stickerControl is stickerOptionsLayout and
    // bottomPanel, and croppingControl is moreOptionsLayout and overlayPanel. Hiding a panel under
    // one name hides it under the other.
    this.textInputLayout = addTextNew;
    this.textOptionsLayout = textControl;
    this.stickerOptionsLayout = stickerControl;
    this.optionsLayout = stickerLayout;
    this.moreOptionsLayout = croppingControl;
    this.bottomPanel = stickerControl;
    this.toolsPanel = textControl;
    this.overlayPanel = croppingControl;
    this.textPanel = addTextNew;
    this.filterPager = customPager;
    // stickerRecycler is the reRatio list and fontRecycler is reFont; colorSeekBar is not
    // re-exposed, only colorSeekBar2 as shadowColorSeekBar.
    this.stickerRecycler = reRatio;
    this.fontRecycler = reFont;
    this.shadowColorSeekBar = colorSeekBar2;
    this.opacitySeekBar = opacityBar;
    this.alphaSeekBar = seekBarkText;
    // The numbered images map to buttons only by these assignments. For example, saveButton is
    // imageView80 and closeButton is imageView92, while stickerButton is closeBtn.
    this.backButton = imageView62;
    this.doneTextButton = imageView63;
    this.doneCropButton = imageView65;
    this.saveButton = imageView80;
    this.shareButton = imageView82;
    this.stickerButton = closeBtn;
    this.filterButton = imageView84;
    this.cropButton = imageView87;
    this.cancelCropButton = imageView91;
    this.closeButton = imageView92;
    this.alignButton = imageView96;
    this.fontButton = imageView98;
    // The opacity-bar images take other names here: flipButton is opacityBarCheck, rotateButton is
    // opacityBarFlip and resetButton is opacityBarDelete. colorButton is croppingCheck.
    this.colorButton = croppingCheck;
    this.flipButton = opacityBarCheck;
    this.rotateButton = opacityBarFlip;
    this.resetButton = opacityBarDelete;
    // textButton is closeBtnMain and applyButton is stickerLayout; both are ConstraintLayouts,
    // which is why these two buttons are typed as layouts rather than images.
    this.textButton = closeBtnMain;
    this.applyButton = stickerLayout;
  }

  /**
   * Answers rootView, the outermost layout, never rootLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
