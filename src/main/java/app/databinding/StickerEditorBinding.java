/*
 * Binds the frames screen's layout into one holder: bind looks up fifty required ids in a fixed
 * array, throwing NullPointerException for the first absent one, then hands the found views to the
 * constructor by array index. Four found views are containers that become nested holders: cropper
 * and aiModel are bound directly, while saveRoot and stickerRoot first get their own panel layouts
 * inflated into them. The constructor stores each view under a generic type-and-number field and
 * again under one or more screen names, and takes seven more views with findViewById on the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.filters.customSticker.CustomBottomAdjustmentsMenu;
import com.example.filters.customSticker.CustomBottomMenu;
import com.example.filters.utility.RulerView;
import com.lomographic.vintage.camera.filters.R;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import utils.BitmapUtils;

/**
 * Holds the sticker editor's views, including nested holders (cropper, aiModel, saveRoot,
 * gradientDraw) and custom widgets: two ColorSeekBars, both bottom menus and a RulerView. bind finds
 * them in the frames screen's layout; the screen's code reads them by the names below the first ones.
 */
public final class StickerEditorBinding {
  /**
   * Generic fields hold the views in constructor order; for example imageView is the addTextButton
   * view, constraintLayout2 the frameContainer view, imageView6 the mainImageView view and
   * relativeLayout the frameView view.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ColorSeekBar colorSeekBar;

  @NonNull
  public final ColorSeekBar colorSeekBar2;

  /**
   * cropper and aiModel are nested holders bound from the containers with ids cropper and aiModel;
   * saveRoot and gradientDraw hold panels inflated into the saveRoot and stickerRoot containers.
   */
  @NonNull
  public final CropperBinding cropper;

  @NonNull
  public final CustomBottomAdjustmentsMenu customBottomAdjustmentsMenu;

  @NonNull
  public final CustomBottomMenu customBottomMenu;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView imageView3;

  /**
   * Built by AiModelBinding.bind, so its classId is 2.
   */
  @NonNull
  public final AiModelBinding aiModel;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  /**
   * The one RelativeLayout, found under frameView, is also exposed as rootPanel, mainLayout,
   * framesContainer and stickerContainer.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final RecyclerView recyclerView4;

  @NonNull
  public final RecyclerView recyclerView5;

  @NonNull
  public final RulerView rulerView;

  @NonNull
  public final SaveRootBinding saveRoot;

  @NonNull
  public final TextView textView;

  @NonNull
  public final SeekBar seekBar2;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final StickerRootBinding gradientDraw;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final CardView cardView;

  // The frames screen's names for the views above (several names for one view where its code
  // uses several), and the few views that have no generic field.
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final FrameLayout containerLayout;
  @NonNull
  public final EditText textInput;
  /**
   * canvasArea through toolbarArea are constraintLayout to constraintLayout9, in the order they
   * are listed here.
   */
  @NonNull
  public final ConstraintLayout canvasArea;
  @NonNull
  public final ConstraintLayout frameContainer;
  @NonNull
  public final ConstraintLayout mainOptionsLayout;
  @NonNull
  public final ConstraintLayout mainToolsLayout;
  @NonNull
  public final ConstraintLayout optionsLayout;
  @NonNull
  public final ConstraintLayout subOptionsLayout;
  @NonNull
  public final ConstraintLayout textEditLayout;
  @NonNull
  public final ConstraintLayout textLayout;
  @NonNull
  public final ConstraintLayout toolbarArea;
  /**
   * addTextButton, cropButton, effectsButton, emojiButton and filtersButton are imageView to
   * imageView5, and saveButton through textShadowButton are imageView7 to imageView13.
   */
  @NonNull
  public final ImageView addTextButton;
  @NonNull
  public final ImageView cropButton;
  @NonNull
  public final ImageView effectsButton;
  @NonNull
  public final ImageView emojiButton;
  @NonNull
  public final ImageView filtersButton;
  /**
   * mainImageView, underlineButton, previewImage and userImageView are all imageView6, the view
   * found under mainImageView, so a listener set under one name replaces one set under another.
   */
  @NonNull
  public final ImageView mainImageView;
  @NonNull
  public final ImageView underlineButton;
  @NonNull
  public final ImageView previewImage;
  @NonNull
  public final ImageView userImageView;
  @NonNull
  public final ImageView saveButton;
  @NonNull
  public final ImageView stickersButton;
  @NonNull
  public final ImageView textAlignButton;
  @NonNull
  public final ImageView textBoldButton;
  @NonNull
  public final ImageView textCloseButton;
  @NonNull
  public final ImageView textDoneButton;
  @NonNull
  public final ImageView textShadowButton;
  /**
   * backgroundColorSeekBar and textColorSeekBar are colorSeekBar and colorSeekBar2, and the two
   * opacity SeekBars are seekBar and seekBar2, taken from indexes 24 to 27 in bind.
   */
  @NonNull
  public final ColorSeekBar backgroundColorSeekBar;
  @NonNull
  public final ColorSeekBar textColorSeekBar;
  @NonNull
  public final SeekBar backgroundOpacitySeekBar;
  @NonNull
  public final SeekBar textOpacitySeekBar;
  @NonNull
  public final CustomBottomAdjustmentsMenu bottomAdjustmentsMenu;
  @NonNull
  public final CustomBottomMenu bottomMenu;
  @NonNull
  public final RelativeLayout frameView;
  @NonNull
  public final RelativeLayout rootPanel;
  @NonNull
  public final RelativeLayout mainLayout;
  @NonNull
  public final RelativeLayout framesContainer;
  @NonNull
  public final RelativeLayout stickerContainer;
  /**
   * Pairs share a RecyclerView: filterListRecyclerView and categoryRecycler are recyclerView2,
   * fontRecyclerView and fontRecycler recyclerView3, subFilterRecyclerView and itemRecycler
   * recyclerView5; an adapter set under either name replaces the other's.
   */
  @NonNull
  public final RecyclerView effectsRecyclerView;
  @NonNull
  public final RecyclerView filterListRecyclerView;
  @NonNull
  public final RecyclerView categoryRecycler;
  @NonNull
  public final RecyclerView fontRecyclerView;
  @NonNull
  public final RecyclerView fontRecycler;
  @NonNull
  public final RecyclerView newFilterRecyclerView;
  @NonNull
  public final RecyclerView subFilterRecyclerView;
  @NonNull
  public final RecyclerView itemRecycler;
  /**
   * The RulerView found under the stickerView id, the same object as rulerView.
   */
  @NonNull
  public final RulerView stickerView;
  @NonNull
  public final TextView textColorTab;
  @NonNull
  public final CardView outsideArea;
  /**
   * The same StickerRootBinding as gradientDraw.
   */
  @NonNull
  public final StickerRootBinding stickerRoot;
  @NonNull
  public final RecyclerView emojiRecycler;
  /**
   * These seven have no generic field; the constructor finds them itself from rootView, which bind
   * also searched.
   */
  @NonNull
  public final TextView textFontTab;
  @NonNull
  public final TextView backgroundTab;
  @NonNull
  public final ImageView confirmButton;
  /**
   * Typed as plain View, so any widget under fillColorBar fits.
   */
  @NonNull
  public final View fillColorBar;
  @NonNull
  public final ConstraintLayout previewLayout;
  @NonNull
  public final ConstraintLayout gradientLayout;
  @NonNull
  public final RecyclerView styleRecycler;

  // The root view is kept as root.
  public StickerEditorBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull EditText editText, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ImageView imageView2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ColorSeekBar colorSeekBar, @NonNull ColorSeekBar colorSeekBar2,
      @NonNull CropperBinding cropper,
      @NonNull CustomBottomAdjustmentsMenu customBottomAdjustmentsMenu,
      @NonNull CustomBottomMenu customBottomMenu, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ImageView imageView3, @NonNull AiModelBinding aiModel,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull ImageView imageView8, @NonNull ImageView imageView9,
      @NonNull RelativeLayout relativeLayout, @NonNull ConstraintLayout constraintLayout6,
      @NonNull ConstraintLayout constraintLayout7, @NonNull ImageView imageView10,
      @NonNull SeekBar seekBar, @NonNull ImageView imageView11, @NonNull ImageView imageView12,
      @NonNull ImageView imageView13, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView2, @NonNull RecyclerView recyclerView3,
      @NonNull RecyclerView recyclerView4, @NonNull RecyclerView recyclerView5,
      @NonNull RulerView rulerView, @NonNull SaveRootBinding saveRoot,
      @NonNull TextView textView, @NonNull SeekBar seekBar2,
      @NonNull ConstraintLayout constraintLayout8, @NonNull StickerRootBinding gradientDraw,
      @NonNull ConstraintLayout constraintLayout9, @NonNull CardView cardView) {
    this.frameLayout = frameLayout;
    this.editText = editText;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.constraintLayout2 = constraintLayout2;
    this.imageView2 = imageView2;
    this.constraintLayout3 = constraintLayout3;
    this.colorSeekBar = colorSeekBar;
    this.colorSeekBar2 = colorSeekBar2;
    this.cropper = cropper;
    this.customBottomAdjustmentsMenu = customBottomAdjustmentsMenu;
    this.customBottomMenu = customBottomMenu;
    this.constraintLayout4 = constraintLayout4;
    this.imageView3 = imageView3;
    this.aiModel = aiModel;
    this.constraintLayout5 = constraintLayout5;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.relativeLayout = relativeLayout;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.imageView10 = imageView10;
    this.seekBar = seekBar;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.recyclerView4 = recyclerView4;
    this.recyclerView5 = recyclerView5;
    this.rulerView = rulerView;
    this.saveRoot = saveRoot;
    this.textView = textView;
    this.seekBar2 = seekBar2;
    this.constraintLayout8 = constraintLayout8;
    this.gradientDraw = gradientDraw;
    this.constraintLayout9 = constraintLayout9;
    this.cardView = cardView;
    this.root = rootView;
    this.containerLayout = frameLayout;
    this.textInput = editText;
    this.canvasArea = constraintLayout;
    this.frameContainer = constraintLayout2;
    this.mainOptionsLayout = constraintLayout3;
    this.mainToolsLayout = constraintLayout4;
    this.optionsLayout = constraintLayout5;
    this.subOptionsLayout = constraintLayout6;
    this.textEditLayout = constraintLayout7;
    this.textLayout = constraintLayout8;
    this.toolbarArea = constraintLayout9;
    this.addTextButton = imageView;
    this.cropButton = imageView2;
    this.effectsButton = imageView3;
    this.emojiButton = imageView4;
    this.filtersButton = imageView5;
    this.mainImageView = imageView6;
    this.underlineButton = imageView6;
    this.previewImage = imageView6;
    this.userImageView = imageView6;
    this.saveButton = imageView7;
    this.stickersButton = imageView8;
    this.textAlignButton = imageView9;
    this.textBoldButton = imageView10;
    this.textCloseButton = imageView11;
    this.textDoneButton = imageView12;
    this.textShadowButton = imageView13;
    this.backgroundColorSeekBar = colorSeekBar;
    this.textColorSeekBar = colorSeekBar2;
    this.backgroundOpacitySeekBar = seekBar;
    this.textOpacitySeekBar = seekBar2;
    this.bottomAdjustmentsMenu = customBottomAdjustmentsMenu;
    this.bottomMenu = customBottomMenu;
    this.frameView = relativeLayout;
    this.rootPanel = relativeLayout;
    this.mainLayout = relativeLayout;
    this.framesContainer = relativeLayout;
    this.stickerContainer = relativeLayout;
    this.effectsRecyclerView = recyclerView;
    this.filterListRecyclerView = recyclerView2;
    this.categoryRecycler = recyclerView2;
    this.fontRecyclerView = recyclerView3;
    this.fontRecycler = recyclerView3;
    this.newFilterRecyclerView = recyclerView4;
    this.subFilterRecyclerView = recyclerView5;
    this.itemRecycler = recyclerView5;
    this.stickerView = rulerView;
    this.textColorTab = textView;
    this.outsideArea = cardView;
    this.stickerRoot = gradientDraw;
    // The cast relies on aiModel coming from AiModelBinding.bind, where the third slot is the
    // reUpEmojie RecyclerView; a holder from inflate has an ImageView there and this line would
    // throw ClassCastException.
    this.emojiRecycler = (RecyclerView) aiModel.third;
    // bind has checked that these are present.
    this.textFontTab = rootView.findViewById(R.id.textFontTab);
    // findViewById's generic result is cast to each field's type on assignment, so a view of the
    // wrong class under one of these ids throws ClassCastException.
    this.backgroundTab = rootView.findViewById(R.id.backgroundTab);
    this.confirmButton = rootView.findViewById(R.id.confirmButton);
    this.fillColorBar = rootView.findViewById(R.id.fillColorBar);
    this.previewLayout = rootView.findViewById(R.id.previewLayout);
    this.gradientLayout = rootView.findViewById(R.id.gradientLayout);
    this.styleRecycler = rootView.findViewById(R.id.styleRecycler);
  }

  @NonNull
  public static StickerEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false leaves the root unattached and without
    // parent layout params; it is then bound exactly as an existing view would be.
    return bind(inflater.inflate(R.layout.activity_new_frames_screen, null, false));
  }

  @NonNull
  public static StickerEditorBinding bind(@NonNull View rootView) {
    // Positions are fixed: bind reads views by index, so inserting an id anywhere but at the end
    // shifts every later index and hands the constructor the wrong views; indexes 43 to 49 are
    // checked only, for the fields the constructor fills itself.
    int[] ids = {R.id.containerLayout, R.id.textInput, R.id.canvasArea, R.id.frameContainer,
        R.id.mainOptionsLayout, R.id.mainToolsLayout, R.id.optionsLayout, R.id.subOptionsLayout,
        R.id.textEditLayout, R.id.textLayout, R.id.toolbarArea, R.id.addTextButton, R.id.cropButton,
        R.id.effectsButton, R.id.emojiButton, R.id.filtersButton, R.id.mainImageView, R.id.saveButton,
        R.id.stickersButton, R.id.textAlignButton, R.id.textBoldButton, R.id.textCloseButton,
        R.id.textDoneButton, R.id.textShadowButton, R.id.backgroundColorSeekBar, R.id.textColorSeekBar,
        R.id.backgroundOpacitySeekBar, R.id.textOpacitySeekBar, R.id.bottomAdjustmentsMenu,
        R.id.bottomMenu, R.id.frameView, R.id.effectsRecyclerView, R.id.filterListRecyclerView,
        R.id.fontRecyclerView, R.id.newFilterRecyclerView, R.id.subFilterRecyclerView, R.id.stickerView,
        R.id.textColorTab, R.id.outsideArea, R.id.cropper, R.id.aiModel, R.id.saveRoot, R.id.stickerRoot,
        R.id.textFontTab, R.id.backgroundTab, R.id.confirmButton, R.id.fillColorBar, R.id.previewLayout,
        R.id.gradientLayout, R.id.styleRecycler};
    // views[i] holds the match for ids[i]; the loop stops at the first null, so with textInput and
    // saveButton both absent the message names textInput, index 1.
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = BitmapUtils.findChildViewById(ids[i], rootView);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Arguments in the constructor's order, from the lookups above.
    return new StickerEditorBinding((ConstraintLayout) rootView, (FrameLayout) views[0],
        (EditText) views[1], (ConstraintLayout) views[2], (ImageView) views[11],
        (ConstraintLayout) views[3], (ImageView) views[12], (ConstraintLayout) views[4],
        (ColorSeekBar) views[24], (ColorSeekBar) views[25], CropperBinding.bind(views[39]),
        (CustomBottomAdjustmentsMenu) views[28], (CustomBottomMenu) views[29],
        (ConstraintLayout) views[5], (ImageView) views[13], AiModelBinding.bind(views[40]),
        (ConstraintLayout) views[6], (ImageView) views[14], (ImageView) views[15],
        (ImageView) views[16], (ImageView) views[17], (ImageView) views[18], (ImageView) views[19],
        (RelativeLayout) views[30], (ConstraintLayout) views[7], (ConstraintLayout) views[8],
        (ImageView) views[20], (SeekBar) views[26], (ImageView) views[21], (ImageView) views[22],
        (ImageView) views[23], (RecyclerView) views[31], (RecyclerView) views[32],
        (RecyclerView) views[33], (RecyclerView) views[34], (RecyclerView) views[35],
        (RulerView) views[36], SaveRootBinding.bind(inflatePanel(R.layout.save_root, views[41])), (TextView) views[37],
        (SeekBar) views[27], (ConstraintLayout) views[9], StickerRootBinding.bind(inflatePanel(R.layout.sticker_root, views[42])),
        (ConstraintLayout) views[10], (CardView) views[38]);
  }

  // Inflates a panel's own layout into its container; the panel stays hidden until shown.
  private static View inflatePanel(int layout, View container) {
    // The container is cast to ViewGroup, so it must be one or a ClassCastException follows;
    // attachToRoot false takes its layout params without adding the panel yet.
    View panel = LayoutInflater.from(container.getContext()).inflate(layout, (ViewGroup) container, false);
    // GONE keeps the panel out of layout until shown; it is then added as the container's last
    // child, and each bind call adds another, so binding the same root twice leaves two panels.
    panel.setVisibility(View.GONE);
    ((ViewGroup) container).addView(panel);
    return panel;
  }
}
