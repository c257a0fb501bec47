/*
 * Gson-mapped holder of red, green and blue color strings, all left null until set or
 * deserialized. Its @SerializedName annotations bind the JSON keys rColor, gColor and bColor to
 * the m-prefixed fields, so renaming those fields does not change the JSON format.
 */
package com.example.filters.models;

import com.google.gson.annotations.SerializedName;

public class RgbArray {

    @SerializedName("bColor")
    private String mBColor;
    @SerializedName("gColor")
    private String mGColor;
    @SerializedName("rColor")
    private String mRColor;

    public String getBColor() {
        return mBColor;
    }

    public void setBColor(String bColor) {
        mBColor = bColor;
    }

    public String getGColor() {
        return mGColor;
    }

    public void setGColor(String gColor) {
        mGColor = gColor;
    }

    public String getRColor() {
        return mRColor;
    }

    public void setRColor(String rColor) {
        mRColor = rColor;
    }

}
