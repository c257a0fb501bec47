/*
 * Builds a ruler widget from a RecyclerView of items supplied by RulerAdapter, a percentage label
 * and increment and decrement buttons. Scrolling turns the first fully visible item into a
 * percentage at five items per percent. An idle scroll posts a ScreenActionRunnable, and the start
 * of a drag calls callBacks.onFinished. Button taps and ScrollRunnable share scrollBySteps and the
 * direction in AppConfig.scrollDirection. ScrollRunnable keeps stepping every 50 ms while running
 * is true. setProgress maps a percentage back to an item position.
 */
package com.example.filters.utility

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.RulerAdapter
import app.feature.AppConfig
import app.feature.ButtonClickListener
import app.feature.ProgressListener
import app.feature.RulerLongClickListener
import app.feature.RulerTouchListener
import app.runner.ScreenActionRunnable
import com.lomographic.vintage.camera.filters.R

class RulerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    var callBacks: ProgressListener? = null
    /**
     * Holds the last computed percentage, which onScrolled updates on every scroll event.
     */
    var percentage = 0
    lateinit var adapter: RulerAdapter
    private lateinit var rootLayout: View
    lateinit var rulerViewRecyclerView: RecyclerView
    lateinit var sizePercentage: TextView
    lateinit var increment: ImageView
    lateinit var decrement: ImageView
    @JvmField
    var running = false
    @JvmField
    val delayHandler: Handler
    var mValue = 0

    companion object {
        const val DEFAULT_OFFSET = 0
    }

    init {
        adapter = RulerAdapter(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        rootLayout = inflater.inflate(R.layout.ruler_view_layout, this, true)
        rulerViewRecyclerView = rootLayout.findViewById(R.id.rulerViewRecyclerView)
        sizePercentage = rootLayout.findViewById(R.id.sizePercentage)
        increment = rootLayout.findViewById(R.id.increment)
        decrement = rootLayout.findViewById(R.id.decrement)
        rulerViewRecyclerView.adapter = adapter

        rulerViewRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        Log.d("myRuler", "SCROLL_STATE_IDLE")
                        // Posting with zero delay makes the runnable run after the current scroll
                        // callback has returned, not inside it.
                        Handler(Looper.getMainLooper()).postDelayed(ScreenActionRunnable(
                            this@RulerView, 14), 0)
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        Log.d("myRuler", "SCROLL_STATE_DRAGGING")
                        // A drag starting notifies the listener at once; when callBacks is null,
                        // nothing is called.
                        callBacks?.onFinished()
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        Log.d("myRuler", "SCROLL_STATE_SETTLING")
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                // first completely visible child
                val currentFirstVisibleItemPosition: Int
                currentFirstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                // With DEFAULT_OFFSET 0 this is the position divided by five and truncated:
                // position 37 gives 7. When no child is fully visible, the position is -1 and the
                // result is 0.
                val pos: Int = -(DEFAULT_OFFSET - currentFirstVisibleItemPosition) / 5
                percentage = pos
                if (percentage > 10) {
                    sizePercentage.text = "$percentage%"
                }
                else {
                    sizePercentage.text = "$percentage%"
                }
            }
        })

        increment.setOnTouchListener(RulerTouchListener(this, 0))
        increment.setOnLongClickListener(RulerLongClickListener(this, 0))
        increment.setOnClickListener(ButtonClickListener(this, 0))

        decrement.setOnTouchListener(RulerTouchListener(this, 1))
        decrement.setOnLongClickListener(RulerLongClickListener(this, 1))
        decrement.setOnClickListener(ButtonClickListener(this, 1))

        // ScrollRunnable reposts itself through this main-thread handler, so every step runs on
        // the UI thread.
        delayHandler = Handler(Looper.getMainLooper())
    }

    // direction 1 scrolls forward, 2 scrolls back
    fun scrollBySteps(pos: Int, direction : Int) {
        // Steps only when pos is above 5 and the adapter holds more than pos + 4 items. For
        // example, pos 20 goes to 25 forward or 15 back. Any direction other than 1 or 2 does
        // nothing.
        if (pos > 5) {
            if (rulerViewRecyclerView.adapter?.itemCount!! > (pos + 4)) {
                when (direction) {
                    1 -> rulerViewRecyclerView.smoothScrollToPosition(pos + 5)
                    2 -> rulerViewRecyclerView.smoothScrollToPosition(pos - 5)
                }
            }
        }
    }

    fun setProgress(progress: Int) {
        Log.d("rulerView", "setProgress $progress")
        if (progress < 0) {
            throw IllegalArgumentException("Enter value greater or equal to zero")
        }
        val linearLayoutManager = rulerViewRecyclerView.layoutManager as LinearLayoutManager
        val start: Int = linearLayoutManager.findFirstVisibleItemPosition()
        val end: Int = linearLayoutManager.findLastVisibleItemPosition()
        // Each percent spans five items, so progress 8 targets item 40. If that item lies past the
        // last visible one, the visible span is added. With items 0 to 10 on screen, the target
        // becomes 50, so that once scrollToPosition brings it in at the far edge, item 40 sits
        // near the start.
        var moveTo = DEFAULT_OFFSET + progress * 5
        if (moveTo > end) {
            moveTo += end - start
        }
        rulerViewRecyclerView.scrollToPosition(moveTo)
    }

    /**
     * A self-repeating step loop. Each run moves five items from the edge that matches
     * AppConfig.scrollDirection, counts the step in mValue and schedules a fresh instance 50 ms
     * later. Setting running to false ends the chain at the next run.
     */
    inner class ScrollRunnable : Runnable {
        override fun run() {
            if (running) {
                val layoutManager = rulerViewRecyclerView.layoutManager as LinearLayoutManager
                // Any other direction gives position 0, which scrollBySteps ignores, so the loop
                // keeps rescheduling without moving until running is cleared.
                val position = when (AppConfig.scrollDirection) {
                    1 -> layoutManager.findLastVisibleItemPosition()
                    2 -> layoutManager.findFirstVisibleItemPosition()
                    else -> 0
                }
                scrollBySteps(position, AppConfig.scrollDirection)
                mValue++
                delayHandler.postDelayed(ScrollRunnable(), 50)
            }
        }
    }
}
