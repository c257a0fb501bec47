/*
 * Runs the app's home screen, which lists frame templates from a bundled JSON asset in a tabbed
 * pager and a featured row and sends a picked gallery photo on to the next screen. onCreate builds
 * the dialogs and click handlers, parses the templates, and starts the remote config, network
 * monitor, consent and billing links; purchase state then hides the premium entry and the banner.
 * Choosing a category stores it in AppConfig and either opens the gallery or shows the pro prompt.
 * Downloads of frame assets and then fonts go one file at a time and end with a delayed task on
 * the main handler.
 */
package com.example.filters.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.transition.TransitionManager;

import com.example.filters.CameraDemoActivity;
import com.example.filters.models.ItemsTemplasteFeature;
import com.example.filters.models.NewFilterDataModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.ump.ConsentForm;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.lomographic.vintage.camera.filters.R;

import androidx.activity.result.contract.ActivityResultContracts;

import base.HostActivity;

import app.feature.AppConfig;
import app.feature.AppUtils;
import app.feature.FileDownloader;
import app.feature.ImageEffects;
import app.feature.NetworkMonitor;
import app.feature.RemoteConfigHelper;

import utils.BitmapUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;

import app.config.RemoteConfig;

import pub.devrel.easypermissions.EasyPermissions;

import pub.devrel.easypermissions.helper.PermissionHelper;

import org.json.JSONArray;
import org.wysaid.nativePort.CGENativeLibrary;

import app.listeners.MainDialogClickListener;
import app.listeners.MainDialogNoOpListener;
import app.listeners.MainScreenListener2;
import app.listeners.MainScreenCallbacks;
import app.listeners.MainScreenFileCallback;
import app.listeners.ImageProcessCallback;

import pub.devrel.easypermissions.AppSettingsDialog;

import app.billing.TemplateFeatureAdapter;

import app.ads.BillingManager;

import prefs.PrefsHolder;

import app.databinding.MainBinding2;

import app.dispatch.DialogVisibilityTask;

import app.dispatch2.ActionRunner;

import dialogs.LoadingDialog;

import dialogs.DialogHelper;

import listeners.CategoryChangeListener;

import adapters.FilterPagerAdapter;

import androidx.appcompat.app.AlertDialog;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import app.dispatch.MultiCallback;
import app.listeners.CameraResolutionLayoutListener;
import app.listeners.MainScreenCallbacks2;
import app.listeners.MainScreenClickListener;
import app.listeners.MainScreenClickListener2;
import app.listeners.MainScreenListener;
import app.listeners.MenuClickListener;
import app.listeners.PurchaseStatusObserver;

public final class NewMainScreen extends HostActivity implements RemoteConfigHelper.ConfigFetchCallback, EasyPermissions.PermissionCallbacks, CategoryChangeListener {
	public Uri imageUri;
	public AdView adView;
	public ConsentForm consentForm;
	public Dialog dialog;

	static {
		// Records whether the native filter library could be set up.
		try {
			// If the native library cannot load, the Error is caught here instead of failing class
			// loading, so the screen still opens; checkCameraPermissions reads the flag and opens
			// the camera screen only when it is true.
			CGENativeLibrary.setLoadImageCallback(ImageEffects.loadCallback, null);
			Log.d("myNativeLoad", "Load Native Library Go with Goods");
			AppConfig.debugMode = true;
		} catch (Error e) {
			e.printStackTrace();
			Log.d("myNativeLoad", "Not load Native Library try later");
			AppConfig.debugMode = false;
		}
	}

	/**
	 * Builds a fresh AdView on each call, replacing whatever the container held, and sizes it as
	 * an anchored adaptive banner whose width is in dp (pixels divided by density).
	 */
	public static final void loadBannerAd(NewMainScreen screen) {
		MainBinding2 binding = screen.mainBinding;
		binding.adContainer.setVisibility(View.VISIBLE);
		screen.adView = new AdView(screen);
		screen.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		binding = screen.mainBinding;
		binding.adContainer.removeAllViews();
		binding = screen.mainBinding;
		binding.adContainer.addView(screen.adView);
		AdView adSize = screen.adView;
		if (adSize != null) {
			Display defaultDisplay = screen.getWindowManager().getDefaultDisplay();
			DisplayMetrics displayMetrics = new DisplayMetrics();
			defaultDisplay.getMetrics(displayMetrics);
			float density = displayMetrics.density;
			MainBinding2 widthBinding = screen.mainBinding;
			float width = widthBinding.adContainer.getWidth();
			// Before layout the container measures 0, so the full screen width is used; for
			// example 1080 px at density 2.625 gives (int) 411.43 = 411 dp.
			if (width == 0.0f) {
				width = (float)displayMetrics.widthPixels;
			}
			AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(screen, (int)(width / density));
			adSize.setAdSize(currentOrientationAnchoredAdaptiveBannerAdSize);
		}
		AdRequest build = new AdRequest.Builder().build();
		adSize = screen.adView;
		if (adSize != null) {
			adSize.loadAd(build);
		}
	}
	public RemoteConfigHelper firebaseRemoteConfigUtils;
	public MainBinding2 mainBinding;
	public DialogHelper proFeatureListener;
	public String photoPath = "";
	public Dialog permissionDialog;
	public Dialog loadingDialog;
	/**
	 * Bound to the main looper, so tasks posted from download or billing callbacks run on the UI
	 * thread.
	 */
	public Handler mainHandler = new Handler(Looper.getMainLooper());
	public static final int DEFAULT_INDEX = 0;
	public static final int DEFAULT_VALUE = 0;
	public static final int INIT_FLAG = 0;
	public static final int REQUEST_CODE = 0;
	/** The picked photo, saved to the cache, that the next screen opens. */
	public String currentPath;
	public NetworkMonitor adManager;
	public ArrayList<NewFilterDataModel> filterModels = new ArrayList<>();

	public ArrayList<ItemsTemplasteFeature> templateFeatures = new ArrayList<>();
	public final AtomicBoolean loadingFlag = new AtomicBoolean(false);
	public String cachedPath;
	/**
	 * Registered as a field initializer, which places the registration before the activity is
	 * started, as registerForActivityResult requires; MainScreenCallbacks receives the picked
	 * image.
	 */
	public final ActivityResultLauncher pickImageLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainScreenCallbacks(this));

	public ArrayList<String> frameNames = new ArrayList<>();

	public ArrayList<String> fontNames = new ArrayList<>();

	public ArrayList<String> pendingAssets = new ArrayList<>();

	public ArrayList<String> pendingFonts = new ArrayList<>();
	public LoadingDialog downloadListener;
	public TemplateFeatureAdapter billingHelper;
	/**
	 * Names the file JPEG_<current millis>_<random part>.jpg in the external cache dir and keeps
	 * its path in photoPath; returns null, leaving photoPath as it was, when creation throws.
	 */
	public final File createImageFile() {
		String timeStamp = String.valueOf(System.currentTimeMillis());
		File storageDir = new File(String.valueOf(this.getExternalCacheDir()));
		File image;
		try {
			image = File.createTempFile(("JPEG_" + timeStamp) + "_", ".jpg", storageDir);
			String absolutePath = image.getAbsolutePath();
			this.photoPath = absolutePath;
		} catch (IOException e) {
			e.printStackTrace();
			image = null;
		}
		return image;
	}
	@Override
	public final void onPermissionsGranted(int requestCode, List perms) {
	}

	@Override
	public final void onPermissionsDenied(int requestCode, List perms) {
		Log.d("myPermission", "not allow");
		// A permanent denial cannot be asked for again, so the user is sent to the app's system
		// settings instead.
		if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
			new AppSettingsDialog.Builder(this).build().show();
		}
	}
	@Override public final void onConfigFetched(FirebaseRemoteConfig firebaseRemoteConfig ) {
		// Only the "s3_config" string is kept; the rest of the fetched config is not read here.
		String string = firebaseRemoteConfig.getString("s3_config");
		AppConfig.awsConfigJson = string;
	}
	@Override
	public final void onCreate(Bundle state) {
		super.onCreate(state);
		// The binding must exist before loadFilterData, which sets the pager adapter and tab
		// mediator on it.
		this.mainBinding = MainBinding2.inflate(this.getLayoutInflater());
		this.setContentView(this.mainBinding.rootView);
		// The asset downloads show downloadListener's loader; dialog is that same loader, which a
		// template's JSON shows before its pictures download.
		this.downloadListener = new LoadingDialog(this);
		this.dialog = this.downloadListener.dialog;
		// The loader shown while an ad loads (postDialogUpdate); 1 is Window.FEATURE_NO_TITLE.
		this.loadingDialog = new Dialog(this);
		this.loadingDialog.requestWindowFeature(1);
		this.loadingDialog.setContentView(R.layout.ads_dialog_loader);
		this.loadingDialog.setCancelable(false);
		Window window = this.loadingDialog.getWindow();
		if (window != null) {
			window.setBackgroundDrawable(new ColorDrawable(0));
		}
		// Shown instead of the AI screen while offline; its button closes it.
		this.permissionDialog = new Dialog(this);
		this.permissionDialog.requestWindowFeature(1);
		this.permissionDialog.setContentView(R.layout.dialog_no_internet);
		this.permissionDialog.findViewById(R.id.noInternetCloseButton).setOnClickListener(new MainScreenClickListener(this, 0));
		// The pro prompt of a locked template.
		this.proFeatureListener = new DialogHelper(this, new MainScreenListener(this));

		MainBinding2 binding = this.mainBinding;
		binding.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new CameraResolutionLayoutListener(this));
		binding.menuButton.setOnClickListener(new MenuClickListener(this, 2));
		binding.templatesButton.setOnClickListener(new MenuClickListener(this, 0));
		binding.moreButton.setOnClickListener(new MenuClickListener(this, 1));
		binding.cameraButton.setOnClickListener(new MenuClickListener(this, 3));
		binding.spiralButton.setOnClickListener(new MainScreenClickListener2(this, 0));
		binding.premiumButton.setOnClickListener(new MainScreenClickListener2(this, 1));
		binding.proBadge.setOnClickListener(new MainScreenClickListener2(this, 1));
		binding.galleryButton.setOnClickListener(new MainScreenClickListener2(this, 2));
		binding.aiToolsButton.setOnClickListener(new MainScreenClickListener(this, 1));
		binding.templateBackButton.setOnClickListener(new MainScreenClickListener(this, 2));
		// Taps on the template panel's empty parts stay there.
		binding.templateLayout.setOnClickListener(new MainScreenClickListener(this, 3));
		binding.aiButton.setOnClickListener(new MainScreenClickListener(this, 4));
		binding.navigationView.setNavigationItemSelectedListener(new MainScreenListener2(this));

		// The template categories fill the pager; the featured row lists their templates.
		this.loadFilterData();
		this.templateFeatures.clear();
		for (NewFilterDataModel model : this.filterModels) {
			// One featured entry per template index, from 1 to the category size: categories A of
			// size 3 and B of size 2 give (A,1), (A,2), (A,3), (B,1), (B,2).
			for (int index = 1; index <= model.getSize(); index++) {
				this.templateFeatures.add(new ItemsTemplasteFeature(model.getFilterName(), index));
			}
		}
		this.billingHelper = new TemplateFeatureAdapter(this.templateFeatures, this);
		binding.featuredList.setAdapter(this.billingHelper);

		// Remote config now and again whenever the network comes back.
		this.firebaseRemoteConfigUtils = new RemoteConfigHelper(this);
		this.adManager = new NetworkMonitor(this);
		this.adManager.listener = new MainScreenListener(this);
		// Paired with unregister in onStop and register in onRestart, so the monitor listens only
		// while the screen is visible after it first starts.
		this.adManager.register();

		ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
		// The two callbacks handle the consent update's success and failure; the request uses
		// default parameters.
		consentInformation.requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder().build(), new MainScreenListener2(this), new MultiCallback(0));

		// Purchase state: the pro entries and the banner follow it.
		BillingManager.connect(AppConfig.subscriptionIds, AppConfig.oneTimePurchaseIds, this, new MainScreenCallbacks2(this));
		BillingManager.observeProducts(this, new MainScreenListener(this));
		BillingManager.observePurchases(this, new PurchaseStatusObserver(this));
	}

	/**
	 * The banner load that MainScreenListener posts onto the banner layout.
	 */
	public final void loadExternalBannerAd() {
		loadBannerAd(this);
	}
	/**
	 * Fetches fonts[index] into the same loader and stops once index reaches the list size; an
	 * empty list posts ActionRunner 7 after 500 ms at once. MainScreenFileCallback carries the
	 * list and index into the download result.
	 */
	public final void downloadFonts(final int index, List fonts) {
        if (index >= fonts.size()) {
            this.mainHandler.postDelayed(new ActionRunner(this, 7), 500L);
            return;
        }
        // A font "a.ttf" is fetched from "Font/a.ttf".
        final String assetPath = "Font/" + (String)fonts.get(index);
        AppUtils.getExternalFolderPath(this);
        Log.d("downloadFontsFile", "Downloading asset: " + assetPath);
        MainScreenFileCallback callback = new MainScreenFileCallback(this, fonts, index);
        FileDownloader.downloadFile(assetPath, this, callback, this.downloadListener);
    }
	/**
	 * Fetches assets[index] for the category and column count now in AppConfig; once past the end
	 * it moves on to fontNames from index 0, or, when there are no fonts, posts the same delayed
	 * ActionRunner 7 as downloadFonts.
	 */
	public final void downloadFrameAssets(final int index, List assets) {
		if(index >= assets.size()) {
			if (!this.fontNames.isEmpty()) {
                this.downloadFonts(0, this.fontNames);
            }
			else {
				this.mainHandler.postDelayed(new ActionRunner(this, 7), 500L);
        	}
        	return;
    	}
		// Category "Retro", 3 columns and asset "x.png" give "Frames/Retro/assets/3/x.png", so
		// onCategorySelected must have set both AppConfig values first.
		final String assetPath = "Frames/" + AppConfig.defaultCategory + "/assets/" + AppConfig.columnCount + '/' + (String)assets.get(index);
        AppUtils.getExternalFolderPath(this);
        Log.d("downloadAssets", "Downloading asset: " + assetPath);
        final ImageProcessCallback callback = new ImageProcessCallback(this, assets, index);
        FileDownloader.downloadFile(assetPath, this, callback, this.downloadListener);
	}
	public final void proceedToPicker() {
		Context context = BillingManager.context;
		if (BillingManager.isPurchased()) {
			this.openGalleryPicker();
		} else {
			this.openGalleryPicker();
		}
	}
	/**
	 * Returns the asset's text decoded as UTF-8 into a buffer sized by available(), or null when
	 * it cannot be opened or read; loadFilterData treats null as no data.
	 */
	public final String readAssetText(String fileName) {
        String jsonString;
        try {
            InputStream inputStream = this.getAssets().open(fileName);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            Charset charset = StandardCharsets.UTF_8;
            jsonString = new String(buffer, charset);
        }
        catch (IOException e) {
            e.printStackTrace();
            jsonString = null;
        }
        return jsonString;
    }
	@Override
	public final void onCategorySelected(final int columns, final String category) {
		AppUtils.logAnalyticsEvent(this, "frames_btn");
		Log.d("myFrameAdapter", String.valueOf(columns));
		AppConfig.defaultCategory = category;
		AppConfig.columnCount = columns;
		AppConfig.pageIndex = 2;
		Context context = BillingManager.context;
		if (BillingManager.isPurchased()) {
			Log.d("myFrameAdapter", "user is subscribed.");
			this.proceedToPicker();
			return;
		}
		// Templates with fewer than 2 columns, that is 0 or 1, are free to everyone.
		if (columns < 2) {
			Log.d("myFrameAdapter", "Navigating to free Template.");
			this.proceedToPicker();
			return;
		}
		if (AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
			this.proceedToPicker();
			return;
		}
		// With no prefs holder, or with the remote flag set to true, the checks fall through to
		// the pro prompt; only a holder whose flag is false (or absent) opens the picker. For
		// example, 3 columns, not subscribed and the flag false opens the gallery.
		final PrefsHolder holder = RemoteConfig.prefsHolder;
		if (holder != null) {
			SharedPreferences prefs = (SharedPreferences)holder.preferences;
			if (!prefs.getBoolean("removeProIconFromMainTemplates_RemoteFlag", false)) {
				this.proceedToPicker();
				return;
			}
		}
		final DialogHelper dialogHelper = this.proFeatureListener;
		if (dialogHelper != null) {
			dialogHelper.show();
		}
	}
	public final void checkCameraPermissions() {
		final String[] requiredPermissions = AppUtils.requiredPermissions;
		// When every required permission is held, the camera screen opens only if the native
		// library loaded; otherwise a generic error message is shown.
		if (EasyPermissions.hasPermissions(this, (String[])Arrays.copyOf(requiredPermissions, requiredPermissions.length))) {
			Log.d("myPermission", "hasPermissions allow");
			if (AppConfig.debugMode) {
				final Intent intent = new Intent(this, CameraDemoActivity.class);
				this.startActivity(intent);
			}
			else {
				AppUtils.showActivityMessage(this, String.valueOf(this.getString(R.string.something_went_wrong)));
			}
		}
 		else {
			final String string = String.valueOf(this.getString(R.string.permissions_to_proceed_further));
			final String[] array = Arrays.copyOf(requiredPermissions, requiredPermissions.length);
			final PermissionHelper rationale = PermissionHelper.newInstance(this);
			final String string2 = rationale.getContext().getString(17039370);
			final String string3 = rationale.getContext().getString(17039360);
			// Repeats EasyPermissions' request flow under request code 10101: if any permission
			// should show a rationale, the rationale dialog comes first, otherwise the system
			// prompt is shown directly.
			if (!EasyPermissions.hasPermissions(rationale.getContext(), array.clone())) {
				final String[] array2 = array.clone();
				final String[] array3 = array2;
				final int length = array3.length;
				int i = 0;
				int n;
				while (true) {
					n = 0;
					if (i >= length) {
						break;
					}
					if (rationale.shouldShowRequestPermissionRationale(array3[i])) {
						n = 1;
						break;
					}
					++i;
				}
				if (n != 0) {
					// The -1 asks for the default theme for the rationale dialog.
					rationale.showRequestPermissionRationale(string, string2, string3, -1, 10101, array2);
				}
				else {
					rationale.directRequestPermissions(10101, array2);
				}
			}
			else {
				// When the helper's context already holds every permission, a result of
				// all-granted entries (0 is PERMISSION_GRANTED) is passed straight to the
				// callbacks without a system prompt.
				final Object host = rationale.getHost();
				final String[] array4 = array.clone();
				final int[] intArray = new int[array4.length];
				for (int j = 0; j < array4.length; ++j) {
					intArray[j] = 0;
				}
				EasyPermissions.onRequestPermissionsResult(10101, array4, intArray, host);
			}
		}
	}

 	public final void openGalleryPicker() {
		// Cleared before each pick, so the flow that follows the picked photo starts with the flag
		// off.
		AppConfig.s3Enabled = false;
		final Intent intent = new Intent();
		intent.setAction("android.intent.action.PICK");
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		// With no app able to handle the pick intent, launching would fail, so a message is shown
		// instead.
		if (intent.resolveActivity(this.getPackageManager()) != null) {
			this.pickImageLauncher.launch(intent);
		}
		else {
			AppUtils.showActivityMessage(this, String.valueOf(this.getString(R.string.something_went_wrong)));
		}
	}
	/**
	 * Each array element becomes one category through Gson; the first category becomes the default
	 * category and its size the row count before the pager and tabs are attached. An empty array
	 * returns before any adapter is set.
	 */
	public final void loadFilterData() {
		try {
			final String json = this.readAssetText("new_frame_data.json");
			if (json != null) {
				final JSONArray jsonArray = new JSONArray(json);
				this.filterModels.clear();
				for (int i = 0, length = jsonArray.length(); i < length; ++i) {
					final NewFilterDataModel model = new Gson().fromJson(jsonArray.get(i).toString(), NewFilterDataModel.class);
					this.filterModels.addAll(CollectionsKt.listOf(model));
				}
				if (this.filterModels.size() <= 0) {
					return;
				}
				Log.d("myData", "Data is not null -- " + this.filterModels.size());
				int selectedIndex = AppConfig.selectedIndex;
				final String filterName = this.filterModels.get(0).getFilterName();
				AppConfig.defaultCategory = filterName;
				AppConfig.rowCount = this.filterModels.get(0).getSize();
				MainBinding2 binding = this.mainBinding;
				binding.viewPager.setAdapter(new FilterPagerAdapter(this.filterModels, this));
				binding = this.mainBinding;
				new TabLayoutMediator(binding.tabLayout, binding.viewPager, new MainScreenListener2(this)).attach();
			}
			else {
				Log.d("readJsonFromAsset", "Data is  null");
			}
		} catch (Throwable thrown) {
			// JSONException and any other failure is rethrown unchecked, so a malformed asset ends
			// onCreate with that exception.
			throw sneakyThrow(thrown);
		}
	}
	public final void beginLayoutTransition() {
        // The transition animates the visibility changes made next inside contentLayout; below API
        // 23 those changes happen without animation.
        if (Build.VERSION.SDK_INT >= 23) {
            final MainBinding2 binding = this.mainBinding;
            TransitionManager.beginDelayedTransition(binding.contentLayout, null);
        }
    }
	public final void onSelectionChanged(final int i, final ArrayList list) {
	}
	public final void postDialogUpdate(final boolean b) {
        // Skips the post once the activity is finishing or destroyed, so the dialog's window is
        // not touched after the activity goes away; the flag is passed to DialogVisibilityTask as
        // is.
        if (!this.isFinishing() && !this.isDestroyed() && this.loadingDialog != null) {
            this.mainHandler.post(new DialogVisibilityTask(b, this, 2));
        }
    }
	@Override
	public final void onBackPressed() {
		final MainBinding2 mainBinding = this.mainBinding;
		// Back closes these in order: the open drawer, then the detail panel (restoring the main
		// layout), and only after both an exit confirmation.
		if (mainBinding.drawerLayout.isDrawerOpen(8388611)) {
			final MainBinding2 mainBinding3 = this.mainBinding;
			final DrawerLayout drawerLayout = mainBinding3.drawerLayout;
			drawerLayout.closeDrawer(8388611);
		}
		else {
			final MainBinding2 mainBinding2 = this.mainBinding;
			if (mainBinding2.mainLayout.getVisibility() == View.GONE) {
				this.beginLayoutTransition();
				final MainBinding2 hideBinding = this.mainBinding;
				hideBinding.detailLayout.setVisibility(View.GONE);
				final MainBinding2 showBinding = this.mainBinding;
				showBinding.mainLayout.setVisibility(View.VISIBLE);
			}
			else {
				final AlertDialog.Builder builder = new AlertDialog.Builder(this);
				final String setTitle = String.valueOf(this.getString(R.string.alert));
				builder.setTitle(setTitle);
				final String message = this.getString(R.string.are_you_sure_you_want_to_exit) + " ?";
				builder.setMessage(message);
				builder.setPositiveButton(this.getString(R.string.yes), new MainDialogClickListener(this, 0));
				builder.setNegativeButton(this.getString(R.string.no), new MainDialogNoOpListener(0));
				builder.create().show();
			}
		}
	}
	@Override
	public final void onDestroy() {
		super.onDestroy();
		// The lists are cleared here, but the fields keep their list objects, so later code still
		// finds empty lists rather than null.
		this.filterModels.clear();
		this.templateFeatures.clear();
		if (this.imageUri != null) {
			this.imageUri = null;
		}
		if (this.dialog != null) {
			this.dialog = null;
		}
		if (this.adView != null) {
			// destroy releases the AdView's resources before the reference is dropped.
			this.adView.destroy();
			this.adView = null;
		}
	}
	@Override
	public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwarding here makes EasyPermissions call onPermissionsGranted or onPermissionsDenied
		// for request 10101 from checkCameraPermissions.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}
	@Override
	public final void onResume() {
		super.onResume();
		// Hides the premium entry and the banner once the user is subscribed.
		BillingManager.connect(AppConfig.subscriptionIds, AppConfig.oneTimePurchaseIds, this, new Observer() {
			@Override
			public final void onChanged(Object o) {
				Boolean b = (Boolean)o;
				if (b != null && b) {
					MainBinding2 binding = NewMainScreen.this.mainBinding;
					binding.premiumView.setVisibility(View.GONE);
					binding = NewMainScreen.this.mainBinding;
					binding.adContainer.setVisibility(View.GONE);
				}
			}
		});
		// Both counters start again from zero each time the screen is shown.
		BitmapUtils.processedCount = 0;
		BitmapUtils.skippedCount = 0;
	}
	@Override
	public final void onStop() {
		if (this.adManager != null) {
			this.adManager.unregister();
		}
		super.onStop();
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		// The monitor released in onStop is registered again on return.
		if (this.adManager != null) {
			this.adManager.register();
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
