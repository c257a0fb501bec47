/*
 * Shows numbered effect thumbnails for one category, read from the app's bundled assets.
 * updateList sets the category name and the item count together, then redraws the whole list.
 * Binding builds each asset path from that name and the row position. A tap reports the same name
 * and zero-based position through EffectSubClickCallBack. Glide uses the context captured in
 * onCreateViewHolder, which RecyclerView always calls before it binds a holder.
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
import com.lomographic.vintage.camera.filters.R

class NewEffectSubAdapter(val clickCallBack: EffectSubClickCallBack) : RecyclerView.Adapter<NewEffectSubAdapter.MyViewHolder>() {
    /**
     * Number of rows to show; rows carry no data of their own, so each one is identified only by
     * its index.
     */
    var listCount = 0
    var mCategoryName: String = ""
    lateinit var mContext: Context

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.imageView2)
        var tvTitle: TextView = itemView.findViewById(R.id.textView7)
        var bottomView: ConstraintLayout = itemView.findViewById(R.id.bottomView)

        init {
            // The bottom strip of the shared item layout is always hidden in this list.
            bottomView.visibility = View.GONE

            itemView.setOnClickListener {
                // Position is zero-based, the same index used for the asset file name in
                // onBindViewHolder.
                clickCallBack.effectSubClickDown(mCategoryName, adapterPosition)
            }
        }
    }

    interface EffectSubClickCallBack {
        fun effectSubClickDown(categoryName: String, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        mContext = parent.context
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.new_filter_layout_item, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        if (mCategoryName != "") {
            val thumbnailsPath = "file:///android_asset/effects/${mCategoryName}/$position.webp"
            Log.d("thumbnailsPath", thumbnailsPath)
            // Disk caching is off, so every bind reads the asset again instead of keeping a cached
            // copy.
            Glide.with(mContext)
                    .load(thumbnailsPath)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holder.imageView)
        } else {
            // With no category set, nothing is loaded into the row's image.
            Log.e("myCategoryName", mCategoryName)
        }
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
