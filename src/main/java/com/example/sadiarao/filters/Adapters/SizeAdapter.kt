package com.example.sadiarao.filters.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lomographic.vintage.camera.filters.R

class SizeAdapter(private val mContext: Context) : RecyclerView.Adapter<SizeAdapter.ViewHolder>(){

    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    /**
     * Number of ruler ticks. Setting it does not notify the adapter by itself.
     */
    var count = 532;

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.ruler_bar_view, parent, false)
        return ViewHolder(view)
    }

    // every fifth ruler line is drawn longer than the others
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Ticks 0, 5, 10, … are 100 tall and the rest are 20. Both branches set the height because
        // recycled holders keep the last value.
        if(position%5 == 0){
            holder.rulerline.getLayoutParams().height = 100;
        }else{
            holder.rulerline.getLayoutParams().height = 20;
        }

    }

    // total number of rows
    override fun getItemCount(): Int {
        return count
    }


    // stores and recycles views as they are scrolled off screen
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rulerline: View = itemView.findViewById(R.id.rulerLine)

    }


}
