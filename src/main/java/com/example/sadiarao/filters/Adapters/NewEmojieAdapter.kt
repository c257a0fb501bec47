/*
 * Lists numbered sticker thumbnails for one category, whose image addresses come from
 * FileDownloader.thumbnailUrl rather than from bundled assets. updateList sets the category and
 * the count together and redraws all rows. Each row uses its one-based number both for the file
 * name it loads and for the position it reports when tapped. The context needed for binding is
 * captured when holders are created.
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

class NewEmojieAdapter(val clickCallBack: EmojieClickCallBack) : RecyclerView.Adapter<NewEmojieAdapter.MyViewHolder>() {
    var listCount = 0
    var mCategoryName: String = ""
    lateinit var mContext: Context

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.imageView2)


        init {

            itemView.setOnClickListener {
                // Reported one-based, so the first row sends 1, matching the 1.png it shows.
                clickCallBack.emojieClickDown(mCategoryName, adapterPosition + 1)
            }
        }
    }

    interface EmojieClickCallBack {
        fun emojieClickDown(categoryName: String, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        mContext = parent.context
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.new_sticker_layout_item, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val imageView = holder.imageView
        // Row 0 asks for 1.png and row 4 for 5.png, both within the current category.
        val icon = FileDownloader.thumbnailUrl(mContext, mCategoryName, "${position+1}.png")
        imageView.loadThumbnail(
                icon
        )
    }

    override fun getItemCount(): Int {
        return listCount
    }


    fun updateList(categoryName: String, categorySize: Int) {
        this.mCategoryName = categoryName
        this.listCount = categorySize
        notifyDataSetChanged()
    }
}
