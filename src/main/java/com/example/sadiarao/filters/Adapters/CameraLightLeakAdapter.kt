/*
 * Shows a fixed strip of 15 round light-leak thumbnails: row 0 shows a bundled drawable plus a
 * config label, and every other row loads a numbered webp asset. The chosen row lives in the
 * shared Common.selectedCameraFilterPos2, and its border color marks the selection. A tap stores
 * the new position and rebinds all rows so the highlight moves. It then asks the hosting
 * CameraDemoActivity to apply the filter at Common.selectedCameraFilterPos.
 */
package com.example.sadiarao.filters.Adapters

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.filters.CameraDemoActivity
import com.example.sadiarao.filters.Common
import com.lomographic.vintage.camera.filters.R
import com.example.sadiarao.filters.utils.Util

import de.hdodenhof.circleimageview.CircleImageView

class CameraLightLeakAdapter : RecyclerView.Adapter<CameraLightLeakAdapter.ViewHolder>() {

    /**
     * Set on every onCreateViewHolder; the !! uses in onBindViewHolder rely on RecyclerView
     * creating a holder before binding it, and the cast throws if the parent context is not an
     * Activity.
     */
    private var mContext: Activity? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context as Activity
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.camera_light_layout,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // Fixed count: row 0 plus asset files 1 through 14.
        return 15
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        if (position == 0) {
            holder.filterChildImage.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.camera_filter_bw))
            holder.filterConfig.visibility = View.VISIBLE
        } else {
            val filterPath = "file:///android_asset/camera_lomo/" + position + ".webp"

            Glide.with(mContext!!).load(filterPath).into(holder.filterChildImage)
            holder.filterConfig.visibility = View.GONE

        }


        if (position == Common.selectedCameraFilterPos2) {
            holder.filterChildImage.borderColor = mContext!!.resources.getColor(R.color.CaptureBorder2)
        } else {
            holder.filterChildImage.borderColor = mContext!!.resources.getColor(R.color.white)
        }

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Any exception, such as a host that is not a CameraDemoActivity, is only logged;
                // by then the new selection is already stored and the rows refreshed.
                try {
                    Common.selectedCameraFilterPos2 = position
                    // Rebinds every row so the previously selected thumbnail falls back to the
                    // white border.
                    notifyDataSetChanged()
                    (mContext as CameraDemoActivity).applyFilterAt(
                        Common.selectedCameraFilterPos
                    )

                    Util.logGeneralEvent(
                        mContext as Context,
                        "analog_camera_lightLeakFilters"
                    )
                    Log.e("myPossitionTag", "analog_camera_lightLeakFilters " + Common.selectedCameraFilterPos2)
                } catch (e: Exception) {
                    Log.e("LightAdapter",e.toString())
                }
            }
        })
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var filterChildImage: CircleImageView = itemView.findViewById(R.id.FilterChildImage)
        var filterConfig: TextView = itemView.findViewById(R.id.filterConfig)
    }

}
