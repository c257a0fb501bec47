package com.example.sadiarao.filters.activities

import adapters.EffectItemListener
import adapters.FilterItemListener
import adapters.FilterListener
import adapters.SliderListener
import adapters.TabListener
import adapters.ToolListener
import ads.InterstitialAdManager
import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager
import m4.ScreenCallback
import com.example.sadiarao.filters.Models.NewColorFilter
import com.example.sadiarao.filters.Models.NewDataModelJson
import com.example.sadiarao.filters.Models.NewDuotone
import com.example.sadiarao.filters.Models.NewFilterDataModel
import com.example.sadiarao.filters.Models.NewFilterModel
import com.example.sadiarao.filters.Utility.RulerView
import com.example.sadiarao.filters.customSticker.NewImageStickerView
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.lomographic.vintage.camera.filters.R
import dialogs.LoadingDialog
import helpers.AdHelper
import listeners.CropListener
import listeners.ImageEditCallback
import listeners.OnPermissionGrantedListener
import listeners.OnPermissionPermanentlyDeniedListener
import org.json.JSONArray
import processing.ImageProcessor
import app.feature.AppUtils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

class NewEditingScreen : f.a_2(), FilterListener.Callback, SliderListener.Callback,
    FilterItemListener.Callback, EffectItemListener.Callback, ToolListener.Callback,
    TabListener.Callback, ScreenCallback, AdHelper.AdListener, NewImageStickerView.StickerListener,
    ImageEditCallback, OnPermissionPermanentlyDeniedListener, OnPermissionGrantedListener, CropListener,
    InterstitialAdManager.ClickListener, InterstitialAdManager.LoadListener, InterstitialAdManager.ImpressionListener
{
    private var activeToolIndex = 0

    private lateinit var imageProcessor: ImageProcessor
    private lateinit var currentFilterName: String

    var filterApplied: Boolean = false
    private var isAdsEnabled: Boolean = false
    private lateinit var mainHandler: Handler

    var adLayout: FrameLayout? = null
    var adLayout2: FrameLayout? = null
    private var adViewContainer2: FrameLayout? = null
    var adFrame: FrameLayout? = null
    private lateinit var clickListener: View.OnClickListener


    private lateinit var vignetteLabel: TextView
    private lateinit var contrastLabel: TextView
    private lateinit var blurLabel: TextView
    private lateinit var brightnessLabel: TextView
    private lateinit var warmLabel: TextView

    private lateinit var logoImage: ImageView
    private lateinit var vignetteImage: ImageView
    private lateinit var contrastImage: ImageView
    private lateinit var blurImage: ImageView
    private lateinit var brightnessIcon: ImageView
    private lateinit var warmImage: ImageView


    private lateinit var brightnessRoot: ConstraintLayout
    private lateinit var blurRoot: ConstraintLayout
    private lateinit var vignetteRoot: ConstraintLayout
    private lateinit var contrastRoot: ConstraintLayout
    private lateinit var warmRoot: ConstraintLayout
    lateinit var progressRoot: ConstraintLayout
    lateinit var saveRoot: ConstraintLayout
    private lateinit var stickerOpacityRoot: View
    private lateinit var saveRootContainer: View

    private lateinit var rulerView: RulerView
    private lateinit var mainRoot: ConstraintLayout
    lateinit var currentSticker: View
    lateinit var overlayView: View
    lateinit var previewImage: ImageView
    private lateinit var dateView: TextView

    private lateinit var importEmojie: TextView

    lateinit var dataModelJsonList: ArrayList<NewDataModelJson>
    lateinit var filterDataList: ArrayList<NewFilterDataModel>
    lateinit var effectDataModels: ArrayList<NewFilterDataModel>

    private lateinit var filterModels: ArrayList<NewFilterModel>
    lateinit var duotoneList: ArrayList<NewDuotone>

    lateinit var colorFilters: ArrayList<NewColorFilter>

    private var brightnessValue = 50
    private var brightnessOffset = 0
    private var contrastValue = 50
    private var blurValue = 1

    private var brightnessValue2 = 0
    private var vignetteValue = 0

    private var blurAmount = 0f


    private lateinit var opacityBar: SeekBar

    private lateinit var billingProcessor: AdHelper

    private lateinit var filterListener: OnPermissionGrantedListener


    private lateinit var adManager: LoadingDialog

    lateinit var emojiPicker: LoadingDialog
    var stickerView: NewImageStickerView? = null

    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>


    fun loadAssetJson() {
        // The thread name is logged because adapter updates below are posted through mainHandler
        // rather than made on the calling thread.
        Log.e("myJsonReadThread", Thread.currentThread().name)

        try {
            // Each file has its own try, so a bad file leaves its list cleared or partly filled
            // while the other files still load.
            var jsonData = JSONArray(readAssetFile("new_assets.json"))
            dataModelJsonList.clear()
            repeat(jsonData.length()){
                var data = Gson().fromJson<NewDataModelJson>(jsonData.get(it).toString(), NewDataModelJson::class.java)
                dataModelJsonList.addAll(listOf(data))
            }
        }catch (e: Exception){

            e.printStackTrace()
        }


        try {
            var jsonData1 = JSONArray(readAssetFile("color_filter.json"))
            filterModels.clear()
            repeat(jsonData1.length()){
                var data = Gson().fromJson<NewFilterModel>(jsonData1.get(it).toString(), NewFilterModel::class.java)
                filterModels.addAll(listOf(data))
            }
        }catch (e: Exception){

            e.printStackTrace()
        }


        try {
            var jsonData2 = JSONArray(readAssetFile("duotone.json"))
            duotoneList.clear()
            repeat(jsonData2.length()){
                var data = Gson().fromJson<NewDuotone>(jsonData2.get(it).toString(), NewDuotone::class.java)
                duotoneList.addAll(listOf(data))
            }
        }catch (e: Exception){

            e.printStackTrace()
        }


        // The filter, effect, emoji and sticker lists are built from dataModelJsonList, so the
        // new_assets.json block must run first. They are rebuilt only if newColor.json also
        // parses, because both share this try.
        try {
            var jsonArray = JSONArray(readAssetFile("newColor.json"))
            filterDataList.clear()
            effectDataModels.clear()
            colorFilters.clear()

            repeat(jsonArray.length()){
                var data = Gson().fromJson<NewColorFilter>(jsonArray.get(it).toString(), NewColorFilter::class.java)
                colorFilters.addAll(listOf(data))
            }

            if(!dataModelJsonList.isNullOrEmpty() && dataModelJsonList.size>0) {
                repeat(dataModelJsonList.size) {
                    if(dataModelJsonList[it].category== "filter") {
                        repeat(dataModelJsonList[it].totalCategory.size){ jt ->
                            filterDataList.add(
                                jt, NewFilterDataModel(
                                    dataModelJsonList[it].totalCategory[jt].filterName,
                                    dataModelJsonList[it].totalCategory[jt].size
                                )
                            )
                            // One setData call is queued per item, and every call is passed the
                            // same filterDataList reference.
                            mainHandler.post {
                                getFilterListener().setData(filterDataList)
                            }
                        }
                    }


                    if(dataModelJsonList[it].category== "effect") {
                        repeat(dataModelJsonList[it].totalCategory.size){ kt ->
                            effectDataModels.add(
                                kt, NewFilterDataModel(
                                    dataModelJsonList[it].totalCategory[kt].filterName,
                                    dataModelJsonList[it].totalCategory[kt].size
                                )
                            )
                            mainHandler.post {
                                getAdapterHolder2().setData(effectDataModels)
                            }
                        }
                    }


                    if(dataModelJsonList[it].category== "emojies") {
                        mainHandler.post {

                            // Only totalCategory[0] is read, so an "emojies" entry needs at least
                            // one category. This runs on mainHandler, outside the try/catch.
                            getTabListener().setCategory(dataModelJsonList[it].totalCategory[0].filterName, dataModelJsonList[it].totalCategory[0].size)

                        }
                    }


                    if(dataModelJsonList[it].category== "stickers") {

                        mainHandler.post {

                            val myD = IntArray(dataModelJsonList[it].totalCategory[0].size)
                            for (int in myD.indices)
                            {
                                // Fills the array with 1..size. For example, a size of 3 gives [1,
                                // 2, 3].
                                myD[int] = 1 * (int + 1)
                            }
                            val list = kotlin.collections.ArrayList(arrayListOf(myD.toList()).flatten())
                            // Precondition: the stickers category needs a size of at least 168.
                            // subList throws otherwise, and this block runs later on mainHandler,
                            // so the surrounding try/catch does not cover it. With size 168,
                            // stickerOrder is 143..168 followed by 1..142.
                            val subLuckyStrikesList = list.subList(0, 142)
                            val sublist = list.subList(142, 168)
                            // Sticker numbers 143 to 168 come first, followed by 1 to 142
                            val stickerOrder = sublist.toIntArray().plus(subLuckyStrikesList.toIntArray())
                            // Index 26 is the first entry after the 26 moved numbers, so with a
                            // size of 168 this logs 1.
                            Log.e("myArraySize", stickerOrder[26].toString())

                            getAdapterHolder4().setCategory(dataModelJsonList[it].totalCategory[0].filterName,dataModelJsonList[it].totalCategory[0].size, stickerOrder)

                        }
                    }

                }
            }

        }catch (e: Exception) {

            e.printStackTrace()
        }
    }


    override fun clickDown(clipartItem: View?) {
        // Controls on the previously selected sticker are hidden before the reference moves to the
        // touched one.
        stickerView?.hideOtherStickerControls()

        // The cast throws if clipartItem is null or not a NewImageStickerView, so callers must
        // pass a sticker view.
        stickerView = clipartItem as NewImageStickerView

        if (stickerOpacityRoot.visibility == View.GONE) {

            // The animated transition is used only on API 23 and above. Older devices switch
            // visibility without animation.
            if (Build.VERSION.SDK_INT >= 23) {
                TransitionManager.beginDelayedTransition(mainRoot)
            }

            stickerOpacityRoot.visibility = View.VISIBLE

        }


        // A one-decimal alpha becomes a 0..10 progress by dropping the "0." prefix. For example,
        // 0.5 gives "5" and then 5, and 0.0 gives "0". The string "1.0" has no "0." in it, so full
        // opacity is matched here and mapped to 10.
        if (stickerView?.clipartImage!!.alpha.toString().replace("0.", "") == "1.0") {

            opacityBar.progress = 10

        } else {

            opacityBar.progress =
                (stickerView?.clipartImage!!.alpha.toString().replace("0.", "").toFloat()).roundToInt().toString().toInt()

        }
    }


    @SuppressLint("InlinedApi")
    fun requestStoragePermissions() {
        // ACCESS_MEDIA_LOCATION is an API 29 permission. Its constant is inlined as a string,
        // which is why InlinedApi is suppressed.
        permissionLauncher.launch(
            arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION)
        )
    }


    // These values match the field initializers, so every adjustment returns to its starting
    // state.
    fun resetAdjustments() {
        brightnessValue = 50
        brightnessOffset = 0
        contrastValue = 50
        brightnessValue2 = 0
        vignetteValue = 0
        blurValue = 1
        blurAmount = 0f
    }


    @Throws(IOException::class)
    fun createTempPngFile(): File {
        val timeStamp = System.currentTimeMillis().toString()
        val directory: File = File(externalCacheDir.toString())
        // createTempFile inserts a unique number between prefix and suffix. As a side effect,
        // currentFilterName is set to the file's absolute path.
        val image = File.createTempFile("PNG_" + timeStamp + "_", ".png", directory).apply {
            currentFilterName = absolutePath
        }
        return image
    }


    @Throws(IOException::class)
    fun saveImageFromUri(uri: Uri) {

        // This only loads the image from the uri and writes nothing itself.
        loadImageFromUri(uri)

    }


    fun updateDateView() {
        // The "date" preference picks the stamp. "0" means today, "1" means a random date from
        // AppUtils.getRandomDate(1900, 2021), and "2" means the "customdate" preference. Any other
        // value hides the view.
        if (AppUtils.getPreference(this@NewEditingScreen, "date") == "0") {
            dateView.visibility = View.VISIBLE
            val c = Calendar.getInstance().time
            val df = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val formattedDate: String = df.format(c)
            dateView.text = formattedDate
        } else if (AppUtils.getPreference(this@NewEditingScreen, "date") == "1") {
            dateView.visibility = View.VISIBLE
            dateView.text = AppUtils.getRandomDate(1900, 2021)
        } else if (AppUtils.getPreference(
                this@NewEditingScreen,
                "date"
            ) == "2"
        ) {
            dateView.visibility = View.VISIBLE
            dateView.text = AppUtils.getPreference(this@NewEditingScreen, "customdate")
        } else {
            dateView.visibility = View.GONE
        }

        // The mask drops the alpha byte, so 0xFFFF0000 is stored as "#FF0000".
        val viewColor = String.format("#%06X", 0xFFFFFF and dateView.currentTextColor)

        dateView.setTag(R.id.viewColor, viewColor)
        dateView.setTag(R.id.viewText, dateView.text)

    }


    @Throws(IOException::class)
    fun saveBitmapToTempFile(image: Bitmap) {
        try {
            // Create a temporary file
            val file: File = createTempPngFile()
            Log.e("myFile", file.toString())

            val fos = BufferedOutputStream(FileOutputStream(file))
            // Compress and write the bitmap to the file
            image.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()
            // The bitmap is recycled one second after writing, so callers must not draw or reuse
            // it after that.
            mainHandler.postDelayed(BitmapRecycleTask(image), 1000)

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
    }


    override fun onReady() {
    }


    fun showBrightnessControls() {
        resetControlSelection()
        brightnessLabel.setTextColor(ContextCompat.getColor(this@NewEditingScreen, R.color.colorAccent))
        brightnessIcon.isSelected = true
        // A value of 1 marks brightness as the active tool. The ruler then shows the stored
        // brightness instead of a default.
        activeToolIndex = 1
        rulerView.setProgress(brightnessValue)
        rulerView.invalidate()
    }


    // On success, this recycles the bitmap and returns the file path. If the stream cannot be
    // opened, it returns null and the bitmap is left unrecycled.
    @Throws(IOException::class)
    fun saveBitmapToAppStorage(bitmap: Bitmap): String? {
        val fileName = "JPEG_" + System.currentTimeMillis() + ".jpg"
        val directoryPath: String? = AppUtils.getAppDirectory(this)
        // Files land under <app directory>/saveData, which is created on first use.
        val directory = File(directoryPath, "saveData")

        if (!directory.exists()) {
            directory.mkdirs()
        }

        val file = File(directory, fileName)
        var path: String? = null

        var fos: FileOutputStream? = null

        // Attempt to open the file output stream
        try {
            fos = FileOutputStream(file)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (fos != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            bitmap.recycle()
            Log.e("myFOS", "File is save : $file")
            path = file.toString()
        } else {
            Log.e("myFOS", "FOS is null")
        }

        return path
    }


    // Ads load only when the status is 3 and a network is available. Any other status leaves the
    // ad layouts as they are.
    override fun onStatusChanged(status: Int) {
        if (status == 3 && AppUtils.isNetworkAvailable(this)) {
            InterstitialAdManager.loadFirstAd()
            InterstitialAdManager.loadSecondAd()
            InterstitialAdManager.loadThirdAd()

            adLayout?.apply {
                visibility = View.VISIBLE
                // loadAdLayout is posted so it runs after the layout has been made visible.
                post { loadAdLayout(this@NewEditingScreen) }
            }

            adLayout2?.apply { visibility = View.VISIBLE }

            loadNativeAds()
            loadBannerAds()
        }
    }


    fun disableRootClicks() {
        brightnessRoot.isClickable = false
        contrastRoot.isClickable = false
        warmRoot.isClickable = false
        vignetteRoot.isClickable = false
        blurRoot.isClickable = false
    }


    fun saveBitmapToGallery(bitmap: Bitmap): String? {
        val fileName = "JPEG_" + System.currentTimeMillis() + ".jpg"
        var fos: OutputStream? = null
        var path: String? = null

        // On API 29 and above, the gallery entry is created through MediaStore under
        // DCIM/Lomographic without a file path. If insert returns null, fos stays null, nothing is
        // written and null is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // For API 29 and above, use MediaStore API
            applicationContext?.contentResolver?.let { resolver ->
                val relativeLocation = File(Environment.DIRECTORY_DCIM, "Lomographic")
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation.toString())
                }

                val imageUri: Uri? = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                fos = imageUri?.let(resolver::openOutputStream)
                path = null
            }
        } else {
            // For older versions, use the traditional file storage
            val pictureDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            val directory = File(pictureDir, "Lomographic")

            if (!directory.exists()) {
                directory.mkdirs()
            }

            val file = File(directory, fileName)
            Log.e("myFilePath", file.toString())
            path = file.toString()
            // Below API 29, the returned path is the DCIM file itself.
            fos = FileOutputStream(file)
        }

        // Close the OutputStream using `.use` for automatic resource handling
        fos?.use { stream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
            stream.close()
            Log.e("myFileFos", "Saved to Photos")
            // The gallery copy must be written before saveBitmapToAppStorage, because that call
            // recycles the bitmap. On API 29 and above, the returned path is that app-storage
            // copy, or null if it failed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                path = saveBitmapToAppStorage(bitmap)
            } else {
                bitmap.recycle()
            }
        }

        return path
    }


    override fun onDownloadCategory(categoryName: String, position: Int) {
        // On API 29 and above, no runtime permission is requested. Below it,
        // WRITE_EXTERNAL_STORAGE must be granted first, and a denial shows a toast without saving.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
        {
            saveImageToCategory(categoryName, position)
        }
        else
        {
            Dexter.withContext(this@NewEditingScreen).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        saveCategoryWithPermission(this@NewEditingScreen, categoryName, position)
                    }


                    override fun onPermissionDenied(response: PermissionDeniedResponse) {
                        AppUtils.showToast(this@NewEditingScreen, getString(R.string.perssmion_is_denied))
                    }


                    override fun onPermissionRationaleShouldBeShown(
                        permission: PermissionRequest?,
                        token: PermissionToken?
                    ) {
                        // Continuing the request shows the system prompt instead of leaving it
                        // pending at the rationale step.
                        token?.continuePermissionRequest()
                    }
                }).check()
        }
    }


    fun resetControlSelection() {
        // The save panel is hidden before the selection is reset, so a tool's controls never
        // appear alongside it.
        if (saveRootContainer.visibility == View.VISIBLE) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                TransitionManager.beginDelayedTransition(mainRoot)
            }
            saveRootContainer.visibility = View.GONE
        }
        // All five tools are cleared together, and the caller then highlights the one being
        // opened.
        brightnessIcon.isSelected = false
        contrastImage.isSelected = false
        warmImage.isSelected = false
        vignetteImage.isSelected = false
        blurImage.isSelected = false

        brightnessLabel.setTextColor(Color.WHITE)
        warmLabel.setTextColor(Color.WHITE)
        vignetteLabel.setTextColor(Color.WHITE)
        contrastLabel.setTextColor(Color.WHITE)
        blurLabel.setTextColor(Color.WHITE)

    }
}
