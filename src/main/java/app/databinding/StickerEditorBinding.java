package app.databinding;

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
import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * Holds the sticker editor's views, including nested holders (cropper, aiModel, saveRoot,
 * gradientDraw) and custom widgets: two ColorSeekBars, both bottom menus and a RulerView. There is
 * no bind method here, so callers supply every view themselves.
 */
public final class StickerEditorBinding {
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
  public final GradientDrawBinding gradientDraw;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final CardView cardView;

  // The root view is accepted but not kept.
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
      @NonNull ConstraintLayout constraintLayout8, @NonNull GradientDrawBinding gradientDraw,
      @NonNull ConstraintLayout constraintLayout9, @NonNull CardView cardView) {
    // Arguments match by position only. Thirteen ImageViews, nine ConstraintLayouts, five
    // RecyclerViews and two each of SeekBar and ColorSeekBar share types, so a swapped pair
    // compiles and silently wires the wrong view. @NonNull adds no runtime check, and a null
    // argument fails only at first use.
    this.frameLayout = frameLayout;
    this.editText = editText;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.constraintLayout2 = constraintLayout2;
    this.imageView2 = imageView2;
    this.constraintLayout3 = constraintLayout3;
    // colorSeekBar and colorSeekBar2 share a type. The order in which a caller passes them decides
    // which bar each field refers to.
    this.colorSeekBar = colorSeekBar;
    this.colorSeekBar2 = colorSeekBar2;
    this.cropper = cropper;
    this.customBottomAdjustmentsMenu = customBottomAdjustmentsMenu;
    this.customBottomMenu = customBottomMenu;
    this.constraintLayout4 = constraintLayout4;
    this.imageView3 = imageView3;
    // aiModel stores its views in untyped slots whose meaning depends on its classId, not on the
    // field name here.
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
    // seekBar and seekBar2 sit far apart in the parameter list, so the caller's argument order
    // must stay in step with it.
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
    // Fields are final and set once. A new layout instance needs a new holder.
    this.cardView = cardView;
  }
}
