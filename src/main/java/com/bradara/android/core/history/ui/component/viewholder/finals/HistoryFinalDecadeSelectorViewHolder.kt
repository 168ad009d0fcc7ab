/*
 * Shows a spinner for picking a decade of finals and reports user picks to an optional listener.
 * The constructor builds the spinner adapter with the decade selector colour and registers the
 * selection callback. Later, bind stores the view model, refills the adapter from its decades and
 * moves the selection. The callback compares against currentItem.selectedPosition, so a pick equal
 * to the model's stored position is not reported.
 */
package com.bradara.android.core.history.ui.component.viewholder.finals

import android.view.View
import android.widget.AdapterView
import com.bradara.android.core.history.databinding.HistoryFinalsDecadesSelectorCardRowBinding
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryFinalsDecadeSelectorViewModel
import com.bradara.android.core.ui.base.BaseViewHolder
import com.bradara.uel.R

class HistoryFinalDecadeSelectorViewHolder(
        private val binding: HistoryFinalsDecadesSelectorCardRowBinding,
        listener: OnDecadeClickListener?
) : BaseViewHolder(binding.root) {
    interface OnDecadeClickListener {
        fun onDecadeSelected(index: Int, value: Int?, list: List<Any?>)
    }

    private val spinnerAdapter: HistoryFinalsDecadeSpinnerAdapter
    /**
     * Read by the selection callback; while it is null, no selection is reported.
     */
    var currentItem: HistoryFinalsDecadeSelectorViewModel? = null
    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {

        spinnerAdapter = HistoryFinalsDecadeSpinnerAdapter(context, context.resources.getColor(R.color.history_hub_finals_decades_selector))

        binding.spinner.apply {
            adapter = spinnerAdapter
            // Passing false skips the selection animation.
            setSelection(DEFAULT_INDEX, false)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    val current = currentItem
                    // Reports only when a listener and currentItem exist and position differs from
                    // current.selectedPosition. The value passed may be null, because getItem can return null.
                    if (listener != null && current != null && current.selectedPosition != position) listener.onDecadeSelected(position, spinnerAdapter.getItem(position), current.decades)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        }
    }

    /** Shows the decades of [item] and selects its decade, without telling the listener. */
    fun bind(item: HistoryFinalsDecadeSelectorViewModel) {
        currentItem = item
        spinnerAdapter.clear()
        // Entries that are not Int become null, which the spinner adapter shows as the all-seasons
        // label; for example, decades [1990, "x"] become [1990, null].
        spinnerAdapter.addAll(item.decades.map { it as? Int })
        binding.spinner.setSelection(item.selectedPosition, false)
    }
}
