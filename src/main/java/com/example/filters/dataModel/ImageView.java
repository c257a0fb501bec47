package com.example.filters.dataModel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One image of a frame template: its drawable name ("@drawable/user..." marks the user's photo,
 * "@drawable/bg..." a background) and its place and size in dp.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ImageView {
    @JsonProperty("app:srcCompat")
    private String appSrcCompat;
    @JsonProperty("android:layout_x")
    private String androidLayoutX;
    @JsonProperty("android:layout_y")
    private String androidLayoutY;
    @JsonProperty("android:layout_width")
    private String androidLayoutWidth;
    @JsonProperty("android:layout_height")
    private String androidLayoutHeight;

    public final String getAppSrcCompat() {
        return this.appSrcCompat;
    }

    public final String getAndroidLayoutX() {
        return this.androidLayoutX;
    }

    public final String getAndroidLayoutY() {
        return this.androidLayoutY;
    }

    public final String getAndroidLayoutWidth() {
        return this.androidLayoutWidth;
    }

    public final String getAndroidLayoutHeight() {
        return this.androidLayoutHeight;
    }
}
