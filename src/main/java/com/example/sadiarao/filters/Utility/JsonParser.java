/*
 * Reads JSON files bundled as raw resources and turns their arrays into lists of JSONObject or
 * FilterItem. Each file loader finds the resource named by the lower-cased type and reads it fully
 * into memory. It expects a top-level object holding an array under that same lower-cased key and
 * converts each entry. The child loader instead takes an array that is already parsed and builds
 * exactly nine items. Parse failures are printed, and the list built so far is returned.
 */
package com.example.sadiarao.filters.Utility;

import android.content.Context;
import android.content.res.Resources;

import com.example.filters.models.FilterItem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {
    public static ArrayList<JSONObject> loadJsonFromRaw(Context context, String type) {
        ArrayList<JSONObject> jsonObjects = new ArrayList<>();
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no raw resource has that name, and opening id 0 throws
        // Resources.NotFoundException, which is not caught here.
        int resourceId = resources.getIdentifier(type.toLowerCase(), "raw", context.getPackageName());
        InputStream inputStream = resources.openRawResource(resourceId);
        JSONObject json;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        int i;
        try {
            i = inputStream.read();
            // Copies one byte at a time until read returns -1 at end of stream; the bytes are
            // decoded as text afterwards.
            while (i != -1) //Returns nextByte if not end of file(contain Strings)
            {
                byteArrayOutputStream.write(i);
                i = inputStream.read();
            }
            inputStream.close();
        } catch (IOException exception) {
            // A read error is only printed; parsing then runs on the bytes copied so far.
            System.out.println("Error " + exception);
        }

        try {
            // toString decodes the bytes with the platform default charset.
            json = new JSONObject(byteArrayOutputStream.toString());
            JSONArray jsonArray_ = json.getJSONArray(type.toLowerCase());
            int totalFilters = jsonArray_.length();

            jsonObjects.clear();
            for (int j = 0; j < totalFilters; j++) {
                jsonObjects.add(jsonArray_.getJSONObject(j));
            }

        } catch (Exception e) {
            // Any failure, including a missing key or an entry that is not an object, ends the
            // loop and returns the entries added before it.
            e.printStackTrace();
        }
        return jsonObjects;
    }

    public static ArrayList<FilterItem> loadEffectListJsonFromRaw(Context context, String type) {
        ArrayList<FilterItem> jsonObjects = new ArrayList<>();
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier(type.toLowerCase(), "raw", context.getPackageName());
        InputStream inputStream = resources.openRawResource(resourceId);
        JSONObject json;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        int i;
        try {
            i = inputStream.read();
            while (i != -1) //Returns nextByte if not end of file(contain Strings)
            {
                byteArrayOutputStream.write(i);
                i = inputStream.read();
            }
            inputStream.close();
        } catch (IOException exception) {
            System.out.println("Error " + exception);
        }

        try {
            json = new JSONObject(byteArrayOutputStream.toString());
            JSONArray jsonArray = json.getJSONArray(type.toLowerCase());
            int totalFilters = jsonArray.length();

            for (int j = 0; j < totalFilters; j++) {
                JSONObject jsonObject = jsonArray.getJSONObject(j);
                // Every entry must carry all fourteen keys read below; getInt and getString throw
                // on a missing key.
                int index = jsonObject.getInt("index");
                String type_ = jsonObject.getString("type");
                String filterName = jsonObject.getString("filterName");
                String overlay = jsonObject.getString("overlay");
                String rgb = jsonObject.getString("rgb");
                // rgbArray is kept on the item as a JSONArray, without conversion.
                JSONArray rgbArray = jsonObject.getJSONArray("rgbArray");
                String alpha = jsonObject.getString("alpha");
                String hue = jsonObject.getString("hue");
                String contrast = jsonObject.getString("contrast");
                String brightness = jsonObject.getString("brightness");
                String saturation = jsonObject.getString("saturation");
                String blur = jsonObject.getString("blur");
                String mode = jsonObject.getString("mode");
                String motion = jsonObject.getString("motion");

                FilterItem filterItem = new FilterItem();
                filterItem.setPosition(index);
                filterItem.setType(type_);
                filterItem.setName(filterName);
                filterItem.setOverlay(overlay);
                filterItem.setRgb(rgb);
                filterItem.setRgbArray(rgbArray);
                filterItem.setAlpha(alpha);
                filterItem.setHue(hue);
                filterItem.setContrast(contrast);
                filterItem.setBrightness(brightness);
                filterItem.setSaturation(saturation);
                filterItem.setBlur(blur);
                filterItem.setMode(mode);
                filterItem.setMotion(motion);

                jsonObjects.add(filterItem);

            }

        } catch (JSONException e) {
            // Only JSONException is caught here, so a failing entry stops the loop and the items
            // added before it are still returned.
            e.printStackTrace();
        }
        return jsonObjects;
    }

    public static ArrayList<FilterItem> loadChildEffectListJsonFromRaw2(Context context, JSONArray jsonArray_) {
        ArrayList<FilterItem> jsonObjects = new ArrayList<>();
        JSONObject jsonObject;
        // These are declared outside the loop, so when an entry fails to parse, its item reuses
        // the values of the previous entry, or 0 and null for the first.
        int index = 0;
        String name = null;
        String type_ = null;
        String stringIcon = null;
        String visibility = null;

        // Always reads indexes 0 to 8 and always returns nine items; with a shorter array the
        // missing indexes throw, the exception is caught, and those items repeat the last good
        // values.
        for (int j = 0; j < 9; j++) {
        try {
            // Fields are read in order, so a missing key partway through leaves the earlier fields
            // updated and the later ones holding the previous entry's values.
            jsonObject = jsonArray_.getJSONObject(j);
            index = jsonObject.getInt("index");
            // The item name comes from parentName, and index is stored through setindex rather
            // than setPosition.
            name = jsonObject.getString("parentName");
            stringIcon = jsonObject.getString("icon");
            type_ = jsonObject.getString("type");
            visibility = jsonObject.getString("visibility");
        } catch (JSONException e) {
            e.printStackTrace();
        }

            FilterItem childItem = new FilterItem();
            childItem.setindex(index);
            childItem.setName(name);
            childItem.seticon(stringIcon);
            childItem.setType(type_);
            childItem.setvisibility(visibility);

            jsonObjects.add(childItem);
        }
        return jsonObjects;
    }

    public static ArrayList<FilterItem> loadEffectListJsonFromRaw2(Context context, String type) {
        ArrayList<FilterItem> jsonObjects = new ArrayList<>();
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier(type.toLowerCase(), "raw", context.getPackageName());
        InputStream inputStream = resources.openRawResource(resourceId);
        JSONObject json;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        int i;
        try {
            i = inputStream.read();
            while (i != -1) //Returns nextByte if not end of file(contain Strings)
            {
                byteArrayOutputStream.write(i);
                i = inputStream.read();
            }
            inputStream.close();
        } catch (IOException exception) {
            System.out.println("Error " + exception);
        }

        try {
            json = new JSONObject(byteArrayOutputStream.toString());
            JSONArray jsonArray = json.getJSONArray(type.toLowerCase());
            int totalFilters = jsonArray.length();

            for (int j = 0; j < totalFilters; j++) {
                JSONObject jsonObject = jsonArray.getJSONObject(j);
                int index = jsonObject.getInt("index");
                String type_ = jsonObject.getString("type");
                String filterName = jsonObject.getString("filterName");
                String stringIcon = jsonObject.getString("icon");
                // Each category entry must hold a child array, which is stored on the item
                // unparsed through setchildArray.
                JSONArray jsonArray_ = jsonObject.getJSONArray("child");

                FilterItem filterItem = new FilterItem();
                filterItem.setPosition(index);
                filterItem.setType(type_);
                filterItem.setName(filterName);
                filterItem.seticon(stringIcon);
                filterItem.setchildArray(jsonArray_);

                jsonObjects.add(filterItem);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObjects;
    }
}
