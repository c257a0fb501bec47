package com.example.filters.dataModel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A frame template as its JSON file holds it: one absolute layout of the template's size, with the
 * images and texts placed on it (sizes and positions in dp, written like layout XML attributes).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class MapperModel {
    @JsonProperty("AbsoluteLayout")
    private AbsoluteLayout absoluteLayout;

    public final AbsoluteLayout getAbsoluteLayout() {
        return this.absoluteLayout;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class AbsoluteLayout {
        @JsonProperty("android:layout_width")
        private String androidLayoutWidth;
        @JsonProperty("android:layout_height")
        private String androidLayoutHeight;
        @JsonProperty("ImageView")
        private List<ImageView> imageView;
        @JsonProperty("TextView")
        private List<TextView> textView;

        public final String getAndroidLayoutWidth() {
            return this.androidLayoutWidth;
        }

        public final String getAndroidLayoutHeight() {
            return this.androidLayoutHeight;
        }

        public final List<ImageView> getImageView() {
            return this.imageView;
        }

        public final List<TextView> getTextView() {
            return this.textView;
        }
    }
}
