/*
 * A three-button menu. It inflates streak_menu without a parent and looks up three ImageViews,
 * throwing an exception naming the resource if any one is missing. From the root and those views
 * it builds StreakMenuBinding by hand, then adds the root as its only child. Each image's click
 * calls a different StreakListener method. The listener is read at click time, so it can be set
 * any time after construction. While it is null, clicks do nothing.
 */
package com.example.filters.customSticker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lomographic.vintage.camera.filters.R
import app.databinding.StreakMenuBinding
import utils.BitmapUtils

/**
 * Three-button menu whose image clicks are forwarded to StreakListener.
 */
class StreakMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: StreakMenuBinding
    @JvmField
    var listener: StreakListener? = null

    companion object {
        const val INITIAL_STATE = 0
    }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView_layout = inflater.inflate(R.layout.streak_menu, null, false)
        // Each lookup throws before the binding exists, so a partial binding is never built.
        val imageView88 = BitmapUtils.findChildViewById(R.id.imageView88, customView_layout) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + customView_layout.resources.getResourceName(R.id.imageView88)
            )
        val imageView89 = BitmapUtils.findChildViewById(R.id.imageView89, customView_layout) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + customView_layout.resources.getResourceName(R.id.imageView89)
            )
        val imageView90 = BitmapUtils.findChildViewById(R.id.imageView90, customView_layout) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + customView_layout.resources.getResourceName(R.id.imageView90)
            )
        // The arguments go in the order the binding constructor takes them: the root, then the
        // images 88, 89 and 90.
        binding = StreakMenuBinding(
            customView_layout as ConstraintLayout,
            imageView88,
            imageView89,
            imageView90,
        )
        addView(binding.root)
        (binding.imageView88 as ImageView).setOnClickListener {
            // 88 goes to onFirstAction, 89 to onSecondAction and 90 to onThirdAction.
            listener?.onFirstAction()
        }
        (binding.imageView89 as ImageView).setOnClickListener {
            listener?.onSecondAction()
        }
        (binding.imageView90 as ImageView).setOnClickListener {
            listener?.onThirdAction()
        }
    }

    interface StreakListener {
        fun onFirstAction()
        fun onSecondAction()
        fun onThirdAction()

    }
}
