/*
 * Lists effect categories, each with a name and a thumbnail taken from the assets folder. Nothing
 * shows until updateList runs, because getItemCount returns listCount and updateList sets it.
 * updateList replaces effectList and sets listCount to the new size before refreshing. A tap hands
 * the space-stripped category name and the item's size to the EffectClickCallBack.
 */
package com.example.sadiarao.filters.Adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.filters.models.NewFilterDataModel
import com.lomographic.vintage.camera.filters.R
import com.google.gson.JsonArray

class NewEffectAdapter(val clickCallBack: EffectClickCallBack) : RecyclerView.Adapter<NewEffectAdapter.MyViewHolder>() {

    lateinit var jsonArray: JsonArray
    var listCount: Int = 0
    /**
     * Captured in onCreateViewHolder; reading it before any holder exists throws because it is
     * lateinit.
     */
    lateinit var mcontext:Context

    var effectList = ArrayList<NewFilterDataModel>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        mcontext = parent.context
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.new_filter_layout_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.tvTitle.text = effectList[position].filterName
        holder.tvTitle.setAllCaps(true)

        val thumbnailsPath = "file:///android_asset/effects/" + effectList[position].filterName.replace(" ", "") + "/0.webp"
        Log.d("thumbnailsPath", thumbnailsPath)
        // DiskCacheStrategy.NONE keeps these asset images out of Glide's disk cache.
        Glide.with(mcontext).load(thumbnailsPath).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.imageView)

    }

    override fun getItemCount(): Int {
       return listCount
    }

    fun updateList(list: ArrayList<NewFilterDataModel>) {
        effectList.clear()
        effectList.addAll(list)
        listCount = list.size
        notifyDataSetChanged()
    }


    interface EffectClickCallBack {
        fun effectClickDown(categoryName: String, position: Int)

    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.imageView2)
        var tvTitle: TextView = view.findViewById(R.id.textView7)

        init {
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Strips spaces the same way as the asset path, so the name matches the
                    // effects folder name.
                    clickCallBack.effectClickDown(
                        effectList[adapterPosition].filterName.replace(" ", ""),
                        effectList[adapterPosition].size
                    )
                }

            })

        }
    }
}
