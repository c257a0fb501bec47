/*
 * Handles a tap on a ruler button. It writes the direction into the shared
 * AppConfig.scrollDirection, then asks RulerView.scrollBySteps to move five items on from the
 * matching visible edge.
 */
package app.feature

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.filters.utility.RulerView

// action 0 is the increment button, any other value the decrement button
class ButtonClickListener(private val rulerView: RulerView, val action: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(action) {
            0 -> {
                AppConfig.scrollDirection = 1
                // Forward steps start from the last visible item, so the target lies past the
                // current view. The cast requires the ruler's RecyclerView to use a
                // LinearLayoutManager.
                val position = (rulerView.rulerViewRecyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                rulerView.scrollBySteps(position, AppConfig.scrollDirection)
            }
            else -> {
                AppConfig.scrollDirection = 2
                val position = (rulerView.rulerViewRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                rulerView.scrollBySteps(position, AppConfig.scrollDirection)
            }
        }
    }
}
