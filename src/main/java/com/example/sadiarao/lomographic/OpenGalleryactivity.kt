/*
 * Shows a grid picker of device images with a leading camera tile, and hands the path of the
 * chosen image to CapturedImage. onCreate builds the adapter over imageList, then
 * fetchGalleryImages fills that list from MediaStore. Tapping position 0 starts the camera with a
 * newly created output file, and onActivityResult forwards that file's path. Any other position
 * forwards imageList[position - 1] once the file decodes as an image.
 */
package com.example.sadiarao.lomographic

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.sadiarao.lomographic.Adapters.GalleryImageAdapter
import com.example.sadiarao.lomographic.Adapters.GalleryImageClickListener
import com.example.sadiarao.lomographic.Adapters.Image
import com.example.sadiarao.lomographic.Utility.ResizeBitmpas
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

class OpenGalleryactivity : AppCompatActivity(), GalleryImageClickListener {

    val CAMERA_REQUEST_CODE = 110
    lateinit var galleryAdapter: GalleryImageAdapter
    private val imageList = ArrayList<Image>()
    var photoFile: File? = null
    /**
     * Set only by createImageFile, so onActivityResult checks isInitialized before reading it.
     */
    lateinit var imageFilePath: String


    /**
     * Holds the elapsedRealtime of the last accepted tap, which onClick uses to ignore repeat taps
     * within one second.
     */
    var mLastClickTime:Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_galleryactivity)
        galleryAdapter= GalleryImageAdapter(imageList)
        galleryAdapter.listener=this

            // Uses three columns when Common.CaptureFilterthumb equals 55, otherwise four.
            if(Common.CaptureFilterthumb==55) {
                val mLayoutManager = GridLayoutManager(this, 3)
                findViewById<RecyclerView>(R.id.galleryRecyclerview).layoutManager=mLayoutManager
            }
            else
            {
                val mLayoutManager = GridLayoutManager(this, 4)
                findViewById<RecyclerView>(R.id.galleryRecyclerview).layoutManager=mLayoutManager
            }

        findViewById<RecyclerView>(R.id.galleryRecyclerview).adapter=galleryAdapter


            // A failed query is logged, and the grid then shows only the camera tile.
            try {
                fetchGalleryImages(this)
            }
            catch (e:Exception)
            {
                Timber.tag("Secur").d(e)
            }

            findViewById<ImageView>(R.id.BackIcon).setOnClickListener {
                finish()
            }

    }

    private fun loadImages() {
        galleryAdapter.notifyDataSetChanged()
    }

    override fun onClick(position: Int) {

        // For example, a tap at 5000 ms is accepted and a tap at 5600 ms returns here. A tap at
        // 6100 ms is accepted and becomes the new reference time.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()

        // Position 0 is the camera tile; gallery images start at position 1
        if(position==0) {
            ResizeBitmpas.isCamera = true
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

            // Goes on only if some app can handle the capture intent; otherwise the tap does
            // nothing.
            if (takePictureIntent.resolveActivity(packageManager) != null) {
                try {
                    photoFile = createImageFile()
                } catch (ex: IOException) {
                    Timber.tag("Hello world").d(ex)
                }



                if (photoFile != null) {
                    try {

                        // Wraps the file in a content URI under this authority so the camera app
                        // can write the photo into it.
                        val photoURI: Uri = FileProvider.getUriForFile(this,
                            "com.example.sadiarao.lomographic.provider",
                            photoFile!!)

                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE)
                    }
                    catch (e:SecurityException)
                    {Timber.tag("SecException").d(e)
                    }

                }
            }
        }
        else
        {
            ResizeBitmpas.isCamera = false

             // Subtracts one because adapter position 0 is the camera tile.
             val imageUrl = imageList[position-1].imageUrl
            // Decodes the whole file only to check that it is a readable image. A null result or a
            // zero width or height shows the invalid image toast.
            val bitmap = BitmapFactory.decodeFile(imageUrl)

            if(bitmap!=null&&bitmap.width!=0&&bitmap.height!=0)
                uriIntent(imageUrl)
            else
            {
                Toast.makeText(this, resources.getString(R.string.invalid_image), Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Reads the DATA column of every external image, newest DATE_TAKEN first, and appends each
     * path to both imageList and the returned list before refreshing the adapter. imageList is
     * never cleared here, so a second call appends duplicates.
     */
    fun fetchGalleryImages(context: Activity):ArrayList<String> {
        val columns = arrayOf<String>(MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID)
        val orderBy = MediaStore.Images.Media.DATE_TAKEN
        val imagecursor = context.managedQuery(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null,
            null, "$orderBy DESC"
        )

        val temp = ArrayList<String>()
        // Walks the cursor by index. temp[i] is the path just added, so both lists keep the same
        // order.
        for (i in 0 until imagecursor.count) {
            imagecursor.moveToPosition(i)
            val dataColumnIndex = imagecursor.getColumnIndex(MediaStore.Images.Media.DATA)
            temp.add(imagecursor.getString(dataColumnIndex))
            imageList.add(Image(temp[i]))
        }
        Timber.tag("fetch in").e("images")
        loadImages()
        return temp
    }

      /**
       * Passes the path under the imageUri key, then finishes this activity so that going back
       * from CapturedImage skips the picker.
       */
      fun uriIntent(file: String) {

        val intent = Intent(this, CapturedImage::class.java)
        intent.putExtra("imageUri", file)
        startActivity(intent)
          finish()
    }

    /**
     * Creates an empty file named IMG_ plus a yyyyMMdd_HHmmss timestamp in the app's external
     * pictures directory, and stores its absolute path for onActivityResult. Two calls within the
     * same second get the same name, and the existing file is reused.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "IMG_" + timeStamp

        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File(storageDir, "$imageFileName.jpg")
        image.createNewFile()

        imageFilePath = image.absolutePath
        return image
    }

  override  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled capture, falls through to the feedback toast.
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                if(this::imageFilePath.isInitialized)
                uriIntent(imageFilePath)
                else
                {
                    Toast.makeText(this, resources.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                }

        } else {
                Toast.makeText(this, resources.getString(R.string.would_u_like_to_send_feedback), Toast.LENGTH_LONG).show()

        }

  }



}
