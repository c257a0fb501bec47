/*
 * Handles clicks for three buttons on the main screen, chosen by the mode given at construction.
 * Each click first logs a named analytics event. Mode 0, and any value other than 0 or 1, stores a
 * page index in the shared AppConfig and opens the gallery picker, while mode 1 starts the pro
 * screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.example.filters.activities.NewMainScreen;
import com.example.filters.activities.NewProScreen;

import app.feature.AppConfig;
import app.feature.AppUtils;

import app.ads.BillingManager;

public final class MainScreenClickListener2 implements View.OnClickListener {
    public final int mode;

    public final NewMainScreen screen;

    public MainScreenClickListener2(NewMainScreen screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                NewMainScreen spiralHost = this.screen;
                Intrinsics.checkNotNullParameter(spiralHost, "this$0");
                AppUtils.logAnalyticsEvent(spiralHost, "spiral_btn");
                // pageIndex is global static state; this button stores 1 and the gallery button
                // stores 0, each before openGalleryPicker runs.
                AppConfig.pageIndex = 1;
                // Both billing states reach the same openGalleryPicker call, so purchase status
                // does not change what this button does.
                if (BillingManager.isPurchased()) {
                    spiralHost.openGalleryPicker();
                } else {
                    spiralHost.openGalleryPicker();
                }
                return;
            case 1:
                NewMainScreen proHost = this.screen;
                Intrinsics.checkNotNullParameter(proHost, "this$0");
                AppUtils.logAnalyticsEvent(proHost, "main_pro_btn");
                proHost.startActivity(new Intent(proHost, NewProScreen.class));
                return;
            default:
                NewMainScreen galleryHost = this.screen;
                Intrinsics.checkNotNullParameter(galleryHost, "this$0");
                AppUtils.logAnalyticsEvent(galleryHost, "gallery_btn");
                AppConfig.pageIndex = 0;
                if (BillingManager.isPurchased()) {
                    galleryHost.openGalleryPicker();
                    return;
                } else {
                    galleryHost.openGalleryPicker();
                    return;
                }
        }
    }
}
