/*
 * Gathers stateless helpers shared across the app: preference reads and writes, toasts, keyboard
 * and vibration calls, bitmap loading, scaling and blurring, storage paths and permissions,
 * network checks, analytics, and listing of saved media. Every preference helper opens the same
 * private shared-preferences file through App.instance, so a key written by saveStringPref or
 * saveBoolean is read back by getStringPref or getBooleanPref. The saved-media listers build their
 * folder from getStorageRootPath, so the path chosen there for the SDK level decides where they
 * look. The five public cache maps are process-wide mutable state, filled through the access
 * helpers and emptied together by clearCaches.
 */
package app.feature

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import app.billing.ImageItem
import base.HostActivity
import com.example.filters.App
import com.example.sadiarao.filters.Utility.GoogleBilling
import com.google.firebase.analytics.FirebaseAnalytics

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap

import kotlin.math.min
import kotlin.math.roundToInt

import org.apache.commons.io.comparator.LastModifiedFileComparator

object AppUtils {

    /**
     * Permissions the app asks for at runtime. From Q upward only CAMERA is listed, since storage
     * writes go to the app's own external files folder there; below Q WRITE_EXTERNAL_STORAGE is
     * added, matching the check in isStorageAllowed and the request in requestStoragePermission.
     */
    @JvmField
    val requiredPermissions = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.CAMERA)
    } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
        arrayOf(Manifest.permission.CAMERA)
    } else {
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * The five maps are public vars with no locking, so any caller can replace or mutate them;
     * clearCaches empties all of them at once.
     */
    @JvmField
    var intCacheOne = HashMap<Int, Int>()
    @JvmField
    var intCacheTwo = HashMap<Int, Int>()
    @JvmField
    var stringCacheOne = HashMap<String, Int>()
    @JvmField
    var stringCacheTwo = HashMap<String, Int>()
    @JvmField
    var intCacheThree = HashMap<Int, Int>()


    @JvmStatic
    fun saveBoolean(keyShare: String, value: Boolean) {
        // apply() writes asynchronously, but a read through getBooleanPref in the same process
        // sees the new value at once.
        val editor = App.instance.getSharedPreferences("Lomograph", Context.MODE_PRIVATE).edit()
        editor.putBoolean(keyShare, value)
        editor.apply()
    }

    @JvmStatic
    fun accessIntCacheThree(key: Int, read: Boolean): Int? {
        // On read, returns the stored value or null when the key is absent; on write, stores the
        // key as its own value and always returns null. So after accessIntCacheThree(7, false),
        // accessIntCacheThree(7, true) returns 7.
        if (read) {
            if (intCacheThree[key] != null) {
                return intCacheThree[key]
            }
        } else {
            intCacheThree[key] = key
        }
        return null
    }

    @JvmStatic
    fun accessIntCacheTwo(key: Int, read: Boolean): Int? {
        if (read) {
            if (intCacheTwo[key] != null) {
                return intCacheTwo[key]
            }
        } else {
            intCacheTwo[key] = key
        }
        return null
    }

    @JvmStatic
    fun saveProUser(value: String?) {
        // A null value is stored as the text "null", because saveStringPref calls toString() on
        // it.
        saveStringPref("proUser", value)
    }

    @JvmStatic
    fun alphaHexColor(value: Int, code: String): String {
        // Prefixes the colour code with a two-digit hex alpha picked from the listed steps of 5
        // between 0 and 100. Any value off that grid, such as 42 or -5, gets the same prefix as
        // 100. Example: alphaHexColor(50, "000000") returns "#80000000". The code is not checked,
        // so it must already be six hex digits with no '#'.
        when (value) {
            0 -> return "#00$code"
            5 -> return "#0D$code"
            10 -> return "#1A$code"
            15 -> return "#26$code"
            20 -> return "#33$code"
            25 -> return "#40$code"
            30 -> return "#4D$code"
            35 -> return "#59$code"
            40 -> return "#66$code"
            45 -> return "#73$code"
            50 -> return "#80$code"
            55 -> return "#8C$code"
            60 -> return "#99$code"
            65 -> return "#A6$code"
            70 -> return "#B3$code"
            75 -> return "#BF$code"
            80 -> return "#CC$code"
            85 -> return "#D9$code"
            90 -> return "#E6$code"
            95 -> return "#F2$code"
            100 -> return "#FF$code"
            else -> return "#FF$code"
        }
    }

    @JvmStatic
    fun toggleKeyboard(context: Context?) {
        if (context != null) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Toggling shows the keyboard when it is hidden and hides it when it is shown, so
            // calling this twice returns to the starting state. A null context does nothing.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }

    @JvmStatic
    fun showActivityMessage(context: Context, value: String) {
        try {
            // The context must be an Activity; any other type fails the cast, and the exception is
            // caught and printed, so no toast appears. A finishing activity is skipped to avoid
            // showing a toast for a closing screen.
            if (!(context as Activity).isFinishing) {
                context.runOnUiThread {
                    Toast.makeText(context, value, Toast.LENGTH_LONG).show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun showToast(value: String?) {
        try {
            // Uses the application instance, so it works without an activity. Errors are caught as
            // well as exceptions, and both are only logged.
            Toast.makeText(App.instance, value, Toast.LENGTH_SHORT).show()
        } catch (e: java.lang.Exception) {
            Log.d("showToast", "" + e)
        } catch (e: java.lang.Error) {
            Log.d("showToast", "" + e)
        }
    }

    @JvmStatic
    fun vibrate(context: Context) {
        // Timings of 0, 15 and 0 ms with amplitudes 0, 15 and 0 give one short, weak pulse. A
        // repeat index of -1 plays the waveform once.
        val pattern = longArrayOf(0, 15, 0)
        val amplitude = intArrayOf(0, 15, 0)
        var effectVibrator: VibrationEffect? = null

        try {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

            if (vibrator.hasVibrator()) {
                // Below O nothing vibrates; the call only logs.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    try {
                        effectVibrator = VibrationEffect.createWaveform(pattern, amplitude, -1)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    if (effectVibrator != null) {
                        vibrator.vibrate(effectVibrator)
                    }
                } else {
                    Log.d("myVibration", "no Effect")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null for a null image or for any exception or error during the blur, so callers must
     * handle null. The source image is read through tIn, and the blurred pixels are written into
     * the bitmap made by Bitmap.createBitmap(image), which is returned.
     */
    @JvmStatic
    fun blurBitmap(context: HostActivity, image: Bitmap?, radius: Float): Bitmap? {
        if (image == null) {
            return null
        }
        var result: Bitmap? = null
        try {
            val input = Bitmap.createBitmap(image)
            val rs = RenderScript.create(context)

            // Alloc for Reading and Writing
            val tIn = Allocation.createFromBitmap(
                rs,
                image,
                Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT
            )
            val tOut = Allocation.createFromBitmap(
                rs,
                input,
                Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT
            )

            val theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            theIntrinsic.setRadius(radius)
            theIntrinsic.setInput(tIn)
            theIntrinsic.forEach(tOut)
            // Copying back must happen before tOut is destroyed. The RenderScript objects are then
            // released in reverse order of creation, with the context last.
            tOut.copyTo(input)
            tIn.destroy()
            tOut.destroy()
            theIntrinsic.destroy()
            rs.destroy()
            result = input
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        }
        return result
    }

    @JvmStatic
    fun collectGarbage() {
        try {
            // Both calls only request a collection; the runtime may ignore them.
            System.gc()
            Runtime.getRuntime().gc()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun clearCaches() {
        intCacheOne.clear()
        intCacheTwo.clear()
        stringCacheOne.clear()
        stringCacheTwo.clear()
        intCacheThree.clear()
    }

    @JvmStatic
    fun randomDate(): String {
        // Rounding the random products gives day 1–28, month 1–12 and year 1900–2021, with no zero
        // padding, so a result looks like "5/3/1987". Because of rounding, the values at each end
        // of a range come up about half as often as the rest.
        val day = (Math.random() * 27).roundToInt() + 1
        val month = (Math.random() * 11).roundToInt() + 1
        val year = (Math.random() * 121).roundToInt() + 1900
        return day.toString() + "/" + month.toString() + "/" + year.toString()
    }

    @JvmStatic
    fun loadBitmapFile(file: File?): Bitmap? {
        // The file must not be null; a path that does not exist returns null before decoding.
        // decodeFile may also return null for content it cannot decode.
        if (!fileExists(file!!.absolutePath)) {
            return null
        }

        var bitmap: Bitmap? = null
        try {
            bitmap = BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options())
        } catch (ex: Exception) {
            bitmap = null
        }
        return bitmap
    }

    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Int {
        val density = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel. Example: 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.0, so 28 px.
        return (dp * density + 0.5f).toInt()
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    @JvmStatic
    fun fileExists(path: String?): Boolean {
        // A null path counts as missing rather than throwing.
        return if (path != null) File(path).exists() else false
    }

    @JvmStatic
    fun loadBitmapFromUri(uri: Uri): Bitmap? {
        try {
            // The stream is closed by use(). Every failure, including out-of-memory, requests a
            // garbage collection and falls through to return null; a null stream also returns
            // null.
            val inputStream = App.instance.contentResolver.openInputStream(uri)
            if (inputStream != null) {
                Log.d("myInputStream", "Utils inputStream is not null")
                return inputStream.use { BitmapFactory.decodeStream(it) }
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            collectGarbage()
        } catch (e: Exception) {
            e.printStackTrace()
            collectGarbage()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            collectGarbage()
        } catch (e: Error) {
            e.printStackTrace()
            collectGarbage()
        }
        return null
    }

    @JvmStatic
    fun loadBitmapFromPath(path: String): Bitmap? {
        var bitmap: Bitmap? = null

        try {
            val myFile = File(path)
            val bmOptions: BitmapFactory.Options = BitmapFactory.Options()
            // ARGB_8888 keeps full colour and alpha at 4 bytes per pixel. A missing file makes
            // inputStream() throw, which is caught, so the result is null.
            bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
            bitmap = myFile.inputStream().use {
                BitmapFactory.decodeStream(
                    it,
                    null,
                    bmOptions
                )
            }
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return bitmap
    }

    @JvmStatic
    fun getAiCredits(): Int {
        val settings = App.instance.getSharedPreferences(
            "Lomograph",
            Context.MODE_PRIVATE
        )
        // Returns 5 credits when nothing has been stored under "aiCredits" yet.
        return settings.getInt("aiCredits", 5)
    }

    @JvmStatic
    fun getExternalFolderPath(context: Context): String {
        // If getExternalFilesDir returns null, the safe call yields null and toString() turns it
        // into the text "null", not an empty path.
        return context.getExternalFilesDir(".lomograph")?.absolutePath.toString()
    }

    @JvmStatic
    fun getStorageRootPath(context: Context): String {
        var path: String? = null
        // From Q the app-specific external folder is used, which needs no storage permission.
        // Below Q a hidden folder under the shared storage root is used, which needs
        // WRITE_EXTERNAL_STORAGE. A null from the Q branch becomes the text "null".
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            path = context.getExternalFilesDir(".lomograph")?.absolutePath
        } else {
            path = Environment.getExternalStorageDirectory()
                .absolutePath + "/.lomograph"
        }
        return path.toString()
    }

    @JvmStatic
    fun getStringPref(key: String?): String {
        val settings = App.instance.getSharedPreferences(
            "Lomograph",
            Context.MODE_PRIVATE
        )
        // A missing key returns the text "0", so callers cannot tell an unset key from a stored
        // "0".
        val value = settings.getString(key, "0")
        return value.toString()
    }

    @JvmStatic
    fun getBooleanPref(keyShare: String): Boolean {
        val settings = App.instance.getSharedPreferences("Lomograph", Context.MODE_PRIVATE)
        // An unset key reads as true, so flags default to on until saveBoolean stores false.
        return settings.getBoolean(keyShare, true)
    }

    @JvmStatic
    fun hideKeyboardFromView(view: View) {
        val imm =
            App.instance.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the application instance, so only the view's window token ties this to a screen.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @SuppressLint("MissingPermission")
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val cm =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From M, the active network must report Wi-Fi, cellular, Ethernet or Bluetooth transport;
        // a VPN-only or missing network returns false. Having a transport does not prove the
        // internet is reachable. Before M the older connected flag is used.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            val n = cm.activeNetwork ?: return false
            val nc = cm.getNetworkCapabilities(n) ?: return false
            (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || nc.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR
            ) || nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || nc.hasTransport(
                NetworkCapabilities.TRANSPORT_BLUETOOTH
            ))
        } else {
            val nwInfo = cm.activeNetworkInfo ?: return false
            nwInfo.isConnected
        }
    }

    /**
     * Whether the billing connection reports one of the app's in-app products as bought. Only
     * what the billing client reported counts, so with no store this is false.
     */
    @JvmStatic
    fun isPurchased(billing: GoogleBilling): Boolean {
        return billing.isPurchasedAny(AppConfig.oneTimePurchaseIds)
    }

    @JvmStatic
    fun isStorageAllowed(context: Context): Boolean {
        var isAllowed = true
        // Below Q the answer is the runtime WRITE_EXTERNAL_STORAGE grant. From Q it is always
        // true, because getStorageRootPath then points at the app's own folder.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            Log.d("testing_tag", "isReadStorageAllowed: if is running")
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                //If permission is not granted returning false
                isAllowed = false
            }

            return isAllowed
        } else {
            Log.d("testing_tag", "isReadStorageAllowed: else is running")
            return true
        }
    }

    @JvmStatic
    fun readAssetJson(context: Context, file: String?): String? {
        var json: String? = null
        try {
            // ".json" is appended to the name, so pass "config" for config.json. The buffer is
            // sized from available() and filled by one read. Any IOException, including a missing
            // asset, returns null.
            val input: InputStream = context.assets.open("$file.json")
            val size = input.available()
            val buffer = ByteArray(size)
            input.read(buffer)
            input.close()
            json = String(buffer, StandardCharsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }

        return json
    }

    @JvmStatic
    fun readFileText(fileName: String): String? {
        var text: String? = null
        try {
            // The same single-read approach as readAssetJson, on an absolute or working-directory
            // path. A missing file throws FileNotFoundException, an IOException, so the result is
            // null.
            val fis: InputStream = FileInputStream(File(fileName))
            val size = fis.available()
            val buffer = ByteArray(size)
            fis.read(buffer)
            fis.close()
            text = String(buffer, StandardCharsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }

        return text
    }

    @JvmStatic
    fun logAnalyticsEvent(
        context: Context?,
        event_name: String
    ) {
        // Events are sent only when isNetworkAvailable is true; offline events are dropped, not
        // queued. The bundle is always empty, so events carry no parameters.
        if (context != null) {
            if (isNetworkAvailable(context) == true) {

                try {
                    val firebaseAnalytics =
                        FirebaseAnalytics.getInstance(
                            context
                        )

                    val param = Bundle()

                    firebaseAnalytics.logEvent("" + event_name, param)


                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    @JvmStatic
    fun listJpgFiles(context: Context): ArrayList<ImageItem>? {
        var imgList = ArrayList<ImageItem>()
        // Looks in the saveData subfolder of getStorageRootPath, so the folder changes with the
        // SDK level as chosen there.
        val pathName = getStorageRootPath(context) + "/saveData"

        val f_lomo = File(pathName)

        if (f_lomo.isDirectory) {
            Log.d("myRootPath", "Path is found")

            val file = try {
                f_lomo.listFiles()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (file != null) {
                // LASTMODIFIED_COMPARATOR sorts in ascending order, so the oldest file comes first
                // in the result.
                Arrays.sort(file, LastModifiedFileComparator.LASTMODIFIED_COMPARATOR)

                Log.d("myRootPath", "Lomo Data is  found")
                for (i in file.iterator()) {
                    // Only names ending in lowercase ".jpg" count as images. Every other entry,
                    // including subfolders and ".JPG" files, is skipped here and picked up by
                    // listVideoFiles.
                    if (i.getAbsoluteFile().toString().endsWith(".jpg")) {
                        imgList.add(ImageItem(i.toString()))
                        Log.d("myRootPath", imgList.size.toString())
                    } else {
                        Log.d("myRootPath", "videos file found")
                    }
                }
            } else {
                Log.d("myRootPath", "Lomo Data not found")
            }
        } else {
            Log.d("myRootPath", "Path is not  found")
        }

        // An empty result returns null rather than an empty list, so callers must check for null.
        if (imgList.isEmpty()) {
            return null
        } else {
            return imgList
        }
    }
    /**
     * Mirrors listJpgFiles with the filter inverted: every entry not ending in ".jpg" is kept,
     * oldest first. It returns null when nothing matches or the folder is missing.
     */
    @JvmStatic
    fun listVideoFiles(context: Context): ArrayList<ImageItem>? {

        var imgList = ArrayList<ImageItem>()
        val pathName = getStorageRootPath(context) + "/saveData"

        val f_lomo = File(pathName)

        if (f_lomo.isDirectory) {
            Log.d("myRootPath", "Path is found")

            val file = try {
                f_lomo.listFiles()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            if (file != null) {
                Arrays.sort(file, LastModifiedFileComparator.LASTMODIFIED_COMPARATOR)

                Log.d("myRootPath", "Lomo Data is  found")
                for (i in file.iterator()) {
                    if (i.getAbsoluteFile().toString().endsWith(".jpg")) {
                        Log.d("myRootPath", "image file found")
                    } else {
                        imgList.add(ImageItem(i.toString()))
                        Log.d("myRootPath", "videos file found")
                    }
                }
            } else {
                Log.d("myRootPath", "Lomo Data not found")
            }
        } else {
            Log.d("myRootPath", "Path is not  found")
        }

        if (imgList.isEmpty()) {
            return null
        } else {
            return imgList
        }
    }

    @JvmStatic
    fun requestStoragePermission(activity: Activity) {
        // Only asks below Q, in line with isStorageAllowed. The answer arrives in the activity's
        // permission result callback with request code 11, which the handler must match.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(activity,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                11
            )
        }
    }

    @JvmStatic
    fun scaleBitmapToMax(bitmap: Bitmap?, maxSize: Float): Bitmap? {
        if (bitmap != null) {
            Log.d("myBitmapVal",
                bitmap.width.toString() + " -- " + bitmap.height
            )

            // Only a bitmap larger than maxSize on either side is scaled, keeping its aspect
            // ratio. Example: 4000×3000 with maxSize 1000 gives scale min(0.25, 0.333) = 0.25, so
            // 1000×750. A bitmap already within the limit is returned unchanged, and null returns
            // null.
            if (bitmap.width > maxSize || bitmap.height > maxSize) {
                val scale = min(
                    maxSize / (bitmap.width.toFloat()),
                    maxSize / (bitmap.height.toFloat())
                )

                return Bitmap.createScaledBitmap(
                    bitmap,
                    Math.round((bitmap.width.toFloat()) * scale),
                    Math.round((bitmap.height.toFloat()) * scale),
                    true
                )
            }
        } else {
            return null
        }
        return bitmap
    }

    @JvmStatic
    fun accessIntCacheOne(key: Int, read: Boolean): Int? {
        // Same read/write contract as accessIntCacheThree, on intCacheOne: a write stores the key
        // as its own value and returns null.
        if (read) {
            if (intCacheOne[key] != null) {
                return intCacheOne[key]
            }
        } else {
            intCacheOne[key] = key
        }
        return null
    }

    @JvmStatic
    fun saveStringPref(key: String?, value: String?) {
        val editor = App.instance.getSharedPreferences(
            "Lomograph",
            Context.MODE_PRIVATE
        ).edit()
        // toString() turns a null value into the stored text "null", so a later getStringPref
        // returns "null", not the default "0".
        editor.putString(key, value.toString())
        editor.apply()
    }
}
