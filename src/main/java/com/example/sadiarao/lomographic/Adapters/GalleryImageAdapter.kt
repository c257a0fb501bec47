/*
 * Binds a grid of gallery tiles to a RecyclerView, with one extra leading tile that shows the
 * camera icon ahead of the images in itemList. Adapter position 0 maps to the camera tile, and
 * position n maps to itemList[n - 1], so the item count is one larger than the list. Each tile
 * passes its adapter position to listener on click, and the caller must apply the same offset.
 */
package com.example.sadiarao.lomographic.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.sadiarao.lomographic.Helper.SquareLayout
import com.example.sadiarao.lomographic.R

class GalleryImageAdapter(private val itemList: List<Image>) :  RecyclerView.Adapter<GalleryImageAdapter.ViewHolder>()   {

    /**
     * Taken from the parent in onCreateViewHolder, so it is set before any holder is bound and
     * Glide can use it.
     */
    private var context: Context? = null
     var listener: GalleryImageClickListener?=null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryImageAdapter.ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.gallery_item, parent, false)
        return ViewHolder(view)

    }


    /**
     * The extra item is the camera tile, so an empty itemList still yields one item.
     */
    override fun getItemCount(): Int = itemList.size + 1

    // Position 0 shows the camera tile, the rest show gallery images
    override fun onBindViewHolder(holder: GalleryImageAdapter.ViewHolder, position: Int) {
         if (position == 0) {
            holder.camerabind()

        } else
            holder.bind()

    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind() {

            val item = itemList[adapterPosition-1]
            Glide.with(context!!).load(item.imageUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(itemView.findViewById<ImageView>(R.id.ivGalleryImage))
            itemView.findViewById<SquareLayout>(R.id.container).setOnClickListener {
                listener?.onClick(adapterPosition)
            }

        }

        fun camerabind() {

             Glide.with(context!!).load(R.drawable.camera_icon).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(itemView.findViewById<ImageView>(R.id.ivGalleryImage))
            itemView.findViewById<SquareLayout>(R.id.container).setOnClickListener {
                listener?.onClick(adapterPosition)
            }

        }


    }
}
