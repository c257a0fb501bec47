/*
 * Inflates viewpager_home into itself. It then exposes the TabLayout and ViewPager2 found there,
 * plus two tab labels, for callers to wire together.
 */
package com.example.filters.customSticker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.lomographic.vintage.camera.filters.R

class CustomViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var rootLayout: View
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager2

    lateinit var fragmentArray: Array<String>


    companion object {
        const val DEFAULT_TAB_INDEX = 0

    }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
         // With attachToRoot set to true, inflate returns this LinearLayout. The lookups below
         // therefore search its new children.
         rootLayout = inflater.inflate(R.layout.viewpager_home, this, true)
        tabLayout = rootLayout.findViewById(R.id.tabs2)
        viewPager = rootLayout.findViewById(R.id.view_pager2)
        // A fresh two-label array is set on every construction. Callers may replace it, since it
        // is a public var.
        fragmentArray = arrayOf("Emojie", "Sticker")
    }
}
