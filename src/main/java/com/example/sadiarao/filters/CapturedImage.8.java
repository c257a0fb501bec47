/*
 * Holds the state of an Android activity that shows a captured photo in an ImageView, with several
 * Bitmap fields, a Paint and Canvas, saved preferences, file paths and a dialog. Because it
 * implements the billing and two ad callback interfaces, an instance can be registered as the
 * listener for purchase, interstitial and rewarded-ad events.
 */
package com.example.sadiarao.filters;
import com.lomographic.vintage.camera.filters.R;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import app.feature.S3Utils;
import com.example.sadiarao.filters.Utility.GoogleBilling;
import com.example.sadiarao.filters.Utility.AdManager;
import com.example.sadiarao.filters.Utility.RGB_Item;
import com.example.sadiarao.filters.Utility.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import java.io.File;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CapturedImage extends AppCompatActivity implements GoogleBilling.GoogleBillingHandler, AdManager.CallBackInterstial, AdManager.CallBackRewardedAd {
    ImageView photo;
    int oldWidth, oldHeight;
    Bitmap bitforsave, bitmap, filterBitmap, overlayBitmap;
    private Bitmap afterBitmap;
    private Paint paint;
    private Canvas canvas;
    private Bitmap baseBitmap;

    SharedPreferences pref;
    Bitmap resumeBitmap, NewInstanceBitmap, forNnone, bitmapwithoutresize;
    String localPath;
    String s3PathNew;
    /**
     * As a boxed Boolean this starts as null, not false, so unboxing it before assignment throws a
     * NullPointerException.
     */
    Boolean efectswip;

    /**
     * Only these two strings get initial values; folderName starts as "none", while the other
     * String fields start as null.
     */
    String folderName = "none", folderNameEffects = "";
    TextView watermark, date;
    Dialog dialog;
    String imagePath;
    int touchFltrPos;
    /**
     * Unlike the other fields this is public, so code outside the package can reach the billing
     * object.
     */
    public GoogleBilling bp;

    String type;
    int i;
}
