/*
 * Jackson-mapped record of one text entry in a frame template's JSON, filled when the template
 * file is read. Each key is named like a layout XML attribute and kept as the raw string the file
 * holds, so numbers and colours still have to be parsed by whoever reads them. Keys the class
 * doesn't name are ignored, and a key the entry lacks leaves its getter returning null.
 */
package com.example.filters.dataModel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One text of a frame template: the text, its font ("@font/name"; a tag marks an .otf font), colour,
 * size, place, rotation, alpha, letter spacing and shadow.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class TextView {
    /**
     * Jackson sets these private fields directly through their annotations. There are no setters,
     * so after reading, the values change only if a new object is read.
     */
    @JsonProperty("android:text")
    private String androidText;
    @JsonProperty("android:fontFamily")
    private String androidFontFamily;
    @JsonProperty("android:tag")
    private String androidTag;
    @JsonProperty("android:textColor")
    private String androidTextColor;
    /**
     * The size, position, rotation, alpha and spacing values below stay as text exactly as
     * written, units included if the file gives them.
     */
    @JsonProperty("android:textSize")
    private String androidTextSize;
    @JsonProperty("android:layout_x")
    private String androidLayoutX;
    @JsonProperty("android:layout_y")
    private String androidLayoutY;
    @JsonProperty("android:rotation")
    private String androidRotation;
    /**
     * The four shadow keys are independent: any of them may be absent while the others are
     * present, so each getter must be checked for null on its own.
     */
    @JsonProperty("android:shadowColor")
    private String androidShadowColor;
    @JsonProperty("android:shadowDx")
    private String androidShadowDx;
    @JsonProperty("android:shadowDy")
    private String androidShadowDy;
    @JsonProperty("android:shadowRadius")
    private String androidShadowRadius;
    @JsonProperty("android:alpha")
    private String androidAlpha;
    @JsonProperty("android:letterSpacing")
    private String androidLetterSpacing;

    /**
     * The getters return the stored strings unchanged, with no defaults and no parsing.
     */
    public final String getAndroidText() {
        return this.androidText;
    }

    public final String getAndroidFontFamily() {
        return this.androidFontFamily;
    }

    public final String getAndroidTag() {
        return this.androidTag;
    }

    public final String getAndroidTextColor() {
        return this.androidTextColor;
    }

    public final String getAndroidTextSize() {
        return this.androidTextSize;
    }

    public final String getAndroidLayoutX() {
        return this.androidLayoutX;
    }

    public final String getAndroidLayoutY() {
        return this.androidLayoutY;
    }

    public final String getAndroidRotation() {
        return this.androidRotation;
    }

    public final String getAndroidShadowColor() {
        return this.androidShadowColor;
    }

    public final String getAndroidShadowDx() {
        return this.androidShadowDx;
    }

    public final String getAndroidShadowDy() {
        return this.androidShadowDy;
    }

    public final String getAndroidShadowRadius() {
        return this.androidShadowRadius;
    }

    public final String getAndroidAlpha() {
        return this.androidAlpha;
    }

    public final String getAndroidLetterSpacing() {
        return this.androidLetterSpacing;
    }
}
