/*
 * Declares an Android activity whose fields hold bitmaps, a PhotoFilter, image views, seek bars,
 * recycler views and layouts, along with billing, preference and text state; the class also
 * registers itself as the handler for GoogleBilling callbacks and for AdManager interstitial and
 * rewarded-ad callbacks.
 */
package com.example.sadiarao.filters;
import com.lomographic.vintage.camera.filters.R;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.example.sadiarao.filters.Utility.GoogleBilling;
import com.example.sadiarao.filters.Utility.AdManager;
import com.example.sadiarao.filters.Utility.Utils;
import com.uvstudio.him.photofilterlibrary.PhotoFilter;

import io.paperdb.Paper;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Implementing the three handler interfaces lets this activity be passed directly wherever
 * GoogleBilling or AdManager expect a callback target.
 */
public class CapturedImage extends
        AppCompatActivity  implements GoogleBilling.GoogleBillingHandler, AdManager.CallBackInterstial, AdManager.CallBackRewardedAd{
    ImageView photo,photo2 ;
    Bitmap bitmap,bitmapwithoutresize,bitforsave,overlayBitmap,resumeBitmap;
    PhotoFilter photoFilter;
    /**
     * Being static, these two lists are shared by every instance of the activity and can be
     * reached from other classes as CapturedImage.filtersChild_rv and
     * CapturedImage.filtersNames_rv.
     */
    public static RecyclerView filtersChild_rv ,filtersNames_rv ;
    RecyclerView effects_child_rv, effectsNames_rv,effect_child_recyclr;
    ImageView cross, save,share ,cros_iv,ok_iv,del,effectstext,filterstext,ok_iv_adj,
            cros_iv_effect,ok_iv_effect,ok,cros_iv_adj,brightness_iv,contrast_iv,warm_iv,vignete_iv,blur_iv,effetsViewImage,filterChild_iv,waterMarkNew,adjst_iv,save_back,pro_iv,settings,texture_baner_iv,facebook,instagram,save_done;
    SeekBar bright_seekbar,contrast_seekbar,warm_seekbar,vignette_seekbar,blur_seekbar;
    TextView date , watermark,next,fltrs_tv,effect_tv,adjst_tv,fbTV,instaTV;
    TextView bright_tv,cntrst_tv,warm_tv,vignte_tv,blur_tv,opacityPrcnt_tv;
    FrameLayout frameLayout,effetInflaterLayout,btnAdsRemov;
    RelativeLayout backHome,topPanel,filterseffctsL,bottomLayout,linearlayoutbotom,all_layout,adjst_L,save_Layout,opacitylayout;
    /**
     * Public, like the fields on 53 and 54, so code outside this class can read or replace it
     * directly.
     */
    public RelativeLayout PremiumLayout;
    View layout2,filterchild_L;
    FrameLayout layout;
    /**
     * Both fields start at zero until some code assigns them.
     */
    int width, height;
    SharedPreferences pref;
    public TextView BuyRemoveAds,FollowInstagram;
    public GoogleBilling bp;
    /**
     * Both strings start as null until assigned.
     */
    String NewfilterName;
    String countryCode;
}
