/*
 * Mutable bean holding three color strings. Gson's SerializedName maps the JSON keys bColor,
 * gColor and rColor onto the m-prefixed fields. There is no validation, so any field that is never
 * set stays null.
 */
package com.example.sadiarao.filters.Models;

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

    public String getGColor() {
        return mGColor;
    }

    public String getRColor() {
        return mRColor;
    }

    public void setBColor(String bColor) {
        mBColor = bColor;
    }

    public void setGColor(String gColor) {
        mGColor = gColor;
    }

    public void setRColor(String rColor) {
        mRColor = rColor;
    }

}
