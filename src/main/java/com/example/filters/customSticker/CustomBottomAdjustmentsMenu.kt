/*
 * A ConstraintLayout that inflates AdjustmentsMenuBinding and fills its menuList with a
 * BottomMenuAdapter over a fixed list of six adjustment entries. Both shorter constructors
 * delegate to the three-argument one with null attrs and a zero style, so XML and code creation
 * build the same list.
 */
package com.example.filters.customSticker

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.billing.BottomMenuAdapter
import com.example.filters.models.RecyclerItemsModel
import com.lomographic.vintage.camera.filters.R
import app.databinding.AdjustmentsMenuBinding

class CustomBottomAdjustmentsMenu : ConstraintLayout {
    var items = ArrayList<RecyclerItemsModel>();

    lateinit var adapter : BottomMenuAdapter
    private var adjustmentsBinding : AdjustmentsMenuBinding
    // The binding and adapter under the names the frames screen reads them by.
    lateinit var binding: AdjustmentsMenuBinding
    lateinit var menuAdapter: BottomMenuAdapter
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent, so the root's layout_ attributes are dropped, and addView
        // then gives it this container's default layout params.
        adjustmentsBinding = AdjustmentsMenuBinding.inflate(layoutInflater)
        addView(adjustmentsBinding.root);


        // Insertion order is list order, with reset at position 0 and blur at 5; each entry pairs
        // an icon, a localized label and a key string.
        items.add(RecyclerItemsModel(R.drawable.reset_state,context.getString(R.string.reset),"reset"));
        items.add(RecyclerItemsModel(R.drawable.brightness_state,context.getString(R.string.brightness),"brightness"));
        items.add(RecyclerItemsModel(R.drawable.contrast_state,context.getString(R.string.contrast),"contrast"));
        items.add(RecyclerItemsModel(R.drawable.warm_state,context.getString(R.string.warm),"warm"));
        items.add(RecyclerItemsModel(R.drawable.vignette_state,context.getString(R.string.vignette),"vignette"));
        items.add(RecyclerItemsModel(R.drawable.blur_state,context.getString(R.string.blur),"blur"));

        Log.d("myListSize",items.size.toString());
        adapter = BottomMenuAdapter(items);
        // Aliases of the same adapter and binding; assigning one of them later does not change the
        // other.
        menuAdapter = adapter
        binding = adjustmentsBinding
        adjustmentsBinding.menuList.adapter = adapter

    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)


}
