/*
 * Registers an empty AppGlideModule so Glide's annotation processor generates the app-wide Glide
 * API with default settings.
 */
package com.example.sadiarao.lomographic.Helper

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MyAppGlideModule : AppGlideModule()
