/*
 * Shows the thumbnails of one filter category in a RecyclerView. updateList sets the category and
 * item count and then forces a full rebind. Each bind builds a path from the category name and the
 * zero-based position. Ten listed categories load their thumbnails from the app's assets through
 * Glide. Every other category loads from a URL built by FileDownloader.thumbnailUrl. A tap on a
 * row sends the current category and the row's adapter position to the callback.
 */
package com.example.sadiarao.filters.Adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.feature.FileDownloader
import com.example.lableprinting.Utils.loadThumbnail
import com.lomographic.vintage.camera.filters.R

class NewFilterSubAdapter(val clickCallBack : FilterSubClickCallBack) : RecyclerView.Adapter<NewFilterSubAdapter.MyViewHolder>() {

    /**
     * Set in onCreateViewHolder, which always runs for a holder before onBindViewHolder uses this
     * context.
     */
    lateinit var mContext: Context
    /**
     * An empty name means no category has been chosen yet, and bind then requests no image.
     */
    var mCategoryName = ""
    /**
     * Returned by getItemCount, so the list shows no rows until updateList gives it a size.
     */
    var listCount = 0

    interface FilterSubClickCallBack{
        fun filterSubClickDown(categoryName : String, position : Int)
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.imageView2)
        var tvTitle: TextView = view.findViewById(R.id.textView7)
        var circleImage: ImageView = view.findViewById(R.id.imageView38)
        var bottomView: ConstraintLayout = view.findViewById(R.id.bottomView)

        init {
            bottomView.visibility = View.GONE
            view.setOnClickListener {
                // mCategoryName is read when the tap happens, so a tap after updateList reports
                // the new category. adapterPosition can be RecyclerView.NO_POSITION (-1) while the
                // row is being removed.
                clickCallBack.filterSubClickDown(mCategoryName, adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        mContext = parent.context
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.new_filter_layout_item, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // The circle image is hidden on every bind and never shown here.
        holder.circleImage.visibility = View.GONE
        if (mCategoryName!="") {
//            these categories have their thumbnails bundled in the assets
            val assetPath = "file:///android_asset/" + mCategoryName + "/" + position + ".webp"
            when (mCategoryName) {
                "duotone1", "color2", "color3", "moodytones", "ciao", "insta", "polar", "graina4", "caramellatte", "duotone" -> {
                    Log.d("thumbnailsPath", assetPath)
                    // DiskCacheStrategy.NONE keeps Glide from writing these asset images to its
                    // disk cache.
                    Glide.with(mContext)
                            .load(assetPath)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(holder.imageView)
                }
//                other categories get their thumbnails from the server
                else -> {
                    Log.e("thumbnailsPath", "file is not found request S3 Server")
                    // The relative path uses the same zero-based name, e.g. "ciao2/0.webp" for the
                    // first row, under the "filters" group.
                    holder.imageView.loadThumbnail(FileDownloader.thumbnailUrl(mContext, "filters", "$mCategoryName/$position.webp"))
                }
            }
        } else {
            // With no category set, nothing is loaded and only the empty name is logged.
            Log.e("myCategoryName", mCategoryName)
        }

    }

    override fun getItemCount(): Int {
        return listCount
    }

    fun updateList(categoryName: String, categorySize: Int) {
        // Both fields are set before notifyDataSetChanged, so the rebind sees the new category and
        // the new count together.
        mCategoryName = categoryName
        listCount = categorySize
        notifyDataSetChanged()
    }
}
