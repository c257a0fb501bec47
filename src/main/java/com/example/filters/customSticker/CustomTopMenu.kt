/*
 * Inflates custom_top_menu_view without a parent and checks that it contains a RecyclerView with
 * id re_main. If that view is missing, it throws an exception naming the resource. Otherwise it
 * adds the inflated root, which must be a ConstraintLayout, as a child.
 */
package com.example.filters.customSticker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.billing.TopMenuAdapter
import com.example.filters.models.RecyclerItemsModel
import com.lomographic.vintage.camera.filters.R
import utils.BitmapUtils

class CustomTopMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val menuItems: ArrayList<RecyclerItemsModel> = ArrayList()

    init {
        var customView_top_menu = ((context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)) as LayoutInflater).inflate(R.layout.custom_top_menu_view, null, false)
        // The check runs before addView, so a layout without re_main never gets attached.
        if ((BitmapUtils.findChildViewById(R.id.re_main, customView_top_menu) as RecyclerView?) == null) {
            val resourceName = customView_top_menu.resources.getResourceName(R.id.re_main)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        addView(customView_top_menu as ConstraintLayout)
    }

    /**
     * Property initializers and init blocks run in declaration order, so this adapter is created
     * after the layout is added.
     */
    private val adapter = TopMenuAdapter()
}
