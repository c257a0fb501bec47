/*
 * Holds process-wide settings and fixed strings in one singleton: mutable flags and size values
 * that other code reads and writes, in-app product keys, ad unit identifiers, share package names,
 * and storage and gallery query settings. The storage paths are built from the external storage
 * root once, when the object is first accessed, so they do not follow later changes to that root.
 */
package com.example.sadiarao.filters.Utility

import android.os.Environment
import android.provider.MediaStore

object Constants {
    /**
     * These size and scale fields are shared mutable state that starts at zero, so code that reads
     * them before anything sets them gets 0.
     */
    var newHeight = 0

    var newWidth = 0
    var factorWidth = 0f

    @JvmStatic
    var showDate = true

    var factorHeight = 0f
    @JvmStatic
    var  bannerStatus=false
    const val sScrollbarAnimDuration = 300
    var oldWidth = 0
    var oldHeight = 0
    @JvmStatic
    val inAppKey = arrayListOf("lomographic_all","live_camera_filters")


    const val NONE = "none"
    const val NO = "no"
    const val YES = "yes"
    const val SAVE_DIR = "/DCIM/Lomographic"
    const val SAVE_DIR_Name = "Lomographic"
    const val REQUEST_GALLERY_IMAGE = 20202

    @JvmStatic
    var splashShow = true
    const val ROOT_ASSETS = "file:///android_asset/"

    const val OpenAdId = "YOUR_OPEN_AD_UNIT_ID"

    const val EMPTY = "empty"
    /**
     * Equals the first entry of inAppKey, so renaming one means renaming the other.
     */
    const val inAppPurchasedkey = "lomographic_all"
    /**
     * JSON text built from escaped lines, so any edit must keep the quotes, commas and braces
     * balanced or parsing it fails.
     */
    const val S3CONFIG = "{\n" +
            "  \"Version\": \"1.0\",\n" +
            "  \"CredentialsProvider\": {\n" +
            "    \"CognitoIdentity\": {\n" +
            "      \"Default\": {\n" +
            "        \"PoolId\": \"YOUR_COGNITO_IDENTITY_POOL_ID\",\n" +
            "        \"Region\": \"us-east-2\"\n" +
            "      }\n" +
            "    }\n" +
            "  },\n" +
            "  \"IdentityManager\": {\n" +
            "    \"Default\": {}\n" +
            "  },\n" +
            "  \"S3TransferUtility\": {\n" +
            "    \"Default\": {\n" +
            "      \"Bucket\": \"YOUR_S3_BUCKET_NAME\",\n" +
            "      \"Region\": \"us-east-2\"\n" +
            "    }\n" +
            "  }\n" +
            "}"
    const val shareFile = "Share File"
    @JvmStatic
    val fileProvider = "com.example.sadiarao.filters.provider"

    //Social Media Packages Name
    const val facebookAppPakName = "com.facebook.katana"
    const val instaAppPakName = "com.instagram.android"
    const val whatAppPakName = "com.whatsapp"
    const val FILE_NAME = "/DCIM/Lomographic"

    /*TESTING PURPOSE AD UNITS*/
    const val bannerAdSimple = "ca-app-pub-3940256099942544/6300978111"

    const val bannerAd1 = "YOUR_BANNER_AD_UNIT_ID_1"
    const val bannerAd2 = "YOUR_BANNER_AD_UNIT_ID_2"
    const val nativeId = "YOUR_NATIVE_AD_UNIT_ID"
    const val nativeTestId = "ca-app-pub-3940256099942544/2247696110"
    const val FREE = "free"
    const val PREMIUM = "pro"
    @JvmStatic
    var save_cameraImage = Environment.getExternalStorageDirectory().absolutePath + "/.lomograph/cameraIamge"
    val BASE_LOCAL_PATH = Environment.getExternalStorageDirectory().absolutePath + "/.lomograph/assets"

    /**
     * With a root of /storage/emulated/0 this gives /storage/emulated/0/DCIM/Lomographic, and
     * because it is a var it can be repointed at runtime.
     */
    var savePath = Environment.getExternalStorageDirectory().absolutePath + SAVE_DIR

    /**
     * Columns for a MediaStore image query that, used with URI and ORDERBY, returns rows with the
     * newest DATE_TAKEN first.
     */
    var PROJECTION = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DATE_MODIFIED)
    var URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    var ORDERBY = MediaStore.Images.Media.DATE_TAKEN + " DESC"

}
