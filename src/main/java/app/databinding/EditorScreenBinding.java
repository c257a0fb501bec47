/*
 * Groups the editor screen's views and its nested panel holders in final fields so screen code can
 * reach them by name. The single constructor only stores its arguments; it looks nothing up and
 * checks nothing, so the caller must supply each view, already found, in parameter order. Each
 * parameter is stored in the field declared at the same position, and bgFilter is stored a second
 * time as previewImage.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.filters.utility.RulerView;

/**
 * Holds every view of the editor screen plus seven nested holders: buttonMenu, croppingRoot,
 * emojieUpRoot, newAdjustmentMenu, opacitySeekRoot, saveRootContainer and stickerUpRoot. Fields are
 * named by view id; there is no bind or inflate here, so whoever
 * builds it must find each view and pass it in.
 */
public final class EditorScreenBinding {
  /**
   * The four FrameLayout parameters, frameLayout to frameLayout4, land in adLayout, frameroot,
   * scrollRoot and stickefEl in that order; passing them in another order compiles and wires the
   * wrong containers.
   */
  @NonNull
  public final FrameLayout adLayout;

  /**
   * Fourteen ImageView parameters, imageView to imageView14, feed adjustmentBack through waterMark
   * in declaration order; redoButton is imageView8 and undoButton imageView13, so check the
   * position when passing them.
   */
  @NonNull
  public final ImageView adjustmentBack;

  /**
   * Ten ConstraintLayout parameters, constraintLayout to constraintLayout10, fill
   * adjustmentContainer, buttomAdjustIcon, buttomMainIcon, buyPro, editingroot, effectContainer,
   * emojieContainer, filterContainer, mainRoot and stickerContainer in that order.
   */
  @NonNull
  public final ConstraintLayout adjustmentContainer;

  /**
   * bgFilter and previewImage are the same ImageFilterView, so a setting applied under one name
   * shows under the other.
   */
  @NonNull
  public final ImageFilterView bgFilter;

  @NonNull
  public final ImageView bgmain;

  @NonNull
  public final ConstraintLayout buttomAdjustIcon;

  @NonNull
  public final ConstraintLayout buttomMainIcon;

  /**
   * The parameter adjustPanel is stored here and editorPanel in newAdjustmentMenu; the parameter
   * names do not follow the types EditToolsBinding and AdjustPanelBinding, so match them by type.
   */
  @NonNull
  public final EditToolsBinding buttonMenu;

  @NonNull
  public final ConstraintLayout buyPro;

  @NonNull
  public final CropperBinding croppingRoot;

  /**
   * The two TextView parameters go to dateView and toolbarSave, in that order.
   */
  @NonNull
  public final TextView dateView;

  @NonNull
  public final ConstraintLayout editingroot;

  @NonNull
  public final ConstraintLayout effectContainer;

  @NonNull
  public final ImageView effectImageBack;

  @NonNull
  public final ImageView emojieBack;

  @NonNull
  public final ConstraintLayout emojieContainer;

  @NonNull
  public final ImageView emojieUp;

  @NonNull
  public final AiModelBinding emojieUpRoot;

  @NonNull
  public final ConstraintLayout filterContainer;

  @NonNull
  public final ImageView filterImageBack;

  @NonNull
  public final FrameLayout frameroot;

  @NonNull
  public final ConstraintLayout mainRoot;

  @NonNull
  public final AdjustPanelBinding newAdjustmentMenu;

  @NonNull
  public final ImageView noneFilter;

  @NonNull
  public final OpacityBarBinding opacitySeekRoot;

  /**
   * The six RecyclerView parameters map in order to reEffectMain, reEmojie, reFilterMain,
   * reSticker, reSubEffect and reSubFilter; being one type, they are told apart only by position.
   */
  @NonNull
  public final RecyclerView reEffectMain;

  @NonNull
  public final RecyclerView reEmojie;

  @NonNull
  public final RecyclerView reFilterMain;

  @NonNull
  public final RecyclerView reSticker;

  @NonNull
  public final RecyclerView reSubEffect;

  @NonNull
  public final RecyclerView reSubFilter;

  @NonNull
  public final ImageView redoButton;

  @NonNull
  public final RulerView rulerView;

  @NonNull
  public final SaveRootBinding saveRootContainer;

  @NonNull
  public final FrameLayout scrollRoot;

  @NonNull
  public final FrameLayout stickefEl;

  @NonNull
  public final ImageView stickerBack;

  @NonNull
  public final ConstraintLayout stickerContainer;

  @NonNull
  public final ImageView stickerUp;

  /**
   * Filled from the parameter named gradientDraw; croppingRoot comes from cropper, emojieUpRoot
   * from aiModel, saveRootContainer from saveRoot and opacitySeekRoot from opacityBar.
   */
  @NonNull
  public final StickerRootBinding stickerUpRoot;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarSave;

  @NonNull
  public final ImageView toolbarSetting;

  @NonNull
  public final ImageView undoButton;

  @NonNull
  public final ImageView waterMark;

  // bgFilter, the filter layer over the photo, under the name the editor's tasks read it by.
  @NonNull
  public final ImageFilterView previewImage;

  // The root view is accepted but not kept.
  public EditorScreenBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageFilterView imageFilterView, @NonNull ImageView imageView2,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull EditToolsBinding adjustPanel, @NonNull ConstraintLayout constraintLayout4,
      @NonNull CropperBinding cropper, @NonNull TextView textView,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout constraintLayout6,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ConstraintLayout constraintLayout7, @NonNull ImageView imageView5,
      @NonNull AiModelBinding aiModel, @NonNull ConstraintLayout constraintLayout8,
      @NonNull ImageView imageView6, @NonNull FrameLayout frameLayout2,
      @NonNull ConstraintLayout constraintLayout9, @NonNull AdjustPanelBinding editorPanel,
      @NonNull ImageView imageView7, @NonNull OpacityBarBinding opacityBar,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2,
      @NonNull RecyclerView recyclerView3, @NonNull RecyclerView recyclerView4,
      @NonNull RecyclerView recyclerView5, @NonNull RecyclerView recyclerView6,
      @NonNull ImageView imageView8, @NonNull RulerView rulerView,
      @NonNull SaveRootBinding saveRoot, @NonNull FrameLayout frameLayout3,
      @NonNull FrameLayout frameLayout4, @NonNull ImageView imageView9,
      @NonNull ConstraintLayout constraintLayout10, @NonNull ImageView imageView10,
      @NonNull StickerRootBinding gradientDraw, @NonNull ImageView imageView11,
      @NonNull TextView textView2, @NonNull ImageView imageView12,
      @NonNull ImageView imageView13, @NonNull ImageView imageView14) {
    // The androidx @NonNull marks are annotations with no run-time check, so a null passed in is
    // stored as is and fails only when a screen uses that field.
    this.adLayout = frameLayout;
    this.adjustmentBack = imageView;
    this.adjustmentContainer = constraintLayout;
    this.bgFilter = imageFilterView;
    this.bgmain = imageView2;
    this.buttomAdjustIcon = constraintLayout2;
    this.buttomMainIcon = constraintLayout3;
    this.buttonMenu = adjustPanel;
    this.buyPro = constraintLayout4;
    this.croppingRoot = cropper;
    this.dateView = textView;
    this.editingroot = constraintLayout5;
    this.effectContainer = constraintLayout6;
    this.effectImageBack = imageView3;
    this.emojieBack = imageView4;
    this.emojieContainer = constraintLayout7;
    this.emojieUp = imageView5;
    // emojieUpRoot keeps its views in untyped slots whose meaning depends on its classId. Read them
    // knowing which AiModelBinding factory produced it.
    this.emojieUpRoot = aiModel;
    this.filterContainer = constraintLayout8;
    this.filterImageBack = imageView6;
    this.frameroot = frameLayout2;
    this.mainRoot = constraintLayout9;
    this.newAdjustmentMenu = editorPanel;
    this.noneFilter = imageView7;
    // opacitySeekRoot is a nested holder, so its seek bar and buttons are reached through it, not
    // through fields of this class.
    this.opacitySeekRoot = opacityBar;
    this.reEffectMain = recyclerView;
    this.reEmojie = recyclerView2;
    this.reFilterMain = recyclerView3;
    this.reSticker = recyclerView4;
    this.reSubEffect = recyclerView5;
    this.reSubFilter = recyclerView6;
    this.redoButton = imageView8;
    this.rulerView = rulerView;
    // saveRootContainer, croppingRoot and stickerUpRoot are likewise nested holders. Their own views are not
    // repeated as fields here.
    this.saveRootContainer = saveRoot;
    this.scrollRoot = frameLayout3;
    this.stickefEl = frameLayout4;
    this.stickerBack = imageView9;
    this.stickerContainer = constraintLayout10;
    this.stickerUp = imageView10;
    this.stickerUpRoot = gradientDraw;
    this.toolbarBack = imageView11;
    this.toolbarSave = textView2;
    this.toolbarSetting = imageView12;
    this.undoButton = imageView13;
    this.waterMark = imageView14;
    this.previewImage = imageFilterView;
  }
}
