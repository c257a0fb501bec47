/*
 * Declares the state of an Android image-editing activity as fields only: views for filter lists,
 * adjustment sliders (brightness, contrast, warmth, blur, vignette), save and share controls,
 * progress values and lists of image views. The class also takes on three callback interfaces, one
 * from GoogleBilling and two from AdManager.
 */
package com.example.sadiarao.filters;
import com.lomographic.vintage.camera.filters.R;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.example.sadiarao.filters.Utility.GoogleBilling;
import com.example.sadiarao.filters.Adapters.FiltersAdapter;
import com.example.sadiarao.filters.Utility.AdManager;
import com.example.sadiarao.lomographic.PremiumActivity;
import com.thuytrinh.android.collageviews.MultiTouchListener;

import io.paperdb.Paper;
import java.util.ArrayList;

/**
 * Implementing these interfaces lets an instance be handed to billing and ad code as the receiver
 * of their callbacks, so the class must supply every method those interfaces declare.
 */
public class CapturedImage extends AppCompatActivity implements
        GoogleBilling.GoogleBillingHandler, AdManager.CallBackInterstial, AdManager.CallBackRewardedAd {

    /**
     * Being static, this one reference belongs to the class rather than to any activity instance,
     * so every instance reads and writes the same recycler view slot.
     */
    public static RecyclerView filtersChild_rv;
    public TextView BuyRemoveAds;
    public TextView FollowInstagram;
    public RelativeLayout PremiumLayout;
    RelativeLayout adjst_L;
    ImageView adjst_iv;
    TextView adjst_tv;
    RelativeLayout all_layout;
    /**
     * Int progress fields start at zero until assigned, so any reading before setup sees 0 rather
     * than a slider's current position.
     */
    int blurProgress;
    int blurProgressNew;
    ImageView blur_iv;
    SeekBar blur_seekbar;
    TextView blur_tv;
    RelativeLayout bottomLayout;
    public GoogleBilling bp;
    SeekBar bright_seekbar;
    TextView bright_tv;
    ImageView brightness_iv;
    FrameLayout btnAdsRemov;
    TextView cntrst_tv;
    int contrastProgress;
    int contrastProgressNew;
    ImageView contrast_iv;
    SeekBar contrast_seekbar;
    ImageView cros_iv;
    ImageView cros_iv_adj;
    ImageView cros_iv_effect;
    ImageView cross;
    ImageView del;
    RecyclerView effect_child_recyclr;
    TextView effect_tv;
    RecyclerView effectsNames_rv;
    RecyclerView effects_child_rv;
    ImageView effectstext;
    ImageView effetsViewImage;
    ImageView facebook;
    TextView fbTV;
    public String filterNameforOk;
    FiltersAdapter filtersAdapter;
    RelativeLayout filterseffctsL;
    ImageView filterstext;
    TextView fltrs_tv;
    TextView instaTV;
    ImageView instagram;
    FrameLayout layout;
    View layout2;
    RelativeLayout linearlayoutbotom;
    TextView next;
    ImageView ok;
    ImageView ok_iv;
    ImageView ok_iv_adj;
    ImageView ok_iv_effect;
    ImageView opacityIntImage;
    RelativeLayout opacitylayout;
    public int posForOk;
    ImageView pro_iv;
    ImageView save;
    RelativeLayout save_Layout;
    ImageView save_back;
    ImageView save_done;
    ImageView settings;
    ImageView share;
    ImageView texture_baner_iv;
    RelativeLayout topPanel;
    ImageView vignete_iv;
    SeekBar vignette_seekbar;
    TextView vignte_tv;
    ImageView warm_iv;
    SeekBar warm_seekbar;
    TextView warm_tv;
    ImageView waterMarkNew;
    /**
     * These use the Boolean wrapper, so they start as null rather than false; unboxing one in a
     * condition before it is assigned throws a NullPointerException.
     */
    Boolean OpacityBoolean;
    Boolean touchBoolean;
    int i;
    int filterCounter;
    int delCounter;
    MultiTouchListener ml;
    /**
     * Each list field is null until a list is created and assigned to it.
     */
    ArrayList<ImageView> counterTem;
    ArrayList<ImageView> counterSaved;
    int saveCount;
    /**
     * Brightness progress is kept as a float, unlike the other int progress fields, so it can hold
     * fractional values.
     */
    float brightProgress;
    int warmProgress;
    int vintageProgress;
    float brightProgressNew;
    int warmProgressNew;
    int vintageProgressNew;
    ArrayList<ImageView> tempImagesList;
    /**
     * Also a Boolean wrapper, so it starts null like the other flags above.
     */
    Boolean waterMarkVisibility;
}
