/*
 * Runs once when the process starts to set up shared state: it stores the application as a static
 * context, runs the app initializer, starts the Mobile Ads SDK, creates the app-open ad manager
 * and registers itself as a process lifecycle observer.
 */
package com.example.filters;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.LifecycleObserver;

import com.example.filters.adManager.AppOpenManager;
import com.google.android.gms.ads.MobileAds;

import core.AppContextManager;

import helpers.AppInitializer;

@SuppressLint("StaticFieldLeak")
public class MyApplication extends Application implements LifecycleObserver {

    public static Context appContext;
    public static AppOpenManager appOpenManager;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        appContext=this;
        AppInitializer.init(this);
        MobileAds.initialize(this);
        appOpenManager = new AppOpenManager(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // appContext was assigned earlier in onCreate, so the context manager receives this
        // application instance rather than null.
        AppContextManager.initialize(appContext);
    }
}
