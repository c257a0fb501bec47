/*
 * A movable text sticker. It inflates new_text_sticker into itself and sends every touch to
 * handleTouch. One finger moves the view, and two fingers scale and rotate it. ACTION_DOWN and
 * ACTION_POINTER_DOWN record baselines in the sticker's fields: offsets, spacing, angle and
 * touchMode. ACTION_MOVE reads those baselines and updates them. Later events clear them. A black
 * border is shown while the sticker is moved and after it is released. clearBorder, clearSelection
 * and hideOtherControls remove the border, and the callback hears about every first touch.
 */
package com.example.filters.customSticker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lomographic.vintage.camera.filters.R
import kotlin.math.atan2
import kotlin.math.sqrt

/**
 * The suppressed lint check concerns touch listeners that never call performClick. The listener
 * set in init consumes events without calling it.
 */
@SuppressLint("ClickableViewAccessibility")
class CustomTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    lateinit var textView: TextView
    private lateinit var stickerFrame: FrameLayout
    private lateinit var rootLayout: View
    /**
     * Set at ACTION_POINTER_DOWN to the two pointers' x0, x1, y0, y1. ACTION_MOVE only checks that
     * it is non-null, as a sign that a two-finger angle baseline exists. It is cleared on down,
     * up, outside and pointer-up.
     */
    private var pointerCoords: FloatArray? = null
    /**
     * The angle in degrees of the line between the two fingers, as of the last step that rotated
     * the view.
     */
    var initialRotation: Float = 0.0f
    private var currentRotation: Float = 0.0f
    /**
     * Set true by ACTION_UP or ACTION_OUTSIDE, which makes ACTION_MOVE do nothing. The next
     * ACTION_DOWN sets it false again.
     */
    private var isReleased = false
    /**
     * The view position minus the raw finger position at down. For example, view.x 100 and rawX
     * 250 give -150. When the finger reaches 300, the view goes to 150, so the grip point stays
     * under the finger.
     */
    private var touchOffsetX = 0.0f
    private var touchOffsetY = 0.0f
    var callBack: StickerCallback? = null
    /**
     * touchMode is 1 for drag, 2 for zoom and 0 for no gesture.
     */
    private val dragMode = 1
    private val zoomMode = 2
    private var touchMode = 0
    private val downPoint = PointF()
    private val midPoint = PointF()
    /**
     * The finger spacing at the last accepted move. The scale is multiplied by the new spacing
     * divided by this value.
     */
    private var initialSpread = 1.0f

    interface StickerCallback {
        fun stickerTextViewClickDown(view: View)
    }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        rootLayout = inflater.inflate(R.layout.new_text_sticker, this, true)
        stickerFrame = rootLayout.findViewById(R.id.root_layout_sticker)
        textView = rootLayout.findViewById(R.id.textTitle)
        // Returning true consumes every event, including ACTION_DOWN. That is what keeps later
        // move and up events arriving at this listener.
        setOnTouchListener { view, event ->
            handleTouch(this, view, event)
            true
        }
        // A new sticker starts without a border.
        clearBorder()
    }

    /**
     * Clears the border on every CustomTextView child of the parent, this one included. Without a
     * parent it does nothing.
     */
    fun hideOtherControls() {
        val layout = parent as ViewGroup?
        if (layout != null) {
            val childCount = layout.childCount
            for (i in 0 until childCount) {
                if (layout.getChildAt(i) !is CustomTextView) continue
                val sticker = layout.getChildAt(i) as CustomTextView
                sticker.setControlItemsHidden(true)
            }
        }
    }

    fun getText(): String {
        return textView.text.toString()
    }

    fun setText(text: String) {
        textView.text = text
    }

    fun setTypeface(tf: Typeface) {
        textView.typeface = tf
    }

    companion object {
        // The form Java callers use: CustomTextView.handleTouch(sticker, view, event).
        @JvmStatic
        fun handleTouch(sticker: CustomTextView, view: View, event: MotionEvent) =
            CustomTextView.handleTouch.invoke(sticker, view, event)
    }

    // Drag, pinch-zoom and rotation handling for the sticker.
    object handleTouch {
        /**
         * Dispatches on the masked action, so the pointer-index bits of pointer events are
         * ignored. From the listener in init, sticker and view are the same object.
         */
        operator fun invoke(sticker: CustomTextView, view: View, event: MotionEvent) {
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    // The callback is told about the touch before the gesture state below is
                    // reset.
                    sticker!!.callBack?.let { callBack ->
                        sticker!!.callBack!!.stickerTextViewClickDown(sticker)
                    }
                    sticker!!.touchOffsetX = view.x - event.rawX
                    sticker!!.touchOffsetY = view.y - event.rawY
                    sticker!!.downPoint.set(event.x, event.y)
                    sticker!!.isReleased = false
                    // Every new gesture starts as a drag and drops any earlier two-finger
                    // baseline.
                    sticker!!.touchMode = sticker!!.dragMode
                    sticker!!.pointerCoords = null
                }

                MotionEvent.ACTION_POINTER_DOWN -> {
                    // Zoom starts only when the two fingers are more than 10px apart, keeping the
                    // spread ratio away from a near-zero divisor. The rotation baseline,
                    // initialRotation, is recorded either way.
                    sticker!!.initialSpread = calculateSpacing(event)
                    if (sticker!!.initialSpread > 10.0f) {
                        sticker!!.midPoint.set(
                            (event.getX(0) + event.getX(1)) / 2.0f,
                            (event.getY(0) + event.getY(1)) / 2.0f
                        )
                        sticker!!.touchMode = sticker!!.zoomMode
                    }
                    sticker!!.pointerCoords =
                        floatArrayOf(event.getX(0), event.getX(1), event.getY(0), event.getY(1))
                    sticker!!.initialRotation = calculateRotation(event)
                }

                // After release, moves are ignored. Otherwise each move shows the border again.
                MotionEvent.ACTION_MOVE -> if (!sticker!!.isReleased) {
                    sticker!!.setControlItemsHidden(false)
                    if (sticker!!.touchMode == sticker!!.dragMode) {
                        // Raw screen coordinates are used because the view itself moves.
                        // Coordinates inside the view would shift with it. A duration of 0 applies
                        // the position at once.
                        view.animate()
                            .x(event.rawX + sticker.touchOffsetX)
                            .y(event.rawY + sticker.touchOffsetY)
                            .setDuration(0)
                            .start()
                    }
                    // Zoom and rotation run only with exactly two pointers down. With a third
                    // finger, the move changes nothing.
                    if (sticker!!.touchMode == sticker!!.zoomMode && event.pointerCount == 2) {
                        val calculateSpacing = calculateSpacing(event)
                        if (calculateSpacing > 10.0f) {
                            // Example: scaleX 1.0, initialSpread 200 and a new spacing of 240 give
                            // 1.2. A result outside 0.1 to 3.5 leaves the scale unchanged.
                            val newScaleFactor =
                                view.scaleX * (calculateSpacing / sticker!!.initialSpread)
                            if (newScaleFactor in 0.1..3.5) {
                                view.scaleX = newScaleFactor
                                view.scaleY = newScaleFactor
                                Log.d("mySticker", newScaleFactor.toString())

                            }
                            // The baseline is reset on every accepted move, even when the scale
                            // was rejected, so each ratio measures only the latest step.
                            sticker!!.initialSpread = calculateSpacing
                        }
                        if (sticker!!.pointerCoords != null) {
                            // Adds the angle change since initialRotation, in degrees, to the view's
                            // current rotation.
                            sticker!!.currentRotation = calculateRotation(event)
                            // Example: initialRotation 30 and currentRotation 45 add 15 degrees to
                            // the view's rotation.
                            view.rotation =
                                (sticker!!.currentRotation - sticker!!.initialRotation) + view.rotation
                            sticker!!.initialRotation = sticker!!.currentRotation
                        }
                    }
                }

                MotionEvent.ACTION_UP -> {
                    // After lifting, the border stays until clearSelection, clearBorder or
                    // hideOtherControls removes it.
                    sticker!!.stickerFrame.background = ContextCompat.getDrawable(
                        sticker!!.context,
                        R.drawable.shape_black_border

                    )
                    if (sticker!!.touchMode == sticker!!.dragMode) {
                        Math.abs(event.x - sticker!!.downPoint.x)
                        Math.abs(event.y - sticker!!.downPoint.y)
                    }
                    sticker!!.isReleased = true
                    sticker!!.touchMode = 0
                    sticker!!.pointerCoords = null
                }

                // Ends the gesture like ACTION_UP but leaves the background as it is.
                MotionEvent.ACTION_OUTSIDE -> {
                    sticker!!.isReleased = true
                    sticker!!.touchMode = 0
                    sticker!!.pointerCoords = null
                }

                // With touchMode 0, the remaining finger neither drags nor zooms until a new
                // ACTION_DOWN. isReleased stays false, so its moves still show the border.
                MotionEvent.ACTION_POINTER_UP -> {
                    sticker!!.touchMode = 0
                    sticker!!.pointerCoords = null
                }
            }
        }

        /**
         * The straight-line distance between pointers 0 and 1. For example, (0,0) and (30,40) give
         * 50.
         */
        private fun calculateSpacing(event: MotionEvent): Float {
            val x = event.getX(0) - event.getX(1)
            val y = event.getY(0) - event.getY(1)
            return sqrt((x * x + y * y).toDouble()).toFloat()
        }

        /**
         * The angle of the vector from pointer 1 to pointer 0, in degrees from -180 to 180. For
         * example, dx 10 and dy 10 give 45.
         */
        private fun calculateRotation(event: MotionEvent): Float {
            return Math.toDegrees(
                atan2(
                    (event.getY(0) - event.getY(1)).toDouble(),
                    (event.getX(0) - event.getX(1)).toDouble()
                )
            )
                .toFloat()
        }
    }


    /**
     * Color 0 is fully transparent, so this replaces the border drawable with nothing visible.
     */
    fun clearBorder() {
        this.stickerFrame.setBackgroundColor(0)
    }

    /**
     * Deselects the sticker: the border goes until the sticker is touched again.
     */
    fun clearSelection() {
        setControlItemsHidden(true)
    }

    /**
     * true clears the border. false sets the black border drawable.
     */
    private fun setControlItemsHidden(isHidden: Boolean) {
        if (isHidden) {
            clearBorder()
            return
        }
        stickerFrame.background = ContextCompat.getDrawable(
            context,
            R.drawable.shape_black_border
        )
    }
}
