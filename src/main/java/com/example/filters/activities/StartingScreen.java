package com.example.filters.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.example.filters.App;
import com.lomographic.vintage.camera.filters.R;

import app.dispatch2.ActionRunner;
import app.feature.AppConfig;
import app.feature.AppUtils;
import app.listeners.SplashAnimationListener;

/**
 * The launcher. The logo animates while the app-open ad loads; at its end SplashAnimationListener
 * shows the ad or moves on, and the ad listeners move on once the ad is closed or has failed. Moving
 * on opens the home screen and closes this one. The app-open ad managers open this screen again
 * (extra "showOpenAds" or "key_back") when the app returns to the foreground with an ad ready: then
 * it only shows the ad and closes, back to the screen the user was on.
 */
public final class StartingScreen extends AppCompatActivity {
    public static final int requestCode = 0;
    public static final int INIT_FLAG = 0;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Opened by an app-open ad manager over a screen of the running app. */
    public boolean returningToApp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starting_screen);
        Intent intent = getIntent();
        returningToApp = intent.hasExtra("showOpenAds") || intent.hasExtra("key_back");
        // The app-open ad is switched by its remote flag (App copies it into the preferences);
        // pro users never get one.
        if (!isProUser() && AppUtils.getBooleanPref(AppConfig.openAppAdKey) && App.openAppAd != null) {
            App.openAppAd.loadAd();
        }
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.splash_logo);
        animation.setAnimationListener(new SplashAnimationListener(this));
        findViewById(R.id.splashLogo).startAnimation(animation);
    }

    /**
     * Pro as the app-open ads count it: any saved proUser value other than "0".
     */
    public final boolean isProUser() {
        return !"0".equals(AppUtils.getStringPref("proUser"));
    }

    public final void openNextScreen() {
        if (!returningToApp) {
            startActivity(new Intent(this, NewMainScreen.class));
        }
        handler.post(new ActionRunner(this, 12));
    }

    /**
     * The ad callback's way to the same step as openNextScreen.
     */
    public final void proceedToNext() {
        openNextScreen();
    }
}
