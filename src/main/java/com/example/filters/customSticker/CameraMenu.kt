/*
 * Compound view that inflates camera_menu_option and runs two mirrored expandable menus, one per
 * side, whose rows report choices through the optional MenuCallback. A side's open state is only
 * the visibility of its close label: toggleLeftMenu and toggleRightMenu read leftTvClose or
 * rightTvClose, then either hide that side's rows, label and background and reset its arrow, or
 * call the matching open method. A row tap first toggles its own side, which fires onMenuOpened or
 * onMenuClosed, and only then sends the row's own callback. Every callback is a safe call, so the
 * menus still open and close without a listener.
 */
package com.example.filters.customSticker

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.lomographic.vintage.camera.filters.R

class CameraMenu @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    // Define the callback interface
    interface MenuCallback {
        fun onMenuOpened()
        fun onHandFreeClick()
        fun onMultiCaptureClick()
        fun onStickerClick()
        fun onCreateClick()
        fun onTimerClick()
        fun onGridClick()
        fun onMenuClosed()
    }

    // Callback instance
    @JvmField var callBackClick: MenuCallback? = null

    // The field is public for the Java menu listeners; the screens set it through this setter.
    fun setCallBackClick(callback: MenuCallback?) {
        // Null detaches the listener; the menus keep toggling with nothing notified.
        callBackClick = callback
    }


    // Views
    lateinit var leftSwichMenu: ImageView
    lateinit var rightSwichMenu: ImageView

    lateinit var leftMenu: View
    lateinit var rightMenu: View





    /**
     * Container animated by both toggles, and a tap target of its own that closes or opens a side.
     */
    lateinit var rootLayout1:  ConstraintLayout


    //Left Menu
    lateinit var leftMenuClose: ConstraintLayout
    lateinit var leftTvClose: TextView
    lateinit var leftImgBg: ImageView
    lateinit var leftImgClose: ImageView
    lateinit var leftMenuHandFree: ConstraintLayout
    lateinit var leftMenuMultiCapture: ConstraintLayout
    lateinit var leftMenuSticker: ConstraintLayout
    lateinit var leftMenuCreate: ConstraintLayout
    lateinit var leftMenuTimer: ConstraintLayout
    lateinit var leftMenuGrid: ConstraintLayout

    // right menu
    lateinit var rightMenuClose: ConstraintLayout
    lateinit var rightTvClose: TextView
    lateinit var rightImgBg: ImageView
    lateinit var rightImgClose: ImageView
    lateinit var rightMenuHandFree: ConstraintLayout
    lateinit var rightMenuMultiCapture: ConstraintLayout
    lateinit var rightMenuSticker: ConstraintLayout
    lateinit var rightMenuCreate: ConstraintLayout
    lateinit var rightMenuTimer: ConstraintLayout
    lateinit var rightMenuGrid: ConstraintLayout




    lateinit var inflatedView : View

    // Slide transitions from the start and end edges
    @JvmField val slideLeft = Slide(Gravity.START)
    @JvmField val slideRight = Slide(Gravity.END)


    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot true, the layout's children are added to this view and inflate returns
        // this view, so the lookups below search it.
        inflatedView = layoutInflater.inflate(R.layout.camera_menu_option, this, true)


        // The right side uses the left ids with a trailing 1; every id looked up here must exist
        // in camera_menu_option for both sides.
        leftMenuCreate =  inflatedView.findViewById(R.id.constraintLayout15)
        leftMenuTimer =  inflatedView.findViewById(R.id.constraintLayout14)
        leftMenuGrid =  inflatedView.findViewById(R.id.constraintLayout16)
        leftMenuHandFree =  inflatedView.findViewById(R.id.constraintLayout17)
        leftMenuMultiCapture =  inflatedView.findViewById(R.id.constraintLayout18)
        leftMenuSticker =  inflatedView.findViewById(R.id.constraintLayout19)
        leftMenuClose =  inflatedView.findViewById(R.id.constraintLayout20)


        rightMenuCreate =  inflatedView.findViewById(R.id.constraintLayout151)
        rightMenuTimer =  inflatedView.findViewById(R.id.constraintLayout141)
        rightMenuGrid =  inflatedView.findViewById(R.id.constraintLayout161)
        rightMenuHandFree =  inflatedView.findViewById(R.id.constraintLayout171)
        rightMenuMultiCapture =  inflatedView.findViewById(R.id.constraintLayout181)
        rightMenuSticker =  inflatedView.findViewById(R.id.constraintLayout191)
        rightMenuClose =  inflatedView.findViewById(R.id.constraintLayout201)


        leftMenu = inflatedView.findViewById(R.id.leftMenu)
        rightMenu = inflatedView.findViewById(R.id.rightMenu)

        rootLayout1 = inflatedView.findViewById(R.id.mainroot)

        leftSwichMenu = inflatedView.findViewById(R.id.imageView57)
        rightSwichMenu = inflatedView.findViewById(R.id.imageView58)

        // Left menu initilization



        leftTvClose = inflatedView.findViewById(R.id.tvLeftClose)
        leftImgBg = inflatedView.findViewById(R.id.imgLeftBg)
        leftImgClose = inflatedView.findViewById(R.id.imageView53)


        // Right menu initilization



        rightTvClose = inflatedView.findViewById(R.id.tvRightClose)
        rightImgBg = inflatedView.findViewById(R.id.imgRightBg)
        rightImgClose = inflatedView.findViewById(R.id.imageView531)





        // Set click listeners


        rootLayout1.setOnClickListener {
            // Closes the left menu if it is open; otherwise toggles the right one, so a tap with
            // both sides closed opens the right menu and a second tap closes it.
            if (leftTvClose.isVisible){
                toggleLeftMenu()
            }else{
                toggleRightMenu()
            }
        }
        // Each switch icon toggles the opposite side, not its own.
        leftSwichMenu.setOnClickListener { toggleRightMenu() }
        rightSwichMenu.setOnClickListener { toggleLeftMenu() }

        // Set up clicks on menu items

        leftMenuClose.setOnClickListener {
            // toggleLeftMenu itself sends onMenuClosed or onMenuOpened to listeners.
            toggleLeftMenu()
        }
        // This row is visible only while its side is open, so the toggle closes the side and the
        // listener gets onMenuClosed before onHandFreeClick.
        leftMenuHandFree.setOnClickListener {
            toggleLeftMenu()
            callBackClick?.onHandFreeClick()
        }
        leftMenuMultiCapture.setOnClickListener {
            toggleLeftMenu()

            callBackClick?.onMultiCaptureClick()
        }
        leftMenuSticker.setOnClickListener {
            toggleLeftMenu()

            callBackClick?.onStickerClick()
        }
        // The toggles never hide the create, timer and grid rows, so tapping one while the left
        // side is collapsed opens that side and sends onMenuOpened before onCreateClick.
        leftMenuCreate.setOnClickListener {
            toggleLeftMenu()

            callBackClick?.onCreateClick()
        }
        leftMenuTimer.setOnClickListener {
            toggleLeftMenu()

            callBackClick?.onTimerClick()

        }
        leftMenuGrid.setOnClickListener {
            toggleLeftMenu()
            callBackClick?.onGridClick()
        }




        // The right rows mirror the left ones: each toggles the right side first, which sends
        // onMenuClosed or onMenuOpened, then forwards its choice.
        rightMenuClose.setOnClickListener {
            toggleRightMenu()

        }
        rightMenuHandFree.setOnClickListener {
            toggleRightMenu()

            callBackClick?.onHandFreeClick()
        }
        rightMenuMultiCapture.setOnClickListener {
            toggleRightMenu()

            callBackClick?.onMultiCaptureClick()
        }
        rightMenuSticker.setOnClickListener {
            toggleRightMenu()

            callBackClick?.onStickerClick()
        }
        rightMenuCreate.setOnClickListener {
            toggleRightMenu()

            callBackClick?.onCreateClick()
        }
        rightMenuTimer.setOnClickListener {
            toggleRightMenu()

            callBackClick?.onTimerClick()

        }
        rightMenuGrid.setOnClickListener {
            toggleRightMenu()
            callBackClick?.onGridClick()

        }
        // Initial state setup

        if (leftMenu.visibility == GONE) {
            // Runs only when the layout leaves leftMenu gone; it then shows the left menu and
            // hides the right one, and otherwise both keep the layout's visibility.
            leftMenu.visibility = VISIBLE
            rightMenu.visibility = GONE
        }

    }


    companion object {
        const val INITIAL_STATE = 0
    }





    // Toggle left menu visibility
    fun toggleLeftMenu() {

        // A null transition uses the default one and animates the visibility changes made below;
        // below API 23 they apply at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            TransitionManager.beginDelayedTransition(rootLayout1, null)

        // A visible label means the side is open, so this branch closes it and sends onMenuClosed
        // before hiding anything.
        if (leftTvClose.visibility == VISIBLE) {

            callBackClick?.onMenuClosed()


            leftSwichMenu.visibility = GONE
            leftMenuHandFree.visibility = GONE
            leftMenuMultiCapture.visibility = GONE
            leftMenuSticker.visibility = GONE

            leftTvClose.visibility = GONE
            leftImgBg.visibility = GONE


            // Arrow back to 0°; openLeftMenu turns it to 180°.
            leftImgClose.rotation = 0F
        } else {

            openLeftMenu()
        }
    }

    fun toggleRightMenu() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            TransitionManager.beginDelayedTransition(rootLayout1, null)

        if (rightTvClose.visibility == VISIBLE) {
            callBackClick?.onMenuClosed()

            rightSwichMenu.visibility = GONE
            rightMenuHandFree.visibility = GONE
            rightMenuMultiCapture.visibility = GONE
            rightMenuSticker.visibility = GONE

            rightTvClose.visibility = GONE
            rightImgBg.visibility = GONE


            rightImgClose.rotation = 0F
        } else {
            openRightMenu();
        }
    }


    /**
     * Can be called directly, but then it begins no transition, so the changes are not animated,
     * and it sends onMenuOpened even if the side is already open.
     */
    fun openLeftMenu() {
        callBackClick?.onMenuOpened()
        leftSwichMenu.visibility = GONE
        leftMenuHandFree.visibility = VISIBLE
        leftMenuMultiCapture.visibility = VISIBLE
        leftMenuSticker.visibility = VISIBLE

        leftTvClose.visibility = VISIBLE
        leftImgBg.visibility = VISIBLE

        leftImgClose.rotation = 180F
    }

    /**
     * Unlike openLeftMenu, this shows the side's switch icon, and a tap on that icon toggles the
     * left menu.
     */
    fun openRightMenu() {
        callBackClick?.onMenuOpened()
        rightSwichMenu.visibility = VISIBLE
        rightMenuHandFree.visibility = VISIBLE
        rightMenuMultiCapture.visibility = VISIBLE
        rightMenuSticker.visibility = VISIBLE

        rightTvClose.visibility = VISIBLE
        rightImgBg.visibility = VISIBLE

        rightImgClose.rotation = 180F
    }

}
