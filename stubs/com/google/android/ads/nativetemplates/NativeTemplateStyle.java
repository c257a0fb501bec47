package com.google.android.ads.nativetemplates;

/**
 * Stand-in for the AdMob native templates' NativeTemplateStyle (a source module of Google's
 * samples, not a served artifact): how a TemplateView would draw its ad. No ad is ever served
 * here, so the default style carries nothing.
 */
public final class NativeTemplateStyle {
    private NativeTemplateStyle() {
    }

    public static final class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
