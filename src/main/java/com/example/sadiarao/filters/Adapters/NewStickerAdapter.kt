/*
 * Lists the sticker thumbnails of one category. Every thumbnail loads from a URL from
 * FileDownloader.thumbnailUrl, with the category name as its group. File names are 1-based PNG
 * numbers. A tap reports the same 1-based number, so the callback gets the number of the file
 * shown.
 */
package com.example.sadiarao.filters.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.feature.FileDownloader
import com.example.lableprinting.Utils.loadThumbnail
import com.lomographic.vintage.camera.filters.R

class NewStickerAdapter(val clickCallBack: StickerClickCallBack) : RecyclerView.Adapter<NewStickerAdapter.MyViewHolder>() {

    /**
     * Assigned when a holder is created, before any bind reads it.
     */
    lateinit var mContext: Context
    var mCategoryName = ""
    var listCount = 0

    interface StickerClickCallBack{
        fun stickerClickDown(categoryName : String, position : Int)
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.imageView2)

        init {
            view.setOnClickListener {
                // For example, a tap on the first row (position 0) reports 1, which matches
                // "1.png".
                clickCallBack.stickerClickDown(mCategoryName, adapterPosition + 1)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        mContext = parent.context
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.new_sticker_layout_item, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // For example, position 2 loads "3.png" from the current category's group.
        holder.imageView.loadThumbnail(FileDownloader.thumbnailUrl(mContext, mCategoryName, "${position + 1}.png"))

    }

    override fun getItemCount(): Int {
        return listCount
    }

    fun updateList(categoryName: String, categorySize: Int) {
        // The category and count are replaced together, and then all visible rows are rebound with
        // them.
        mCategoryName = categoryName
        listCount = categorySize
        notifyDataSetChanged()
    }
}
