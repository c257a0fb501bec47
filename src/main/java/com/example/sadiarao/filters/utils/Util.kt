/*
 * Util is a singleton of helpers for storing, loading and preparing images, plus small UI,
 * network, analytics and preference utilities. Saving runs saveContentResolverUri to
 * getOrientation to saveImage, which writes a rotated JPEG through createImageFile into the
 * saveData folder under getRootPath. The two readLocalLomoGallery methods read that same folder
 * back as Image lists. Decoding goes through getBitmap, getBitmapOrg or getBitmapFromPath, and two
 * resize helpers cap the size. resizeBitmap also writes the original size into Constants.oldWidth
 * and oldHeight, which is state shared with other code.
 */
package com.example.sadiarao.filters.utils

import android.app.Activity
import android.content.Context
import android.content.ContentValues
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import com.example.sadiarao.filters.Adapters.Image
import com.example.sadiarao.filters.Utility.Constants
import com.google.firebase.analytics.FirebaseAnalytics

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.Objects
import java.util.Random

import kotlin.math.roundToInt

import org.apache.commons.io.comparator.LastModifiedFileComparator

object Util {

    /**
     * This mutable absolute path under the shared DCIM folder is computed once, when the object is
     * first initialised, not on each use.
     */
    var savePath =
        Environment.getExternalStorageDirectory().absolutePath + "/DCIM/SaveFilter"

    /**
     * On API 29 and later the root is the app-specific external folder .lomograph; before that it
     * is .lomograph at the top of shared external storage. The save and read helpers both append
     * saveData to it, so changing it moves where images are written and looked up.
     */
    @JvmStatic
    fun getRootPath(context: Context): String {
        var rootPath: String? = null
        rootPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.getExternalFilesDir(".lomograph")?.absolutePath
        } else {
            Environment.getExternalStorageDirectory().absolutePath + "/.lomograph"
        }
        return rootPath.toString()
    }

    /**
     * Queries only the ORIENTATION column for the uri and returns the stored rotation in degrees,
     * for example 90.
     */
    fun getOrientation(context: Context, shareUri: Uri): Int {
        var result = -1
        val cols = arrayOf(MediaStore.Images.ImageColumns.ORIENTATION)
        val cursor = context.contentResolver.query(
            shareUri, cols, null, null, null
        )
        // The cursor is always closed; with no row the result stays -1.
        if (null != cursor && cursor.moveToFirst()) {
            val columnCount = cursor.columnCount
            if (columnCount > 0) {
                val idOrientation = cursor.getColumnIndex(cols[0])
                result = cursor.getInt(idOrientation)
            }
        }
        cursor?.close()
        return result
    }

    @JvmStatic
    fun readLocalLomoGalleryImage(context: Context): ArrayList<Image>? {
        val imagesList: ArrayList<Image> = ArrayList()
        val file = File(
            (getRootPath(context) + "/saveData")
        )
        // A missing saveData folder, or a path that is not a directory, yields null rather than an
        // empty list.
        if (file.isDirectory) {
            Log.e("myRootPath", "Path is found")
            val listFile = file.listFiles()
            if (listFile == null) {
                Log.e(
                    "myRootPath",
                    "Lomo Data not found"
                )
            } else {
                // The list is sorted newest first, so index 0 is the most recently modified file.
                Arrays.sort(
                    listFile,
                    LastModifiedFileComparator.LASTMODIFIED_REVERSE
                )
                Log.e(
                    "myRootPath",
                    "Lomo Data is  found"
                )
                for (i in listFile.indices) {
                    // The match is a substring test on the whole path, so any path containing .jpg
                    // counts as an image.
                    if (listFile[i].absoluteFile
                            .toString().contains(".jpg")
                    ) {
                        imagesList.add(Image(listFile[i].toString()))
                        Log.e(
                            "myRootPath",
                            "" + imagesList.size
                        )
                    } else {
                        Log.e("myRootPath", "videos file found")
                    }
                }
            }
        } else {
            Log.e("myRootPath", "Path is not  found")
        }
        // An empty result is reported as null, so callers must handle null.
        return if (imagesList.isNotEmpty()) {
            imagesList
        } else {
            null
        }
    }

    @JvmStatic
    fun readLocalLomoGalleryVideos(context: Context): ArrayList<Image>? {
        val imagesList: ArrayList<Image> = ArrayList()
        val file = File(
            (getRootPath(context) + "/saveData")
        )
        if (file.isDirectory) {
            Log.e("myRootPath", "Path is found")
            val listFile = file.listFiles()
            if (listFile == null) {
                Log.e(
                    "myRootPath",
                    "Lomo Data not found"
                )
            } else {
                Arrays.sort(
                    listFile,
                    LastModifiedFileComparator.LASTMODIFIED_REVERSE
                )
                Log.e(
                    "myRootPath",
                    "Lomo Data is  found"
                )
                for (i in listFile.indices) {
                    if (listFile[i].absoluteFile
                            .toString().contains(".jpg")
                    ) {
                        Log.e("myRootPath", "image file found")
                    } else {
                        imagesList.add(Image(listFile[i].toString()))
                        Log.e("myRootPath", "videos file found")
                    }
                }
            }
        } else {
            Log.e("myRootPath", "Path is not  found")
        }
        return if (imagesList.isNotEmpty()) {
            imagesList
        } else {
            null
        }
    }
    /**
     * Looks up the source uri's orientation first so that the saved JPEG is upright. A uri with no
     * orientation row gives -1, and the bitmap is then saved without rotation.
     */
    fun saveContentResolverUri(context: Context, uri: Uri, image: Bitmap): String? {
        val orientation = getOrientation(context, uri)
        return saveImage(context, image, orientation)
    }
    /**
     * Writes a new uniquely named JPEG under the root's saveData folder and returns its absolute
     * path. It returns null when opening the file throws FileNotFoundException; other IOExceptions
     * from createImageFile reach the caller.
     */
    fun saveImage(context: Context, finalBitmap: Bitmap, orientation: Int): String? {
        try {
            val imageFile = createImageFile(context)
            val fos = BufferedOutputStream(FileOutputStream(imageFile))
            var portraitBitmap = finalBitmap
            // Rotation is skipped for -1 and 0. Any other value rotates the bitmap, and
            // createBitmap places the result back in bounds, so 90 turns a 400x300 bitmap into
            // 300x400.
            if (!(orientation == -1 || orientation == 0)) {
                val matrix = Matrix()
                matrix.postRotate(orientation.toFloat())
                portraitBitmap = Bitmap.createBitmap(
                    finalBitmap,
                    0,
                    0,
                    finalBitmap.width,
                    finalBitmap.height,
                    matrix,
                    true
                )
            }
            // The JPEG is written at quality 80. The stream is closed before the path is returned,
            // so the data is flushed to the file first.
            portraitBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
            fos.close()
            return imageFile.toString();
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Inserts a MediaStore row in the shared Pictures collection, named by getNewFileName, and
     * writes the JPEG through the content resolver. It returns the content uri as a string, not a
     * file path. requireNonNull throws if the insert returns null.
     */
    @Throws(FileNotFoundException::class)
    fun creatNewImageFile(context: Context, finalBitmap: Bitmap, orientation: Int): String? {
        val path: String =
            File(getRootPath(context), "saveData").toString()
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, getNewFileName())
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        val insertedUri = context.contentResolver.insert(
            MediaStore.Images.Media.getContentUri("external"),
            values
        )
        val fos = context.contentResolver.openOutputStream(
            Objects.requireNonNull<Uri>(
                insertedUri
            )
        ) as FileOutputStream
        var portraitBitmap = finalBitmap
        // This uses the same rotation rule as saveImage.
        if (!(orientation == -1 || orientation == 0)) {
            val matrix = Matrix()
            matrix.postRotate(orientation.toFloat())
            portraitBitmap = Bitmap.createBitmap(
                finalBitmap,
                0,
                0,
                finalBitmap.width,
                finalBitmap.height,
                matrix,
                true
            )
        }
        portraitBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
        fos.close()
        return insertedUri.toString();
    }


    /**
     * Returns the path of the app-specific external cache folder; nothing is created here.
     */
    fun getImageDirectoryPath(context: Context): String {
        return context.externalCacheDir.toString()
    }


    /**
     * The name is built from a millisecond timestamp, so 12345 gives JPEG_12345_.jpg. Two calls in
     * the same millisecond give the same name.
     */
    fun getNewFileName(): String {
        val timeStamp: String = System.currentTimeMillis().toString()
        return "JPEG_" + timeStamp + "_" + ".jpg"
    }

    @Throws(IOException::class)
    fun createImageFile(context: Context): File {
        val timeStamp: String = System.currentTimeMillis().toString()
        // mkdirs does nothing when saveData already exists.
        val storageDir: File = File(getRootPath(context), "saveData").also { it.mkdirs() }
        // createTempFile inserts random digits between the prefix and the suffix and creates the
        // empty file, so names stay unique even within one millisecond.
        return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir)
    }

    /**
     * Renders a view into a new ARGB_8888 bitmap of the given size. EXACTLY measure specs and a
     * layout at the origin force the view to exactly widthBitmap by heightBitmap. That lets it be
     * drawn even when it is not attached to a window, and layout must follow measure so that
     * children get positions.
     */
    fun createBitmapFromLayout(
        view: View,
        widthBitmap: Int,
        heightBitmap: Int
    ): Bitmap {
        val bitmap = Bitmap.createBitmap(
            widthBitmap, heightBitmap, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        view.measure(
            View.MeasureSpec.makeMeasureSpec(widthBitmap, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(heightBitmap, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, widthBitmap, heightBitmap)
        view.draw(canvas)
        return bitmap
    }

    fun getAppSpecificAlbumStorageDir(context: Context, albumName: String, subAlbumName: String) : File {
        val file: File = File(context.getExternalFilesDir(albumName), subAlbumName)
        // mkdirs also returns false when the folder already exists, so this log can fire for an
        // existing folder. The File is returned either way.
        if (!file.mkdirs()) {
            Log.e("fssfsf", "Directory not created")
        }
        return file
    }

    /**
     * The context must be an Activity; any other context throws ClassCastException, which is
     * caught and printed, and no toast appears. runOnUiThread allows calls from worker threads,
     * and activities that are finishing are skipped.
     */
    @JvmStatic
    fun showToast(c: Context, message: String) {
        try {
            val activity = c as Activity
            if (!activity.isFinishing) activity.runOnUiThread {
                Toast.makeText(activity.applicationContext, message, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Converts dp to pixels using the display density and truncates toward zero; 10 dp at density
     * 2.625 is 26.25 and returns 26.
     */
    @JvmStatic
    fun dpToPx(context: Context, value: Int): Int {
        val r = context.resources
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            value.toFloat(), r.displayMetrics
        ).toInt()
    }

    @JvmStatic
    fun logGeneralEvent(context: Context?, event_name: String) {
        if (context != null && isNetworkAvailable(context)) {
            try {
                val mFirebaseAnalytics: FirebaseAnalytics =
                    FirebaseAnalytics.getInstance(context)
                val bundle = Bundle()
                mFirebaseAnalytics.logEvent(event_name.toString() + "", bundle)
            } catch (e: Exception) {
            }
        }
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    /**
     * Uses the NetworkInfo API and returns true when there is an active network that reports
     * itself connected.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val conMgr =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = conMgr.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }

    /**
     * On API 23 and later it checks the active network's transports: Wi-Fi, cellular, Ethernet or
     * Bluetooth return true, and any other transport returns false. Older versions fall back to
     * the NetworkInfo connected flag.
     */
    fun isNetworkAvailableNew(context: Context): Boolean {
        val conMgr =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = conMgr.activeNetwork
            if (network != null) {
                val nc =
                    conMgr.getNetworkCapabilities(network)
                if (nc != null
                    && (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                            || nc.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
                ) {
                    return true
                }
            }
        } else {
            val activeNetwork = conMgr.activeNetworkInfo
            if (activeNetwork != null) {
                return activeNetwork.isConnected
            }
        }
        return false
    }

    /**
     * Builds a multi-line report. For brand B, model M, API 30 and country PK, the lines are the
     * application version, Brand: B (M), Android API: 30 and Country: PK. The version line is left
     * out when the package lookup fails, and the country line when the locale has no country.
     */
    fun getDeviceInfo(context: Context): String {
        val versionCode: Int = Build.VERSION.SDK_INT
        val model: String = Build.MODEL
        val manufacturer: String = Build.BRAND

        var country: String = ""
        // API 24 and later read the first locale in the configuration's list; earlier versions
        // read the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            country = context.getResources().getConfiguration().getLocales().get(0).getCountry()
        } else {
            country = context.getResources().getConfiguration().locale.country
        }
        var versionName = ""
        try {
            versionName =
                "Application Version: " + context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0)
                    .versionName.toString() + "\n"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val sb = "Brand: $manufacturer ($model)\nAndroid API: $versionCode"
        var arr: String = "$versionName$sb"
        if (country.length > 0) {
            arr = "$arr\nCountry: $country"
        }
        return arr
    }

    @JvmStatic
    fun resizeBitmap(bitmap: Bitmap?): Bitmap? {
        if (bitmap != null) {
            try {
                val width = bitmap.width.toFloat()
                val height = bitmap.height.toFloat()
                Constants.oldWidth = width.toInt()
                Constants.oldHeight = height.toInt()
                // Either side over 1920 triggers scaling to fit within 1080x1920 keeping the
                // aspect ratio, e.g. 4000x3000 becomes 1080x810.
                if (height > 1920 || width > 1920) {
                    // scale to fit within 1080x1920 keeping the aspect ratio
                    val scale = minOf(1080f / width, 1920f / height)
                    return Bitmap.createScaledBitmap(
                        bitmap,
                        Math.round(width * scale),
                        Math.round(height * scale),
                        true
                    )
                }
                // A bitmap within 1920 on both sides is returned as the same instance, not a copy.
                return bitmap
            } catch (e: NullPointerException) {
                return null
            } catch (e: IllegalStateException) {
                return null
            } catch (e: IllegalArgumentException) {
                return null
            }
        }
        return null
    }

    /**
     * Decodes with default options. A null path gives null, and any Exception or Error thrown
     * while decoding, such as OutOfMemoryError, also gives null. decodeFile itself returns null
     * for a file that cannot be decoded.
     */
    fun getBitmapFromPath(path: String?): Bitmap? {
        var bitmap: Bitmap? = null
        return try {
            if (path != null) {
                val f = File(path)
                val options = BitmapFactory.Options()
                bitmap = BitmapFactory.decodeFile(f.absolutePath, options)
            }
            bitmap
        } catch (e: Exception) {
            null
        } catch (e: Error) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun getBitmapOrg(path: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val f = File(path)
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            bitmap = FileInputStream(f).use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    @JvmStatic
    fun getBitmap(path: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val f = File(path)
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            bitmap = FileInputStream(f).use { BitmapFactory.decodeStream(it, null, options) }
            bitmap = resizeBitmap2(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }


    @JvmStatic
    fun resizeBitmap2(bitmap: Bitmap?): Bitmap? {
        if (bitmap != null) {
            try {
                val width = bitmap.width.toFloat()
                val height = bitmap.height.toFloat()
                // Either side over 2000 triggers scaling the longer side to 2000, e.g. 3000x2000
                // becomes 2000x1333 (1333.33 rounded).
                if (height > 2000 || width > 2000) {
                    // scale the longer side to 2000 keeping the aspect ratio
                    val scale = 2000f / maxOf(width, height)
                    return Bitmap.createScaledBitmap(
                        bitmap,
                        Math.round(width * scale),
                        Math.round(height * scale),
                        true
                    )
                }
                return bitmap
            } catch (e: NullPointerException) {
                return null
            } catch (e: IllegalStateException) {
                return null
            } catch (e: IllegalArgumentException) {
                return null
            }
        }
        return null
    }

    /**
     * Returns true only for a non-null path whose file or directory exists.
     */
    fun fileChecker(path: String?): Boolean {
        if (path != null) {
            val file = File(path)
            return file.exists()
        }
        return false
    }

    @JvmStatic
    fun setSharedPreferences(activity: Activity, keyShare: String, values: String) {
        // Obtain the shared Preferences for that package
        val mySharedPreferences =
            activity.getSharedPreferences("LomographShare", Context.MODE_PRIVATE)
        // We need an editor object to make changes
        val edit = mySharedPreferences.edit()
        // Set/Save your preferences
        edit.putString(keyShare, values)
        edit.apply()
        edit.commit()
    }

    @JvmStatic
    fun getSharedPreferences(activity: Activity, keyShare: String): String {
        val mySharedPreferences =
            activity.getSharedPreferences("LomographShare", Context.MODE_PRIVATE)
        return mySharedPreferences.getString(keyShare, "0").toString()
    }

    /**
     * The day is capped at 28 so every month gives a valid date. There is no zero padding: day 5,
     * month 11 and year Y give 5/11/Y.
     */
    fun createRandomDate(startYear: Int, endYear: Int): String {

        val day = createRandomIntBetween(1, 28).toString()
        val month = createRandomIntBetween(1, 12).toString()
        val year = createRandomIntBetween(startYear, endYear).toString()
        return "$day/$month/$year"

    }

    // helper function for createRandomDate()
    fun createRandomIntBetween(start: Int, end: Int): Int {
        // The product is rounded, not truncated, so both start and end can be returned. For 1 and
        // 28, Math.random() times 27 lies in 0 to just under 27, rounds to 0..27, and gives 1..28.
        return start + (Math.random() * (end - start)).roundToInt()
    }


    // create a random color
    fun generateRandomColor(): Int {
        // Alpha is fixed at 255, so every color is opaque. Each channel is drawn from 0..255 using
        // a new Random on every call.
        val mRandom = Random()
        return Color.argb(255, mRandom.nextInt(256), mRandom.nextInt(256), mRandom.nextInt(256))
    }

    /**
     * Performs the same conversion as the Int overload with the arguments swapped, and accepts
     * fractional dp; 1.5 dp at density 2 gives 3.
     */
    fun dpToPx(dp: Float, context: Context): Int {
        val r = context.resources
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            r.displayMetrics
        ).toInt()
    }

    /**
     * Prepends # and a two-hex-digit alpha prefix to colorCode, chosen by colorAlpha in steps of 5
     * from 0 to 100. Any other value, such as 12 or 150, falls to else and gets the FF prefix, the
     * same as 100. colorCode is appended as given, without checks.
     */
    fun settColorAlpha(colorCode: String, colorAlpha: Int): String {
        var returnColorCode = ""
        returnColorCode = when (colorAlpha) {
            0 -> {
                "#00$colorCode"
            }
            5 -> {
                "#0D$colorCode"
            }
            10 -> {
                "#1A$colorCode"
            }
            15 -> {
                "#26$colorCode"
            }
            20 -> {
                "#33$colorCode"
            }
            25 -> {
                "#40$colorCode"
            }
            30 -> {
                "#4D$colorCode"
            }
            35 -> {
                "#59$colorCode"
            }
            40 -> {
                "#66$colorCode"
            }
            45 -> {
                "#73$colorCode"
            }
            50 -> {
                "#80$colorCode"
            }
            55 -> {
                "#8C$colorCode"
            }
            60 -> {
                "#99$colorCode"
            }
            65 -> {
                "#A6$colorCode"
            }
            70 -> {
                "#B3$colorCode"
            }
            75 -> {
                "#BF$colorCode"
            }
            80 -> {
                "#CC$colorCode"
            }
            85 -> {
                "#D9$colorCode"
            }
            90 -> {
                "#E6$colorCode"
            }
            95 -> {
                "#F2$colorCode"
            }
            100 -> {
                "#FF$colorCode"
            }
            else -> {
                "#FF$colorCode"
            }
        }

        return returnColorCode
    }

}
