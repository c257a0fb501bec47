/*
 * Sets up the bottom editing menu as a scrolling list. The menu layout is inflated and added as
 * the only child. Each entry pairs a state drawable, a label taken from string resources and a
 * fixed string key. The filled list goes to one BottomMenuAdapter, which is bound to the menuList
 * view and exposed to callers as menuAdapter. refreshSelection works only after the init block has
 * run, because it reads the lateinit adapter set there.
 */
package com.example.filters.customSticker

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.billing.BottomMenuAdapter
import app.databinding.BottomMenuBinding
import com.example.filters.models.RecyclerItemsModel
import com.lomographic.vintage.camera.filters.R

/**
 * Bottom editing menu. It inflates BottomMenuBinding and builds a fixed list of seven entries for
 * BottomMenuAdapter.
 */
class CustomBottomMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Public and lateinit, but it is assigned in init, so it is always set once construction
     * returns.
     */
    lateinit var binding: BottomMenuBinding
    private lateinit var adapter: BottomMenuAdapter
    // The adapter under the name the frames screen reads it by.
    lateinit var menuAdapter: BottomMenuAdapter
    /**
     * The order of the add calls below fixes each entry's index in the list handed to the adapter,
     * and so its position in the menu.
     */
    private val menuItems: ArrayList<RecyclerItemsModel> = ArrayList<RecyclerItemsModel>()

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = BottomMenuBinding.inflate(inflater)
        addView(binding.root)
        // Each entry takes a drawable, a localized label and a plain key such as "addText". The
        // key stays the same in every language.
        menuItems.add(
            RecyclerItemsModel(
                R.drawable.text_state,
                context.getString(R.string.add_new_text),
                "addText"
            )
        )
        menuItems.add(
            RecyclerItemsModel(
                R.drawable.filter_state,
                context.getString(R.string.filters),
                "filters"
            )
        )
        menuItems.add(
            RecyclerItemsModel(
                R.drawable.effect_state,
                context.getString(R.string.effects),
                "effects"
            )
        )
        menuItems.add(
            RecyclerItemsModel(
                R.drawable.adjust_state,
                context.getString(R.string.adjustments),
                "adjustments"
            )
        )
        menuItems.add(
            RecyclerItemsModel(
                R.drawable.cropping_state,
                context.getString(R.string.crop),
                "crop"
            )
        )
        menuItems.add(
            RecyclerItemsModel(
                R.drawable.sticker_state,
                context.getString(R.string.sticker),
                "sticker"
            )
        )
        menuItems.add(
            RecyclerItemsModel(
                R.drawable.emojie_state,
                context.getString(R.string.emojie),
                "emojie"
            )
        )
        // Logs 7, the number of add calls above.
        Log.d("myListSize", menuItems.size.toString())
        adapter = BottomMenuAdapter(menuItems)
        // menuAdapter and adapter hold the same instance, so a selection set through one is seen
        // through the other.
        menuAdapter = adapter
        binding.menuList.adapter = adapter
    }

    /**
     * Redraws only the selected row. When the adapter's selectedPosition is null, nothing is
     * redrawn.
     */
    fun refreshSelection() {
        adapter.selectedPosition?.let {
            adapter.notifyItemChanged(it)
        }
    }
}
