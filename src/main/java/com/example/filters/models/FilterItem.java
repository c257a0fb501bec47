/*
 * Mutable holder for one filter's settings, with every field public and also reachable through
 * getters and setters. Most values are strings and position and index are ints, while child and
 * RGB lists stay raw org.json arrays, so callers do any parsing. Nothing is validated, and every
 * field starts as null or 0.
 */
package com.example.filters.models;

import org.json.JSONArray;

public class FilterItem {
    /**
     * The rgb string and rgbArray are separate fields; setting one leaves the other unchanged.
     */
    public String rgb;
    public int index;
    public String mode;
    public String motion;
    public String overlay;
    public int position;
    public String type;
    public String brightness;
    public String contrast;
    public String saturation;
    public String hue;
    public String name;
    public String blur;
    public String alpha;
    public String icon;
    public String child;
    /**
     * Kept as a JSONArray, so element types are checked only when a caller reads from it.
     */
    public JSONArray childArray;
    public String visibility;
    public JSONArray rgbArray;

    public FilterItem() {
    }

    public String getvisivility() {
        return visibility;
    }public void setvisibility(String visibility) {
        this.visibility = visibility;
    }

    public JSONArray  getRgbArray() {
        return rgbArray;
    }
    /**
     * Stores the given array reference, so later changes to that array show through the getter.
     */
    public void setRgbArray(JSONArray rgb) {
        this.rgbArray = rgb;
    }



    public JSONArray  getchildArray() {
        return childArray;
    }
    public void setchildArray(JSONArray child) {
        this.childArray = child;
    }


    public String getchild() {
        return child;
    }
    /**
     * The parameter is named icon, but its value is stored in child and not in icon.
     */
    public void setchild(String icon) {
        this.child = icon;
    }

    public String geticon() {
        return icon;
    }
    public void seticon(String icon) {
        this.icon = icon;
    }



    public String getAlpha() {
        return alpha;
    }
    public void setAlpha(String alpha) {
        this.alpha = alpha;
    }

    public String getRgb() {
        return rgb;
    }
    public void setRgb(String rgb) {
        this.rgb = rgb;
    }



    public String getBlur() {
        return blur;
    }
    public void setBlur(String blur) {
        this.blur = blur;

    }


    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }


    public String getHue() {
        return hue;
    }
    public void setHue(String hue) {
        this.hue = hue;
    }



    public String getSaturation() {
        return saturation;
    }
    public void setSaturation(String saturation) {
        this.saturation = saturation;
    }




    public String getContrast() {
        return contrast;
    }
    public void setContrast(String contrast) {
        this.contrast = contrast;
    }



    public String getBrightness() {
        return brightness;
    }
    public void setBrightness(String brightness) {
        this.brightness = brightness;
    }

    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }
    public void setPosition(int position) {
        this.position = position;
    }

    public String getOverlay() {
        return overlay;
    }
    public void setOverlay(String overlay) {
        this.overlay = overlay;
    }

    public String getMotion() {
        return motion;
    }
    public void setMotion(String motion) {
        this.motion = motion;
    }

    public String getMode() {
        return mode;
    }
    public void setMode(String mode) {
        this.mode = mode;
    }


    public int getindex() {
        return index;
    }
    public void setindex(int anInt) {
        this.index = anInt;
    }

}
