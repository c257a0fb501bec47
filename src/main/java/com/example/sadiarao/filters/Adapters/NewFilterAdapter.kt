/*
 * Lists filter categories, each with a title, a preview image and a circle marker, from a copy of
 * the NewFilterDataModel list given to updateList. Binding sizes the title by name length. It
 * decides the marker from a stored preference for five named filters. It loads the preview from
 * bundled assets for a fixed set of names, or from an address built by FileDownloader.thumbnailUrl
 * for all others. A tap hands the row's filter name and size to FilterClickCallBack. The captured
 * context is cast to Activity for preference reads, so a non-Activity context throws a
 * ClassCastException there.
 */
package com.example.sadiarao.filters.Adapters

import android.app.Activity
import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.feature.FileDownloader
import com.example.lableprinting.Utils.loadThumbnail
import com.example.sadiarao.filters.Models.NewFilterDataModel
import com.example.sadiarao.filters.R
import com.example.sadiarao.filters.utils.Util

class NewFilterAdapter(val clickCallBack: FilterClickCallBack) : RecyclerView.Adapter<NewFilterAdapter.MyViewHolder>() {
    var listCount = 0
    lateinit var mcontext: Context
    /**
     * Owned by the adapter: updateList replaces its contents rather than keeping the caller's
     * list.
     */
    var filterList = ArrayList<NewFilterDataModel>()

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.imageView2)
        var tvTitle: TextView = itemView.findViewById(R.id.textView7)
        // Read in pixels from the inflated layout before binding changes it, so recycled rows can
        // get the original size back after a long name shrank them.
        val defaultTextSize: Float = tvTitle.textSize
        var circleImage: ImageView = itemView.findViewById(R.id.imageView38)


        init {

            itemView.setOnClickListener {
                // Sends the tapped row's name and size fields; both are read from filterList at
                // the current adapter position.
                clickCallBack.filterClickDown(filterList[adapterPosition].filterName, filterList[adapterPosition].size)
            }
        }
    }

    interface FilterClickCallBack {
        fun filterClickDown(categoryName: String, sizeList: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        mcontext = parent.context
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.new_filter_layout_item, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        holder.tvTitle.text = filterList[position].filterName.toString()
        holder.tvTitle.isAllCaps = true
        var thumbnailsPath = "file:///android_asset/${filterList[position].filterName}/0.webp"

        // Names of 11 or more characters get 7 in scaled pixels, so caramellatte (12) shrinks and
        // moodytones (10) does not. Shorter names restore the saved pixel size, because a recycled
        // holder may still carry 7.
        if (filterList[position].filterName.length > 10) {
            Log.e("myCategory", filterList[position].filterName)
            holder.tvTitle.textSize = 7.0f
        } else {
            holder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTextSize)
        }

        when (filterList[position].filterName) {
            "duotone1" -> {
                // compareTo is a plain string comparison. A stored "0" or "1", or anything that
                // sorts before "1", shows the marker; "2" or anything that sorts after "1" hides
                // it. The four branches below apply the same rule to their own keys.
                if (Util.getSharedPreferences(mcontext as Activity, "duotone1").compareTo("1") <= 0) {
                    holder.circleImage.visibility = View.VISIBLE
                } else {
                    holder.circleImage.visibility = View.GONE
                }
            }
            "moodytones" -> {
                if (Util.getSharedPreferences(mcontext as Activity, "moodytones").compareTo("1") <= 0) {
                    holder.circleImage.visibility = View.VISIBLE
                } else {
                    holder.circleImage.visibility = View.GONE
                }
            }
            "graina4" -> {
                if (Util.getSharedPreferences(mcontext as Activity, "graina4").compareTo("1") <= 0) {
                    holder.circleImage.visibility = View.VISIBLE
                } else {
                    holder.circleImage.visibility = View.GONE
                }
            }
            "caramellatte" -> {
                if (Util.getSharedPreferences(mcontext as Activity, "caramellatte").compareTo("1") <= 0) {
                    holder.circleImage.visibility = View.VISIBLE
                } else {
                    holder.circleImage.visibility = View.GONE
                }
            }
            "duotone" -> {
                if (Util.getSharedPreferences(mcontext as Activity, "duotone").compareTo("1") <= 0) {
                    holder.circleImage.visibility = View.VISIBLE
                } else {
                    holder.circleImage.visibility = View.GONE
                }
            }
            else ->{
                // Every other filter has no marker; setting GONE here also clears a marker left on
                // a recycled holder.
                holder.circleImage.visibility = View.GONE
            }
        }
        // Previews for these ten names are packaged in assets. Any other name goes to the remote
        // branch.
        when (filterList[position].filterName) {
            "duotone1",
            "color2",
            "color3",
            "moodytones",
            "ciao",
            "insta",
            "polar",
            "graina4",
            "caramellatte",
            "duotone" -> {
                Log.e("thumbnailsPath", thumbnailsPath)
                Glide.with(mcontext)
                        .load(thumbnailsPath)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.imageView)
            }
            else -> {
                Log.e("thumbnailsPath", "file is not found request S3 Server")
                val imageView = holder.imageView
                // The remote request keeps the same layout, the filter name plus /0.webp, under
                // the filters category.
                val icon = FileDownloader.thumbnailUrl(mcontext, "filters", "${filterList[position].filterName}/0.webp")
                imageView.loadThumbnail(
                        icon
                )


            }
        }

    }

    override fun getItemCount(): Int {
        return listCount
    }


    fun updateList(list: ArrayList<NewFilterDataModel>) {
        filterList.clear()
        filterList.addAll(list)
        // Set from the new list's size, so getItemCount stays equal to filterList's length.
        this.listCount = list.size
        notifyDataSetChanged()
    }
}
