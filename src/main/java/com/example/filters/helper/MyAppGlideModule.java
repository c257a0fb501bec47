/*
 * Subclasses Glide's AppGlideModule without overriding anything, so it adds no configuration of
 * its own.
 */
package com.example.filters.helper;

import com.bumptech.glide.module.AppGlideModule;

public final class MyAppGlideModule extends AppGlideModule {
    public MyAppGlideModule() {
    }
}
