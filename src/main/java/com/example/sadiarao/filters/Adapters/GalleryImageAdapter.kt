/*
 * Shows device images in a grid preceded by one camera tile at position 0, so the item count is
 * one more than the list. Position 0 binds a camera icon, and every later position binds
 * itemList[position - 1]. Both kinds of tile pass their adapter position to the listener. The
 * receiver therefore gets 0 for the camera and the list index plus one for a photo.
 */
package com.example.sadiarao.filters.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.filters.helper.SquareLayout
import com.lomographic.vintage.camera.filters.R

class GalleryImageAdapter(private val itemList: List<Image>) : RecyclerView.Adapter<GalleryImageAdapter.ViewHolder>() {
    /**
     * Captured in onCreateViewHolder and used with !! while binding.
     */
    private var context: Context? = null

    /**
     * Optional; while null, taps on any tile do nothing.
     */
    var listener: GalleryImageClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.gallery_item, parent, false))
    }

    override fun getItemCount(): Int {
        // For example, 5 images give 6 rows, the first being the camera tile.
        return itemList.size + 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        if (position == 0) {
            holder.camerabind()
        } else {
            holder.bind()
        }

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind() {
            // Position 0 is the camera tile, so images start one slot later
            val item = itemList[adapterPosition - 1]
            // DiskCacheStrategy.ALL keeps both the source file and the resized result in Glide's
            // disk cache.
            Glide
                    .with(context!!)
                    .load(item.imageUrl)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(itemView.findViewById<ImageView>(R.id.ivGalleryImage))
            itemView.findViewById<SquareLayout>(R.id.container).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {

                    try {
                        // Reports the adapter position, not the list index: itemList[2] reports 3.
                        listener?.onClick(adapterPosition)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })
        }

        fun camerabind() {
            val item = R.drawable.camera_icon
            Glide
                    .with(context!!)
                    .load(item)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(itemView.findViewById<ImageView>(R.id.ivGalleryImage))
            itemView.findViewById<SquareLayout>(R.id.container).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Reports position 0; unlike image taps, exceptions from the listener are not
                    // caught here.
                    listener?.onClick(adapterPosition)
                }
            })
        }
    }
}
