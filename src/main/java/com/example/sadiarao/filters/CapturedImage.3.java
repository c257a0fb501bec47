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
 * Editing screen for one captured image, with three modes: filters, movable effect overlays and
 * slider adjustments. Each mode has its own confirm/cancel pair that returns to the main editor.
 * The screen also handles the remove-ads purchase, interstitial and rewarded ad callbacks, sharing
 * and saving.
 */
public class CapturedImage extends AppCompatActivity implements
        GoogleBilling.GoogleBillingHandler, AdManager.CallBackInterstial, AdManager.CallBackRewardedAd {

    public static RecyclerView filtersChild_rv;
    public TextView BuyRemoveAds;
    public TextView FollowInstagram;
    public RelativeLayout PremiumLayout;
    RelativeLayout adjst_L;
    ImageView adjst_iv;
    TextView adjst_tv;
    RelativeLayout all_layout;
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
    /**
     * Filter position and name picked but not yet confirmed. They are copied into Common only when
     * ok_iv commits while the premium panel is hidden.
     */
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
    Boolean OpacityBoolean;
    Boolean touchBoolean;
    int i;
    int filterCounter;
    int delCounter;
    MultiTouchListener ml;
    /**
     * counterTem holds effect images added since effects mode was entered. counterSaved gathers
     * them when the effects are confirmed.
     */
    ArrayList<ImageView> counterTem;
    ArrayList<ImageView> counterSaved;
    int saveCount;
    /**
     * The plain progress fields follow the sliders live, and the "New" fields keep the values last
     * confirmed with ok_iv_adj.
     */
    float brightProgress;
    int warmProgress;
    int vintageProgress;
    float brightProgressNew;
    int warmProgressNew;
    int vintageProgressNew;
    /**
     * Effect images added in the current effects session. Cancelling effects removes their views,
     * and confirming or deleting drops them from here.
     */
    ArrayList<ImageView> tempImagesList;
    Boolean waterMarkVisibility;

    /**
     * Attaches every click handler of the screen. It dereferences the view fields and calls
     * findViewById, so it must run after the content view is set and all fields are bound.
     */
    private void Listners() {

        texture_baner_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logGeneralEvent(CapturedImage.this,"textureArt_banner","");
                startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("market://details?id=com.text.on.photo.quotes.creator&hl=en")));

            }
        });



        // Starts the purchase of the product whose id is the inAppkey string resource.
        btnAdsRemov.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bp.purchase(getResources().getString(R.string.inAppkey));
            }
        });

        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareButtonFacebook();
                logGeneralEvent(CapturedImage.this, "FacebookClick", "");
            }
        });

        fbTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareButtonFunction();
                logGeneralEvent(CapturedImage.this, "FacebookClick", "");
            }
        });

        instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ShareButtonInsta();
                logGeneralEvent(CapturedImage.this, "InstagramClick", "");
            }
        });

        instaTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareButtonFunction();
                logGeneralEvent(CapturedImage.this, "InstagramClick", "");
            }
        });

        // Opens the Instagram profile, in the Instagram app when it is installed. Doing so also
        // unlocks the premium filters.
        FollowInstagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logGeneralEvent(CapturedImage.this, "Follow on Insta", "");
                Uri uri = Uri.parse("http://bit.ly/photo_app_insta");
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                likeIng.setPackage("com.instagram.android");

                // The unlock is written and shown before startActivity, so it stays even when the
                // Instagram app is missing. Only startActivity throws ActivityNotFoundException,
                // and then the catch opens the profile in a browser instead.
                try {
                    // Stored through Paper under the key "FollowStatus". The adapter refresh two
                    // lines below lets its items redraw now that the premium panel is gone.
                    Paper.book().write("FollowStatus", "True");
                    PremiumLayout.setVisibility(View.GONE);
                    filtersAdapter.notifyDataSetChanged();
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/photo.app.official")));
                }

            }
        });

        // Remove-ads and the gallery pro icon both open PremiumActivity, logging a different event
        // and user property.
        BuyRemoveAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logGeneralEvent(CapturedImage.this,"Remove Ads","");
                logUserProp(CapturedImage.this, "Remove_ads","");
                Intent intent = new Intent(CapturedImage.this, PremiumActivity.class);
                CapturedImage.this.startActivity(intent);            }
        });

        waterMarkNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                logGeneralEvent(CapturedImage.this, "WaterMark", "");

                // Tapping the watermark shows an interstitial ad when one is loaded and sets
                // waterMarkVisibility. Otherwise it starts the remove-ads purchase, but only if
                // billing is connected, and shows a toast if not.
                if (AdManager.isInterstialLoaded()) {
                    AdManager.showInterstial(CapturedImage.this, CapturedImage.this);
                    waterMarkVisibility = true;

                } else {
                    if (bp.isConnected()) {
                        bp.purchase(getResources().getString(R.string.inAppkey));
                    } else {
                        Toast.makeText(CapturedImage.this, "Billing is not Connected", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        // Leaves the save screen and reverses what next did: the top panel and editor come back,
        // and the texture banner is hidden.
        save_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                opacitylayout.setVisibility(View.GONE);
                topPanel.setVisibility(View.VISIBLE);
                save_Layout.setVisibility(View.GONE);
                texture_baner_iv.setVisibility(View.GONE);
                linearlayoutbotom.setVisibility(View.VISIBLE);
                all_layout.setVisibility(View.VISIBLE);
            }
        });

        // Moves from editing to the save screen. The editor and top panel are hidden, not
        // destroyed, so save_back can bring them back.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                logGeneralEvent(CapturedImage.this, "Next", "");

                // The done button on the save screen appears only after at least one save
                // (saveCount >= 1).
                if (saveCount >= 1) {
                    save_done.setVisibility(View.VISIBLE);
                } else {
                    save_done.setVisibility(View.GONE);
                }
                // INVISIBLE rather than GONE keeps the top panel and editor taking up their space
                // while the save screen shows.
                topPanel.setVisibility(View.INVISIBLE);
                save_Layout.setVisibility(View.VISIBLE);
                all_layout.setVisibility(View.INVISIBLE);


            }
        });
        // Finishing the activity from the save screen ends editing.
        save_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The brightness icon and its label do the same thing. Unlike the other tool pairs, this
        // pair also hides settings and cross.
        brightness_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logGeneralEvent(CapturedImage.this, "Brightness", "");
                bright_seekbar.setVisibility(View.VISIBLE);
                contrast_seekbar.setVisibility(View.INVISIBLE);
                warm_seekbar.setVisibility(View.INVISIBLE);
                vignette_seekbar.setVisibility(View.INVISIBLE);
                blur_seekbar.setVisibility(View.INVISIBLE);
                settings.setVisibility(View.GONE);
                cross.setVisibility(View.GONE);
                // The selected tool is drawn with its "selected" drawable and the #D95C00 label
                // colour. All other tools go back to their unselected drawables and white labels,
                // so only one is highlighted at a time.
                brightness_iv.setImageResource(R.drawable.brightness_selected);
                bright_tv.setTextColor(Color.parseColor("#D95C00"));

                contrast_iv.setImageResource(R.drawable.contrast_unselected);
                warm_iv.setImageResource(R.drawable.warm_unselected);
                vignete_iv.setImageResource(R.drawable.vignete_unselected);
                // The blur icon's unselected drawable is R.drawable.blur, not a "_unselected"
                // resource.
                blur_iv.setImageResource(R.drawable.blur);

                cntrst_tv.setTextColor(Color.WHITE);
                warm_tv.setTextColor(Color.WHITE);
                vignte_tv.setTextColor(Color.WHITE);
                blur_tv.setTextColor(Color.WHITE);
            }
        });

        bright_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logGeneralEvent(CapturedImage.this, "Brightness", "");

                bright_seekbar.setVisibility(View.VISIBLE);
                contrast_seekbar.setVisibility(View.INVISIBLE);
                warm_seekbar.setVisibility(View.INVISIBLE);
                vignette_seekbar.setVisibility(View.INVISIBLE);
                blur_seekbar.setVisibility(View.INVISIBLE);
                settings.setVisibility(View.GONE);
                cross.setVisibility(View.GONE);
                brightness_iv.setImageResource(R.drawable.brightness_selected);
                bright_tv.setTextColor(Color.parseColor("#D95C00"));

                contrast_iv.setImageResource(R.drawable.contrast_unselected);
                warm_iv.setImageResource(R.drawable.warm_unselected);
                vignete_iv.setImageResource(R.drawable.vignete_unselected);
                blur_iv.setImageResource(R.drawable.blur);

                cntrst_tv.setTextColor(Color.WHITE);
                warm_tv.setTextColor(Color.WHITE);
                vignte_tv.setTextColor(Color.WHITE);
                blur_tv.setTextColor(Color.WHITE);
            }
        });
        contrast_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logGeneralEvent(CapturedImage.this, "Contrast", "");

                bright_seekbar.setVisibility(View.INVISIBLE);
                contrast_seekbar.setVisibility(View.VISIBLE);
                warm_seekbar.setVisibility(View.INVISIBLE);
                vignette_seekbar.setVisibility(View.INVISIBLE);
                blur_seekbar.setVisibility(View.INVISIBLE);
                contrast_iv.setImageResource(R.drawable.contrast_selected);
                cntrst_tv.setTextColor(Color.parseColor("#D95C00"));

                warm_iv.setImageResource(R.drawable.warm_unselected);
                vignete_iv.setImageResource(R.drawable.vignete_unselected);
                brightness_iv.setImageResource(R.drawable.brightness_unselected);
                blur_iv.setImageResource(R.drawable.blur);

                bright_tv.setTextColor(Color.WHITE);
                warm_tv.setTextColor(Color.WHITE);

                vignte_tv.setTextColor(Color.WHITE);
                blur_tv.setTextColor(Color.WHITE);
            }
        });

        contrast_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logGeneralEvent(CapturedImage.this, "Contrast", "");

                bright_seekbar.setVisibility(View.INVISIBLE);
                contrast_seekbar.setVisibility(View.VISIBLE);
                warm_seekbar.setVisibility(View.INVISIBLE);
                vignette_seekbar.setVisibility(View.INVISIBLE);
                blur_seekbar.setVisibility(View.INVISIBLE);
                contrast_iv.setImageResource(R.drawable.contrast_selected);
                cntrst_tv.setTextColor(Color.parseColor("#D95C00"));

                warm_iv.setImageResource(R.drawable.warm_unselected);
                vignete_iv.setImageResource(R.drawable.vignete_unselected);
                brightness_iv.setImageResource(R.drawable.brightness_unselected);
                blur_iv.setImageResource(R.drawable.blur);

                bright_tv.setTextColor(Color.WHITE);
                warm_tv.setTextColor(Color.WHITE);
                vignte_tv.setTextColor(Color.WHITE);
                blur_tv.setTextColor(Color.WHITE);
            }
        });

        // The warm icon and label share the same behaviour: only the warm slider is visible and
        // the warm tool is highlighted.
        warm_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logGeneralEvent(CapturedImage.this, "warm", "");

                bright_seekbar.setVisibility(View.INVISIBLE);
                contrast_seekbar.setVisibility(View.INVISIBLE);
                warm_seekbar.setVisibility(View.VISIBLE);
                vignette_seekbar.setVisibility(View.INVISIBLE);
                blur_seekbar.setVisibility(View.INVISIBLE);
                warm_iv.setImageResource(R.drawable.warm_selected);
                warm_tv.setTextColor(Color.parseColor("#D95C00"));

                contrast_iv.setImageResource(R.drawable.contrast_unselected);
                vignete_iv.setImageResource(R.drawable.vignete_unselected);
                brightness_iv.setImageResource(R.drawable.brightness_unselected);
                blur_iv.setImageResource(R.drawable.blur);

                bright_tv.setTextColor(Color.WHITE);
                cntrst_tv.setTextColor(Color.WHITE);
                vignte_tv.setTextColor(Color.WHITE);
                blur_tv.setTextColor(Color.WHITE);

            }
        });
        warm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logGeneralEvent(CapturedImage.this, "warm", "");

                bright_seekbar.setVisibility(View.INVISIBLE);
                contrast_seekbar.setVisibility(View.INVISIBLE);
                warm_seekbar.setVisibility(View.VISIBLE);
                vignette_seekbar.setVisibility(View.INVISIBLE);
                blur_seekbar.setVisibility(View.INVISIBLE);
                warm_iv.setImageResource(R.drawable.warm_selected);
                warm_tv.setTextColor(Color.parseColor("#D95C00"));

                contrast_iv.setImageResource(R.drawable.contrast_unselected);
                vignete_iv.setImageResource(R.drawable.vignete_unselected);
                brightness_iv.setImageResource(R.drawable.brightness_unselected);
                blur_iv.setImageResource(R.drawable.blur);

                bright_tv.setTextColor(Color.WHITE);
                cntrst_tv.setTextColor(Color.WHITE);
                vignte_tv.setTextColor(Color.WHITE);
                blur_tv.setTextColor(Color.WHITE);

            }
        });
        // The vignette icon and label share the same behaviour. The selected drawable resource is
        // named vignate_selected.
        vignete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logGeneralEvent(CapturedImage.this, "vignette", "");
                bright_seekbar.setVisibility(View.INVISIBLE);
                contrast_seekbar.setVisibility(View.INVISIBLE);
                blur_seekbar.setVisibility(View.INVISIBLE);
                warm_seekbar.setVisibility(View.INVISIBLE);
                vignette_seekbar.setVisibility(View.VISIBLE);
                vignete_iv.setImageResource(R.drawable.vignate_selected);
                vignte_tv.setTextColor(Color.parseColor("#D95C00"));

                warm_iv.setImageResource(R.drawable.warm_unselected);
                contrast_iv.setImageResource(R.drawable.contrast_unselected);
                brightness_iv.setImageResource(R.drawable.brightness_unselected);
                blur_iv.setImageResource(R.drawable.blur);

                bright_tv.setTextColor(Color.WHITE);
                warm_tv.setTextColor(Color.WHITE);
                cntrst_tv.setTextColor(Color.WHITE);
                blur_tv.setTextColor(Color.WHITE);

            }
        });
        vignte_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logGeneralEvent(CapturedImage.this, "vignette", "");

                bright_seekbar.setVisibility(View.INVISIBLE);
                contrast_seekbar.setVisibility(View.INVISIBLE);
                blur_seekbar.setVisibility(View.INVISIBLE);
                warm_seekbar.setVisibility(View.INVISIBLE);
                vignette_seekbar.setVisibility(View.VISIBLE);
                vignete_iv.setImageResource(R.drawable.vignate_selected);
                vignte_tv.setTextColor(Color.parseColor("#D95C00"));

                warm_iv.setImageResource(R.drawable.warm_unselected);
                contrast_iv.setImageResource(R.drawable.contrast_unselected);
                brightness_iv.setImageResource(R.drawable.brightness_unselected);
                blur_iv.setImageResource(R.drawable.blur);

                bright_tv.setTextColor(Color.WHITE);
                warm_tv.setTextColor(Color.WHITE);
                cntrst_tv.setTextColor(Color.WHITE);
                blur_tv.setTextColor(Color.WHITE);
            }
        });
        // The blur icon and label share the same behaviour. Here contrast is reset last, after the
        // label colours.
        blur_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logGeneralEvent(CapturedImage.this, "Blur", "");
                bright_seekbar.setVisibility(View.INVISIBLE);
                contrast_seekbar.setVisibility(View.INVISIBLE);
                warm_seekbar.setVisibility(View.INVISIBLE);
                vignette_seekbar.setVisibility(View.INVISIBLE);
                blur_seekbar.setVisibility(View.VISIBLE);
                blur_iv.setImageResource(R.drawable.blur_selected);
                blur_tv.setTextColor(Color.parseColor("#D95C00"));
                warm_iv.setImageResource(R.drawable.warm_unselected);
                vignete_iv.setImageResource(R.drawable.vignete_unselected);
                brightness_iv.setImageResource(R.drawable.brightness_unselected);

                bright_tv.setTextColor(Color.WHITE);
                warm_tv.setTextColor(Color.WHITE);
                vignte_tv.setTextColor(Color.WHITE);
                cntrst_tv.setTextColor(Color.WHITE);
                contrast_iv.setImageResource(R.drawable.contrast_unselected);


            }
        });


        blur_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logGeneralEvent(CapturedImage.this, "Blur", "");

                bright_seekbar.setVisibility(View.INVISIBLE);
                contrast_seekbar.setVisibility(View.INVISIBLE);
                warm_seekbar.setVisibility(View.INVISIBLE);
                vignette_seekbar.setVisibility(View.INVISIBLE);
                blur_seekbar.setVisibility(View.VISIBLE);
                blur_iv.setImageResource(R.drawable.blur_selected);
                blur_tv.setTextColor(Color.parseColor("#D95C00"));
                warm_iv.setImageResource(R.drawable.warm_unselected);
                vignete_iv.setImageResource(R.drawable.vignete_unselected);
                brightness_iv.setImageResource(R.drawable.brightness_unselected);

                bright_tv.setTextColor(Color.WHITE);
                warm_tv.setTextColor(Color.WHITE);
                vignte_tv.setTextColor(Color.WHITE);
                cntrst_tv.setTextColor(Color.WHITE);
                contrast_iv.setImageResource(R.drawable.contrast_unselected);

            }
        });

        pro_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logGeneralEvent(CapturedImage.this, "gallery", "GoPro");
                logUserProp(CapturedImage.this, "Gallery_pro","");
                Intent intent = new Intent(CapturedImage.this, PremiumActivity.class);
                CapturedImage.this.startActivity(intent);

            }
        });


        // Leaves the opacity panel for the effect lists after deleting the selected effect image.
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                effect_child_recyclr.setVisibility(View.VISIBLE);
                effectsNames_rv.setVisibility(View.VISIBLE);
                opacitylayout.setVisibility(View.GONE);
                linearlayoutbotom.setVisibility(View.VISIBLE);
                // The delete button acts on the image last put in opacityIntImage. It becomes the
                // current effect view, loses its bitmap and is dropped from tempImagesList, so an
                // effects cancel no longer looks for it.
                effetsViewImage = opacityIntImage;
                effetsViewImage.setImageBitmap(null);

                tempImagesList.remove(effetsViewImage);
                // One effect image fewer is counted as applied, and one more as deleted.
                filterCounter = filterCounter - 1;
                delCounter = delCounter + 1;

            }
        });

        // Closes the opacity panel and returns to the effect lists without changing the image.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                effect_child_recyclr.setVisibility(View.VISIBLE);
                effectsNames_rv.setVisibility(View.VISIBLE);
                opacitylayout.setVisibility(View.GONE);
                linearlayoutbotom.setVisibility(View.VISIBLE);
            }
        });


        // The filters icon and its label switch to filters mode in the same way.
        filterstext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // If any view used here is still null, the NullPointerException is only logged and
                // the remaining visibility changes are skipped.
                try {
                    // Filters mode drops the effects touch handling. The multi-touch listener is
                    // cleared and the effect image and both containers stop taking touches and
                    // clicks.
                    OpacityBoolean = false;
                    touchBoolean = true;
                    ml = null;
                    effetsViewImage.setOnTouchListener(null);
                    layout.setOnTouchListener(null);
                    layout2.setOnTouchListener(null);

                    effetsViewImage.setClickable(false);
                    layout.setClickable(false);
                    layout2.setClickable(false);

                    filtersChild_rv.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                    effectsNames_rv.setVisibility(View.GONE);
                    filterseffctsL.setVisibility(View.GONE);
                    next.setVisibility(View.GONE);
                    settings.setVisibility(View.GONE);
                    cross.setVisibility(View.GONE);
                    // Each mode shows only its own confirm/cancel pair: ok_iv/cros_iv for filters,
                    // ok_iv_effect/cros_iv_effect for effects, ok_iv_adj/cros_iv_adj for
                    // adjustments.
                    ok_iv.setVisibility(View.VISIBLE);
                    cros_iv.setVisibility(View.VISIBLE);
                    ok_iv_effect.setVisibility(View.GONE);
                    cros_iv_effect.setVisibility(View.GONE);
                    ok_iv_adj.setVisibility(View.GONE);
                    cros_iv_adj.setVisibility(View.GONE);

                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });


        fltrs_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    OpacityBoolean = false;
                    touchBoolean = true;
                    ml = null;

                    filtersChild_rv.setVisibility(View.VISIBLE);

                    effetsViewImage.setOnTouchListener(null);
                    layout.setOnTouchListener(null);
                    layout2.setOnTouchListener(null);
                    effetsViewImage.setClickable(false);
                    layout.setClickable(false);
                    layout2.setClickable(false);
                    bottomLayout.setVisibility(View.VISIBLE);
                    effectsNames_rv.setVisibility(View.GONE);
                    filterseffctsL.setVisibility(View.GONE);
                    next.setVisibility(View.GONE);
                    settings.setVisibility(View.GONE);
                    cross.setVisibility(View.GONE);
                    ok_iv.setVisibility(View.VISIBLE);
                    cros_iv.setVisibility(View.VISIBLE);
                    ok_iv_effect.setVisibility(View.GONE);
                    cros_iv_effect.setVisibility(View.GONE);
                    ok_iv_adj.setVisibility(View.GONE);
                    cros_iv_adj.setVisibility(View.GONE);

                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }
        });

        // The effects icon and its label switch to effects mode in the same way.
        effectstext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                OpacityBoolean = true;
                if (OpacityBoolean) {
                    // Effects mode is the only mode that attaches touchMethod2 to the effect image
                    // and to layout2. Every other mode and every confirm/cancel removes these
                    // again.
                    effetsViewImage.setOnTouchListener(touchMethod2());
                }
                effects_child_rv.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
                effectsNames_rv.setVisibility(View.VISIBLE);
                // layout2 has to be clickable for its touch listener to take part in the effects
                // gesture handling.
                layout2.setOnTouchListener(touchMethod2());
                layout2.setClickable(true);

                filterseffctsL.setVisibility(View.GONE);
                next.setVisibility(View.GONE);
                settings.setVisibility(View.GONE);
                cross.setVisibility(View.GONE);
                cross.setVisibility(View.GONE);
                ok_iv.setVisibility(View.GONE);
                cros_iv.setVisibility(View.GONE);
                ok_iv_effect.setVisibility(View.VISIBLE);
                cros_iv_effect.setVisibility(View.VISIBLE);
                ok_iv_adj.setVisibility(View.GONE);
                cros_iv_adj.setVisibility(View.GONE);
            }
        });


        effect_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                OpacityBoolean = true;

                if (OpacityBoolean) {
                    effetsViewImage.setOnTouchListener(touchMethod2());
                }

                layout2.setOnTouchListener(touchMethod2());
                layout2.setClickable(true);
                effects_child_rv.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
                effectsNames_rv.setVisibility(View.VISIBLE);
                filterseffctsL.setVisibility(View.GONE);
                next.setVisibility(View.GONE);
                settings.setVisibility(View.GONE);
                cross.setVisibility(View.GONE);
                ok_iv.setVisibility(View.GONE);
                cros_iv.setVisibility(View.GONE);
                ok_iv_effect.setVisibility(View.VISIBLE);
                cros_iv_effect.setVisibility(View.VISIBLE);
                ok_iv_adj.setVisibility(View.GONE);
                cros_iv_adj.setVisibility(View.GONE);
            }
        });

        adjst_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Same as the adjst_iv handler, except that any Exception here is caught and
                // logged.
                try {

                    // Adjustments mode shows the slider panel and turns off effect touch handling,
                    // the same as filters mode.
                    effetsViewImage.setClickable(false);
                    effetsViewImage.setOnTouchListener(null);
                    adjst_L.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.GONE);
                    effectsNames_rv.setVisibility(View.GONE);
                    filterseffctsL.setVisibility(View.GONE);
                    next.setVisibility(View.GONE);
                    settings.setVisibility(View.GONE);
                    cross.setVisibility(View.GONE);
                    ok_iv.setVisibility(View.GONE);
                    cros_iv.setVisibility(View.GONE);
                    ok_iv_effect.setVisibility(View.GONE);
                    cros_iv_effect.setVisibility(View.GONE);
                    ok_iv_adj.setVisibility(View.VISIBLE);
                    cros_iv_adj.setVisibility(View.VISIBLE);
                    effetsViewImage.setOnTouchListener(null);
                    OpacityBoolean = false;
                    touchBoolean = true;
                    ml = null;
                    layout.setOnTouchListener(null);
                    layout2.setOnTouchListener(null);
                    effetsViewImage.setClickable(false);
                    layout.setClickable(false);
                    layout2.setClickable(false);

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        // The adjust icon and its label switch to adjustments mode in the same way.
        adjst_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                effetsViewImage.setClickable(false);
                effetsViewImage.setOnTouchListener(null);
                adjst_L.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
                effectsNames_rv.setVisibility(View.GONE);
                filterseffctsL.setVisibility(View.GONE);
                next.setVisibility(View.GONE);
                settings.setVisibility(View.GONE);
                cross.setVisibility(View.GONE);
                ok_iv.setVisibility(View.GONE);
                cros_iv.setVisibility(View.GONE);
                ok_iv_effect.setVisibility(View.GONE);
                cros_iv_effect.setVisibility(View.GONE);
                ok_iv_adj.setVisibility(View.VISIBLE);
                cros_iv_adj.setVisibility(View.VISIBLE);
                effetsViewImage.setOnTouchListener(null);

                OpacityBoolean = false;
                touchBoolean = true;

                ml = null;
                layout.setOnTouchListener(null);
                layout2.setOnTouchListener(null);

                effetsViewImage.setClickable(false);
                layout.setClickable(false);
                layout2.setClickable(false);

            }
        });
        ok_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While the premium panel is up, OK only shakes it and nothing is committed.
                if (PremiumLayout.getVisibility() == View.VISIBLE) {
                    Animation animation = AnimationUtils.loadAnimation(CapturedImage.this, R.anim.shake);
                    PremiumLayout.startAnimation(animation);
                } else {
                    // The pending filter position and name are saved into Common here. The
                    // adjustments cancel handler reads them back to reapply this filter.
                    Common.okPos = posForOk;
                    Common.filterforok = filterNameforOk;
                    opacitylayout.setVisibility(View.GONE);
                    filtersChild_rv.setVisibility(View.GONE);
                    effectsNames_rv.setVisibility(View.GONE);
                    filterseffctsL.setVisibility(View.VISIBLE);
                    next.setVisibility(View.VISIBLE);
                    settings.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.GONE);
                    cross.setVisibility(View.VISIBLE);
                    ok_iv.setVisibility(View.GONE);
                    cros_iv.setVisibility(View.GONE);
                    ok_iv_effect.setVisibility(View.GONE);
                    cros_iv_effect.setVisibility(View.GONE);
                    ok_iv_adj.setVisibility(View.GONE);
                    cros_iv_adj.setVisibility(View.GONE);
                    adjst_L.setVisibility(View.GONE);
                    bright_seekbar.setVisibility(View.GONE);
                    contrast_seekbar.setVisibility(View.GONE);
                    warm_seekbar.setVisibility(View.GONE);
                    vignette_seekbar.setVisibility(View.GONE);
                    blur_seekbar.setVisibility(View.GONE);
                    effect_child_recyclr.setVisibility(View.GONE);
                }
            }
        });
        cros_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling filters asks through crossdialog and hides the premium panel. That
                // way a locked filter no longer blocks the editor.
                crossdialog();
                PremiumLayout.setVisibility(View.GONE);
                opacitylayout.setVisibility(View.GONE);
                filtersChild_rv.setVisibility(View.GONE);
                effectsNames_rv.setVisibility(View.GONE);
                filterseffctsL.setVisibility(View.VISIBLE);
                next.setVisibility(View.VISIBLE);
                settings.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
                cross.setVisibility(View.VISIBLE);
                ok_iv.setVisibility(View.GONE);
                cros_iv.setVisibility(View.GONE);
                ok_iv_effect.setVisibility(View.GONE);
                cros_iv_effect.setVisibility(View.GONE);
                ok_iv_adj.setVisibility(View.GONE);
                cros_iv_adj.setVisibility(View.GONE);
                adjst_L.setVisibility(View.GONE);
                bright_seekbar.setVisibility(View.GONE);
                contrast_seekbar.setVisibility(View.GONE);
                warm_seekbar.setVisibility(View.GONE);
                vignette_seekbar.setVisibility(View.GONE);
                blur_seekbar.setVisibility(View.GONE);
                effect_child_recyclr.setVisibility(View.GONE);

            }
        });
        ok_iv_effect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Every confirm or cancel returns to the main editor: the filter/effect/adjust
                // chooser, next, settings and cross are visible, and every mode panel, slider and
                // button pair is hidden.
                opacitylayout.setVisibility(View.GONE);
                filtersChild_rv.setVisibility(View.GONE);
                effectsNames_rv.setVisibility(View.GONE);
                filterseffctsL.setVisibility(View.VISIBLE);
                next.setVisibility(View.VISIBLE);
                settings.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
                cross.setVisibility(View.VISIBLE);
                ok_iv.setVisibility(View.GONE);
                cros_iv.setVisibility(View.GONE);
                ok_iv_effect.setVisibility(View.GONE);
                cros_iv_effect.setVisibility(View.GONE);
                ok_iv_adj.setVisibility(View.GONE);
                cros_iv_adj.setVisibility(View.GONE);
                adjst_L.setVisibility(View.GONE);
                bright_seekbar.setVisibility(View.GONE);
                contrast_seekbar.setVisibility(View.GONE);
                warm_seekbar.setVisibility(View.GONE);
                vignette_seekbar.setVisibility(View.GONE);
                blur_seekbar.setVisibility(View.GONE);
                effect_child_recyclr.setVisibility(View.GONE);
                // After confirming, the effect image and containers stop taking touches, so the
                // committed images can no longer be moved.
                OpacityBoolean = false;
                touchBoolean = true;
                ml = null;
                layout.setOnTouchListener(null);
                layout2.setOnTouchListener(null);

                effetsViewImage.setClickable(false);
                layout.setClickable(false);
                layout2.setClickable(false);

                // Confirming effects moves this session's images from counterTem to counterSaved.
                // Clearing tempImagesList afterwards means a later effects cancel finds nothing of
                // this session to remove.
                counterSaved.addAll(counterTem);
                effetsViewImage.setOnTouchListener(null);
                counterTem.clear();
                tempImagesList.clear();

            }
        });
        cros_iv_effect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = Common.okPos;
                String filterName = Common.filterforok;
                opacitylayout.setVisibility(View.GONE);
                filtersChild_rv.setVisibility(View.GONE);
                effectsNames_rv.setVisibility(View.GONE);
                filterseffctsL.setVisibility(View.VISIBLE);
                next.setVisibility(View.VISIBLE);
                settings.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
                cross.setVisibility(View.VISIBLE);
                ok_iv.setVisibility(View.GONE);
                cros_iv.setVisibility(View.GONE);
                ok_iv_effect.setVisibility(View.GONE);
                cros_iv_effect.setVisibility(View.GONE);
                ok_iv_adj.setVisibility(View.GONE);
                cros_iv_adj.setVisibility(View.GONE);
                adjst_L.setVisibility(View.GONE);
                bright_seekbar.setVisibility(View.GONE);
                contrast_seekbar.setVisibility(View.GONE);
                warm_seekbar.setVisibility(View.GONE);
                vignette_seekbar.setVisibility(View.GONE);
                blur_seekbar.setVisibility(View.GONE);
                effect_child_recyclr.setVisibility(View.GONE);


                // Effect images from the current session are looked up inside the R.id.viewEffect
                // container. Each child is matched to an entry of tempImagesList by view id, not
                // by reference.
                FrameLayout removedLayout = (FrameLayout) findViewById(R.id.viewEffect);
                Log.e("contrr:", "size:" + tempImagesList.size());

                // Any Exception or Error thrown while removing is only logged. The touch and click
                // reset below runs either way.
                try {

                    for (int i = 0; i < tempImagesList.size(); i++) {
                        for (int j = 0; j < removedLayout.getChildCount(); j++) {
                            if (removedLayout.getChildAt(j).getId() == tempImagesList.get(i).getId()) {
                                removedLayout.removeView(removedLayout.getChildAt(j));
                                // filterCounter goes down once for every child removed, so it
                                // keeps counting the effect images still in the container.
                                filterCounter--;

                                Log.e("contrr:", "removedSize:" + tempImagesList.size() + "removedCount:" + filterCounter);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } catch (Error error) {
                    error.printStackTrace();
                }

                OpacityBoolean = false;
                touchBoolean = true;
                ml = null;
                effetsViewImage.setOnTouchListener(null);
                removedLayout.setOnTouchListener(null);
                layout2.setOnTouchListener(null);


                effetsViewImage.setClickable(false);
                removedLayout.setClickable(false);
                layout2.setClickable(false);


            }
        });
        ok_iv_adj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Commits the adjustments: the live slider values become the confirmed "New"
                // values.
                brightProgressNew = brightProgress;
                contrastProgressNew = contrastProgress;
                warmProgressNew = warmProgress;
                vintageProgressNew = vintageProgress;
                blurProgressNew = blurProgress;

                filtersChild_rv.setVisibility(View.GONE);
                effectsNames_rv.setVisibility(View.GONE);
                filterseffctsL.setVisibility(View.VISIBLE);
                next.setVisibility(View.VISIBLE);
                settings.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
                cross.setVisibility(View.VISIBLE);
                ok_iv.setVisibility(View.GONE);
                cros_iv.setVisibility(View.GONE);
                ok_iv_effect.setVisibility(View.GONE);
                cros_iv_effect.setVisibility(View.GONE);
                ok_iv_adj.setVisibility(View.GONE);
                cros_iv_adj.setVisibility(View.GONE);
                adjst_L.setVisibility(View.GONE);
                bright_seekbar.setVisibility(View.GONE);
                contrast_seekbar.setVisibility(View.GONE);
                warm_seekbar.setVisibility(View.GONE);
                vignette_seekbar.setVisibility(View.GONE);
                blur_seekbar.setVisibility(View.GONE);
                effect_child_recyclr.setVisibility(View.GONE);
                opacitylayout.setVisibility(View.GONE);

                // Confirming adjustments also clears the highlight from every tool, so the panel
                // opens with no tool selected next time.
                blur_iv.setImageResource(R.drawable.blur);
                blur_tv.setTextColor(Color.WHITE);
                warm_iv.setImageResource(R.drawable.warm_unselected);
                vignete_iv.setImageResource(R.drawable.vignete_unselected);
                brightness_iv.setImageResource(R.drawable.brightness_unselected);
                bright_tv.setTextColor(Color.WHITE);
                warm_tv.setTextColor(Color.WHITE);
                vignte_tv.setTextColor(Color.WHITE);
                cntrst_tv.setTextColor(Color.WHITE);
                contrast_iv.setImageResource(R.drawable.contrast_unselected);
            }
        });
        cros_iv_adj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restores the filter last confirmed with ok_iv, from Common.okPos and
                // Common.filterforok, which undoes any slider changes.
                int pos = Common.okPos;
                String filterName = Common.filterforok;
                if (filterName == "none") {
                    filtersClick("none", 0);
                } else {

                    filtersClick(filterName, pos);
                }
                filtersChild_rv.setVisibility(View.GONE);
                effectsNames_rv.setVisibility(View.GONE);
                filterseffctsL.setVisibility(View.VISIBLE);
                next.setVisibility(View.VISIBLE);
                settings.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
                cross.setVisibility(View.VISIBLE);
                ok_iv.setVisibility(View.GONE);
                cros_iv.setVisibility(View.GONE);
                adjst_L.setVisibility(View.GONE);
                ok_iv_effect.setVisibility(View.GONE);
                cros_iv_effect.setVisibility(View.GONE);
                ok_iv_adj.setVisibility(View.GONE);
                cros_iv_adj.setVisibility(View.GONE);
                bright_seekbar.setVisibility(View.GONE);
                contrast_seekbar.setVisibility(View.GONE);
                warm_seekbar.setVisibility(View.GONE);
                vignette_seekbar.setVisibility(View.GONE);
                blur_seekbar.setVisibility(View.GONE);
                effect_child_recyclr.setVisibility(View.GONE);
                opacitylayout.setVisibility(View.GONE);

                // Cancelling clears the tool highlights the same way as confirming, then puts the
                // sliders back to the default values below.
                blur_iv.setImageResource(R.drawable.blur);
                blur_tv.setTextColor(Color.WHITE);
                warm_iv.setImageResource(R.drawable.warm_unselected);
                vignete_iv.setImageResource(R.drawable.vignete_unselected);
                brightness_iv.setImageResource(R.drawable.brightness_unselected);
                bright_tv.setTextColor(Color.WHITE);
                warm_tv.setTextColor(Color.WHITE);
                vignte_tv.setTextColor(Color.WHITE);
                cntrst_tv.setTextColor(Color.WHITE);

                // reset the adjustment sliders to their defaults
                bright_seekbar.setProgress(100);
                contrast_seekbar.setProgress(100);
                warm_seekbar.setProgress(50);
                vignette_seekbar.setProgress(0);
                blur_seekbar.setProgress(0);

                contrast_iv.setImageResource(R.drawable.contrast_unselected);
                onResume();
            }
        });


        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveButtonFunction();
            }
        });
        // The save and share labels are looked up here instead of being kept in fields. Icon and
        // label call the same function.
        TextView SaveTV = (TextView) findViewById(R.id.SaveTV);
        SaveTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveButtonFunction();
            }
        });
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                crossdialog();
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareButtonFunction();
            }
        });
        TextView ShareTV = (TextView) findViewById(R.id.ShareTV);
        ShareTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareButtonFunction();

            }
        });
        // Opens SettingsActivity on top of the editor, so the editor stays on the back stack.
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myintent = new Intent(CapturedImage.this, SettingsActivity.class);
                startActivity(myintent);
            }
        });

    }

}
