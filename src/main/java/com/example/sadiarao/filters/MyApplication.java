/*
 * Runs once per process at startup. It publishes the application as a static Context, calls
 * AdsInitializer.initialize with it, and keeps a single AppOpenManager in a static field. It also
 * passes itself to the other setup calls before onCreate returns.
 */
package com.example.sadiarao.filters;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.i_2;
import androidx.lifecycle.r_2;

import com.example.sadiarao.filters.adManager.AppOpenManager;

import ea.c_2;

import m4.AdsInitializer;

import q6.l_2;

@SuppressLint("StaticFieldLeak")
public class MyApplication extends Application implements i_2 {

    public static Context appContext;
    public static AppOpenManager appOpenManager;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // appContext is set first, so the later calls already see a non-null static context.
        appContext = this;
        c_2.n(this);

        AdsInitializer.initialize(appContext);
        l_2.a(this);

        appOpenManager = new AppOpenManager(this);
        r_2.j().b().a(this);
    }
}
