/*
 * One click listener serves several lists and screens: the constructor stores an integer kind and
 * two untyped objects, and onClick casts them to the types that kind expects before forwarding the
 * clicked row to a callback or updating shared state. The objects' roles are not fixed: for kinds
 * 1 and 2 target is the view holder and extra the adapter, for the adapter kinds the order is
 * reversed, and kind 0 pairs a NewAIScreen with a Chip. Passing objects that do not match the kind
 * makes the cast throw a ClassCastException at click time. Any kind without its own branch reports
 * the emoji row's position plus one, so the first row sends 1.
 */
package app.listeners

import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import app.billing.BottomMenuAdapter
import app.billing.CameraLightAdapter
import app.billing.EmojiAdapter
import app.billing.FilterListAdapter
import app.billing.GalleryAdapter
import app.billing.AiModelAdapter
import app.billing.NewFilterAdapter
import app.feature.AppConfig
import app.feature.AppUtils.logAnalyticsEvent
import app.feature.AppUtils.showActivityMessage
import app.camera.CameraState
import com.example.filters.CameraDemoActivity
import com.example.filters.activities.NewAIScreen
import com.example.filters.models.NewAIStyleModel
import com.google.android.material.chip.Chip
import com.lomographic.vintage.camera.filters.R

// Shared click listener; kind selects which screen or adapter the click belongs to.
class ClickDispatcher(_kind: Int, obj1: Any?, obj2: Any?) : View.OnClickListener {
    /**
     * Chooses the branch in onClick; 0 to 6 have their own cases, and every other value falls
     * through to the emoji adapter.
     */
    val kind: Int
    /**
     * Adapter, view holder or NewAIScreen depending on kind; it is only cast, never checked,
     * before use.
     */
    val target: Any?
    val extra: Any?

    init {
        target = obj1
        kind = _kind
        extra = obj2
    }

    /**
     * Each branch reads getBindingAdapterPosition when the click happens rather than when the
     * listener was built, so a row that has moved reports its current position.
     */
    override fun onClick(v: View) {
        when (kind) {
            // Forwards the clicked filter's size and unchanged name only when the list is
            // non-empty; the catch shows the generic error text through the adapter's context.
            6 -> try {
                if ((target as FilterListAdapter).filters.size > 0) {
                    (target as FilterListAdapter).callBack.onFilterClicked(
                        (target as FilterListAdapter).filters.get((extra as FilterListAdapter.FilterListViewHolder).getBindingAdapterPosition()).size,
                        (target as FilterListAdapter).filters.get((extra as FilterListAdapter.FilterListViewHolder).getBindingAdapterPosition())
                            .filterName
                    )
                }
            } catch (e: ArrayIndexOutOfBoundsException) {
                showActivityMessage(
                    (target as FilterListAdapter).context,
                    (target as FilterListAdapter).context.getString(R.string.something_went_wrong)
                )
            }

            // The chip's text is treated as the style name: it is dropped from selectedStyles,
            // matching styles are unticked in the list, the summary label is rebuilt and the chip
            // view is removed last.
            0 -> {
                val chip2remove = (extra as Chip).text.toString()
                // The size test runs before the removal, so removing the only selected style still
                // unticks it and then falls through to the empty-label case.
                if (((target as NewAIScreen).selectedStyles.size > 0)) {
                    (target as NewAIScreen).selectedStyles.remove(chip2remove)
                    // Every style whose title equals the chip text is reset; removing "Pop"
                    // leaves "Pop Art" untouched.
                    for (i5 in 0..<(target as NewAIScreen).styleList.size) {
                        if ((target as NewAIScreen).styleList.get(i5).title == chip2remove) {
                            // With no styleAdapter the selection is still removed, but the list
                            // entry keeps its ticked state.
                            val styleAdapter = (target as NewAIScreen).styleAdapter
                            if (styleAdapter != null) {
                                // The entry is replaced by a new model with the flag false rather
                                // than edited, and the whole list is redrawn once for each
                                // matching title.
                                styleAdapter.styles.set(
                                    i5, NewAIStyleModel(
                                        (target as NewAIScreen).styleList.get(i5).title,
                                        false
                                    )
                                )
                                styleAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
                // The three size checks are exclusive; removing "Film" from ["Pop", "Retro",
                // "Film"] shows "2 " plus the styles text, and removing "Retro" next shows just
                // "Pop".
                if (((target as NewAIScreen).selectedStyles.size == 1)) {
                    (target as NewAIScreen).binding.stylesText.text =
                        (target as NewAIScreen).selectedStyles.get(0)
                }
                if (((target as NewAIScreen).selectedStyles.size > 1)) {
                    (target as NewAIScreen).binding.stylesText.text =
                        (target as NewAIScreen).selectedStyles.size.toString() + " " + (target as NewAIScreen).getString(
                            R.string.styles
                        )
                }
                if (((target as NewAIScreen).selectedStyles.isEmpty())) {
                    (target as NewAIScreen).binding.stylesText.text =
                        (target as NewAIScreen).getString(R.string.add_your_style)
                }
                (target as NewAIScreen).binding.chipGroup.removeView(
                    extra as Chip
                )
            }

            // Records the clicked position in AppConfig.popularPosition and notifies the listener
            // with the item's callBackValue before the highlight changes.
            1 -> {
                Log.d(
                    "myPopularPosition",
                    (target as BottomMenuAdapter.BottomMenuViewHolder).getBindingAdapterPosition()
                        .toString()
                )
                AppConfig.popularPosition =
                    (target as BottomMenuAdapter.BottomMenuViewHolder).getBindingAdapterPosition()
                (extra as BottomMenuAdapter).itemListener?.onMenuItemSelected(
                    (extra as BottomMenuAdapter).items.get((target as BottomMenuAdapter.BottomMenuViewHolder).getBindingAdapterPosition()).callBackValue
                )
                // The old selection is read before it is overwritten; its row is redrawn only when
                // one exists and differs from the clicked row, so tapping the selected item again
                // redraws nothing.
                val previousPosition = (extra as BottomMenuAdapter).selectedPosition
                if (previousPosition != null) {
                    if ((extra as BottomMenuAdapter).selectedPosition == null || (extra as BottomMenuAdapter).selectedPosition != (target as BottomMenuAdapter.BottomMenuViewHolder).getBindingAdapterPosition()) {
                        (extra as BottomMenuAdapter).notifyItemChanged(previousPosition)
                    }
                }
                // Both branches do the same work: store the new position, colour the title
                // colorSecondary and mark the icon selected directly on the clicked holder instead
                // of waiting for a rebind.
                if (((extra as BottomMenuAdapter).selectedPosition != null)) {
                    Log.d("myTag", "if not null")
                    (extra as BottomMenuAdapter).selectedPosition =
                        (target as BottomMenuAdapter.BottomMenuViewHolder).getBindingAdapterPosition()
                    (target as BottomMenuAdapter.BottomMenuViewHolder).title.setTextColor(
                        ContextCompat.getColor(
                            (extra as BottomMenuAdapter).context,
                            R.color.colorSecondary
                        )
                    )
                    (target as BottomMenuAdapter.BottomMenuViewHolder).icon.setSelected(true)
                } else {
                    (extra as BottomMenuAdapter).selectedPosition =
                        (target as BottomMenuAdapter.BottomMenuViewHolder).getBindingAdapterPosition()
                    Log.d("myTag", "else is null")
                    (target as BottomMenuAdapter.BottomMenuViewHolder).title.setTextColor(
                        ContextCompat.getColor(
                            (extra as BottomMenuAdapter).context,
                            R.color.colorSecondary
                        )
                    )
                    (target as BottomMenuAdapter.BottomMenuViewHolder).icon.setSelected(true)
                }
            }

            // Stores the light-leak index globally, redraws every row, applies that light leak and
            // then reapplies the current filter at CameraState.filterPosition, so the filter sits
            // on top of the new leak.
            2 -> try {
                CameraState.lightLeakIndex =
                    (target as CameraLightAdapter.CameraLightViewHolder).getBindingAdapterPosition()
                (extra as CameraLightAdapter).notifyDataSetChanged()
                ((extra as CameraLightAdapter).activity as CameraDemoActivity).applyDefaultLightLeak(
                    (target as CameraLightAdapter.CameraLightViewHolder).getBindingAdapterPosition()
                )
                ((extra as CameraLightAdapter).activity as CameraDemoActivity).applyFilterAt(CameraState.filterPosition)
                logAnalyticsEvent(
                    (extra as CameraLightAdapter).activity,
                    "analog_camera_lightLeakFilters"
                )
                Log.d(
                    "myPossitionTag",
                    "analog_camera_lightLeakFilters " + CameraState.lightLeakIndex
                )
            } catch (e: Exception) {
                // Any failure, including the activity not being a CameraDemoActivity, is only
                // logged, and the steps after the failing one are skipped.
                Log.d("LightAdapter", e.toString())
            }

            // Sends the position, that item's imageUrl and the adapter's reversedItems; a null
            // item at that position throws at the double-bang.
            3 -> (target as GalleryAdapter).callBack.openImagePreview(
                (extra as GalleryAdapter.GalleryViewHolder).getBindingAdapterPosition(),
                (target as GalleryAdapter).items.get((extra as GalleryAdapter.GalleryViewHolder).getBindingAdapterPosition())!!.imageUrl,
                (target as GalleryAdapter).reversedItems
            )

            // The callback is optional, and the guard only checks that the list is not empty.
            4 -> if ((target as AiModelAdapter).models.size > 0) {
                (target as AiModelAdapter).callback?.onCategorySelected(
                    (extra as AiModelAdapter.AiModelViewHolder).getBindingAdapterPosition(),
                    (target as AiModelAdapter).models.get((extra as AiModelAdapter.AiModelViewHolder).getBindingAdapterPosition()).title
                )
            }

            // Unlike kind 6, all spaces are stripped from the name, so "Warm Film" is sent as
            // "WarmFilm".
            5 -> (target as NewFilterAdapter).callBack.onFilterSelected(
                (target as NewFilterAdapter).filters.get((extra as NewFilterAdapter.NewFilterViewHolder).getBindingAdapterPosition()).size,
                (target as NewFilterAdapter).filters.get((extra as NewFilterAdapter.NewFilterViewHolder).getBindingAdapterPosition())
                    .filterName.replace(" ", "")
            )

            else -> (target as EmojiAdapter).listener?.onItemClick2(
                ((extra as EmojiAdapter.EmojiViewHolder).getBindingAdapterPosition() + 1),
                (target as EmojiAdapter).folderName
            )
        }
    }
}
