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
 * Holds every view of the editor screen plus seven nested holders: adjustPanel, cropper, aiModel,
 * editorPanel, opacityBar, saveRoot and gradientDraw. There is no bind or inflate here, so whoever
 * builds it must find each view and pass it in.
 */
public final class EditorScreenBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageFilterView imageFilterView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final AdjustPanelBinding adjustPanel;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final CropperBinding cropper;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final AiModelBinding aiModel;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final EditorPanelBinding editorPanel;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final OpacityBarBinding opacityBar;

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
  public final RecyclerView recyclerView6;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final RulerView rulerView;

  @NonNull
  public final SaveRootBinding saveRoot;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final FrameLayout frameLayout4;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final GradientDrawBinding gradientDraw;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  // The root view is accepted but not kept.
  public EditorScreenBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageFilterView imageFilterView, @NonNull ImageView imageView2,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull AdjustPanelBinding adjustPanel, @NonNull ConstraintLayout constraintLayout4,
      @NonNull CropperBinding cropper, @NonNull TextView textView,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout constraintLayout6,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ConstraintLayout constraintLayout7, @NonNull ImageView imageView5,
      @NonNull AiModelBinding aiModel, @NonNull ConstraintLayout constraintLayout8,
      @NonNull ImageView imageView6, @NonNull FrameLayout frameLayout2,
      @NonNull ConstraintLayout constraintLayout9, @NonNull EditorPanelBinding editorPanel,
      @NonNull ImageView imageView7, @NonNull OpacityBarBinding opacityBar,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2,
      @NonNull RecyclerView recyclerView3, @NonNull RecyclerView recyclerView4,
      @NonNull RecyclerView recyclerView5, @NonNull RecyclerView recyclerView6,
      @NonNull ImageView imageView8, @NonNull RulerView rulerView,
      @NonNull SaveRootBinding saveRoot, @NonNull FrameLayout frameLayout3,
      @NonNull FrameLayout frameLayout4, @NonNull ImageView imageView9,
      @NonNull ConstraintLayout constraintLayout10, @NonNull ImageView imageView10,
      @NonNull GradientDrawBinding gradientDraw, @NonNull ImageView imageView11,
      @NonNull TextView textView2, @NonNull ImageView imageView12,
      @NonNull ImageView imageView13, @NonNull ImageView imageView14) {
    // Arguments match by position only, and many share a type: fourteen ImageViews, ten
    // ConstraintLayouts, six RecyclerViews and four FrameLayouts. Swapping two of the same type
    // still compiles and silently wires the wrong view to a field. @NonNull is only an annotation,
    // and nothing here rejects null, so a null argument fails later at first use.
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.constraintLayout = constraintLayout;
    this.imageFilterView = imageFilterView;
    this.imageView2 = imageView2;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.adjustPanel = adjustPanel;
    this.constraintLayout4 = constraintLayout4;
    this.cropper = cropper;
    this.textView = textView;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.constraintLayout7 = constraintLayout7;
    this.imageView5 = imageView5;
    // aiModel keeps its views in untyped slots whose meaning depends on its classId. Read them
    // knowing which AiModelBinding factory produced it.
    this.aiModel = aiModel;
    this.constraintLayout8 = constraintLayout8;
    this.imageView6 = imageView6;
    this.frameLayout2 = frameLayout2;
    this.constraintLayout9 = constraintLayout9;
    this.editorPanel = editorPanel;
    this.imageView7 = imageView7;
    // opacityBar is a nested holder, so its seek bar and buttons are reached through it, not
    // through fields of this class.
    this.opacityBar = opacityBar;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.recyclerView4 = recyclerView4;
    this.recyclerView5 = recyclerView5;
    this.recyclerView6 = recyclerView6;
    this.imageView8 = imageView8;
    this.rulerView = rulerView;
    // saveRoot, cropper and gradientDraw are likewise nested holders. Their own views are not
    // repeated as fields here.
    this.saveRoot = saveRoot;
    this.frameLayout3 = frameLayout3;
    this.frameLayout4 = frameLayout4;
    this.imageView9 = imageView9;
    this.constraintLayout10 = constraintLayout10;
    this.imageView10 = imageView10;
    this.gradientDraw = gradientDraw;
    this.imageView11 = imageView11;
    this.textView2 = textView2;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    // All fields are final, so a holder keeps these views for its lifetime. A re-inflated screen
    // needs a new holder.
    this.imageView14 = imageView14;
  }
}
