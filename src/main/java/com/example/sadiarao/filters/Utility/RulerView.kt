/*
 * Inflates a ruler layout made of a RecyclerView, a percentage label and increment/decrement
 * buttons, and keeps the label in step with the scroll position. Each scroll stores the first
 * visible position in RulerState and works out percentage from RulerState's scroll offset. Drag
 * start is reported to callBacks at once, and the settled percentage one second after the list
 * goes idle. The buttons set RulerState's mode (1 forward, 2 backward), then jump five items per
 * tap or repeat every 50 ms while long-pressed through ScrollRunnable. setProgress turns a
 * percentage back into an item position to scroll to.
 */
package com.example.sadiarao.filters.Utility

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lomographic.vintage.camera.filters.R
import g4.RulerAdapter
import m4.RulerState
import m4.ScreenCallback

class RulerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context,attrs,defStyleAttr) {

    var rulerViewRecyclerView: RecyclerView
    var sizePercentage: TextView
    var increment: ImageView
    var decrement:ImageView
    /**
     * Counts repeat steps: incrementMValue adds one per step, and nothing in this class resets it.
     */
    var mValue:Int = 0
    /**
     * Set by a long press on either button and cleared on touch up or cancel; while it is true,
     * ScrollRunnable keeps repeating.
     */
    private var incrementing = false
    private var decrementing = false
    /**
     * Main-thread handler that schedules the repeating ScrollRunnable posts.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Latest value worked out in onScrolled, and read later by the delayed settle callback.
     */
    var percentage:Int = 0
    private var rootLayout:View
    var callBacks: ScreenCallback? = null
    var adapter:RulerAdapter = RulerAdapter(context)

    init {
        val mInflater:LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        rootLayout = mInflater.inflate(R.layout.ruler_view_layout,this,true)
        rulerViewRecyclerView = rootLayout.findViewById(R.id.rulerViewRecyclerView)
        sizePercentage = rootLayout.findViewById(R.id.sizePercentage)
        increment = rootLayout.findViewById(R.id.increment)
        decrement = rootLayout.findViewById(R.id.decrement)
        rulerViewRecyclerView.adapter = adapter

        rulerViewRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when(newState){
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        Log.e("myRuler","SCROLL_STATE_DRAGGING")
                        callBacks?.onDragStarted()
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        Log.e("myRuler","SCROLL_STATE_IDLE")
                        // The runnable reads percentage when it runs a second later, so it reports
                        // the newest value, not the one at the moment of going idle.
                        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                            override fun run() {
                                callBacks?.onScrollSettled(percentage)
                                Log.e("myHandler", "delayed")
                            }
                        }, 1000)
                    }

                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        Log.e("myRuler","SCROLL_STATE_SETTLING")
                    }
                }

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                //Update the model and View based on this position value
                RulerState.setFirstVisiblePosition(layoutManager.findFirstVisibleItemPosition())
                // This equals the offset divided by five with integer truncation; for example, an
                // offset of 252 gives 50, shown as 50%.
                percentage = -(0 - RulerState.getScrollOffset())/5
                if(percentage>10){
                    sizePercentage.text = percentage.toString() + "%"
                } else {
                    sizePercentage.text = percentage.toString() + "%"
                }
            }
        })

        // Returning false lets the view go on to its own click and long-click handling.
        increment.setOnTouchListener { v, event ->
            RulerState.setMode(1)
            if ((event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) && incrementing) {
                incrementing = false
            }
            false
        }

        increment.setOnLongClickListener { v->
            RulerState.setMode(1)
            incrementing = true
            // Starts the repeat loop, which steps every 50 ms until a touch up or cancel clears
            // incrementing.
            handler.post(ScrollRunnable())
            false
        }

        increment.setOnClickListener{
            RulerState.setMode(1)
            val layoutManager: LinearLayoutManager = rulerViewRecyclerView.layoutManager as LinearLayoutManager
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            // Tapping moves from the last visible item; scrollFromView decides whether anything
            // moves at all.
            scrollFromView(lastVisible, RulerState.getMode())
        }

        decrement.setOnTouchListener { v, event ->
            RulerState.setMode(2)
            if ((event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) && incrementing) {
                incrementing = false
            }
            false
        }

        decrement.setOnLongClickListener {
            RulerState.setMode(2)
            // the mode set above makes incrementMValue scroll backwards
            incrementing = true
            handler.post(ScrollRunnable())
            false
        }

        decrement.setOnClickListener {
            RulerState.setMode(2)
            val layoutManager: LinearLayoutManager = rulerViewRecyclerView.layoutManager as LinearLayoutManager
            // Backward taps start from the first completely visible item instead of the last
            // visible one.
            val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
            scrollFromView(firstVisible, RulerState.getMode())
        }


    }

    /**
     * Each run does one step and posts a fresh instance 50 ms later, so the chain stops on the
     * first run that finds both flags false.
     */
    inner class ScrollRunnable: Runnable {
        override fun run() {
            if (incrementing){
                incrementMValue()
                handler.postDelayed(ScrollRunnable(),50)
            } else if (decrementing) {
                decrementMValue()
                handler.postDelayed(ScrollRunnable(),50)
            }
        }
    }

    fun decrementMValue(){
        mValue -= 1
    }

    /**
     * Picks the edge item for the current mode (last visible for 1, first completely visible for
     * 2, position 0 for any other mode) and moves five items from it.
     */
    fun incrementMValue() {
        val layoutManager:LinearLayoutManager = rulerViewRecyclerView.layoutManager as LinearLayoutManager
        var position = 0
        if(RulerState.getMode() == 1) {
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            position = lastVisible
        } else if(RulerState.getMode() == 2) {
            position = layoutManager.findFirstCompletelyVisibleItemPosition()
        }

        scrollFromView(position, RulerState.getMode())
        mValue += 1
    }

    /**
     * Moves five items from viewPosition, but only when viewPosition is above 5 and the adapter
     * holds more than viewPosition+4 items. For example, position 10 with 20 items goes to 15 in
     * mode 1 or to 5 in mode 2. With 14 items, or at position 5, nothing happens. The !! throws if
     * the adapter has been removed.
     */
    fun scrollFromView(viewPosition:Int,mode:Int){
        if (viewPosition>5) {
            if (rulerViewRecyclerView.adapter?.itemCount!! > viewPosition+4){
                //not at the end, so scroll five items in the mode's direction
                if (mode == 1) {
                    rulerViewRecyclerView.scrollToPosition(viewPosition+5)
                } else if (mode == 2) {
                    rulerViewRecyclerView.scrollToPosition(viewPosition - 5)
                }
            }
        }

    }

    /**
     * Negative input throws IllegalArgumentException. The target item is progress times five, and
     * when that lies past the last visible item, the visible span is added. For example, progress
     * 20 gives 100, and with items 0 to 9 on screen the target becomes 109.
     */
    fun setProgress(progressPercentage: Int) {
        Log.e("rulerView","setProgress $progressPercentage")
        if (progressPercentage < 0){
            throw IllegalArgumentException ("Enter value greater or equal to zero")
        }
        val layoutManager:LinearLayoutManager = rulerViewRecyclerView.layoutManager as LinearLayoutManager
        val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        var moveTo = (progressPercentage*5) + 0
        moveTo = if (moveTo>lastVisible){
            var viewableItemCount = lastVisible - firstVisible
            viewableItemCount.let {
                moveTo + it
            }
        } else {
            moveTo
        }
        rulerViewRecyclerView.smoothScrollToPosition(moveTo)
    }



}
