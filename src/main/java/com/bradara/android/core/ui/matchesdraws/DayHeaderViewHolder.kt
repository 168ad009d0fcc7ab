/*
 * Binds a day header row. displayHeaderTeaser fills the title and the right-hand text and hides
 * the filter spinner. displayFilterOptions, called after it, fills the spinner with the options,
 * selects the active one and passes the user's picks to an OnFilterChangedListener. The private
 * FilterOptionAdapter draws the closed spinner without a check mark and the dropdown with the
 * active option checked.
 */
package com.bradara.android.core.ui.matchesdraws

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import com.bradara.android.core.databinding.ItemCheckedFilterOptionBinding
import com.bradara.android.core.databinding.ItemMatchDayHeaderBinding
import com.bradara.android.core.rest.model.HeaderTeaser
import com.bradara.android.core.ui.base.BaseViewHolder

/**
 * The header above the matches of one day (or leg): its title, a text on the right and, on one
 * header of the list, the filter of the matches.
 */
class DayHeaderViewHolder(private val binding: ItemMatchDayHeaderBinding) : BaseViewHolder(binding.root) {

    fun interface OnFilterChangedListener {
        fun onFilterChanged(filterType: FilterOption.Type)
    }

    fun displayHeaderTeaser(headerTeaser: HeaderTeaser) {
        binding.matchDayTitle.text = headerTeaser.title
        binding.matchDayTitleRight.text = headerTeaser.rightText
        // A null or empty right-hand text removes the view so that it takes no space.
        binding.matchDayTitleRight.visibility = if (headerTeaser.rightText.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Holders are reused: the filter shows only where displayFilterOptions is called again.
        binding.matchDayFilterSpinner.onItemSelectedListener = null
        binding.matchDayFilterSpinner.visibility = View.GONE
    }

    fun displayFilterOptions(
        listener: OnFilterChangedListener,
        filterOptions: List<FilterOption>,
        activeFilter: FilterOption.Type
    ) {
        val spinner = binding.matchDayFilterSpinner
        // The adapter keeps the active filter so that the dropdown can mark it.
        spinner.adapter = FilterOptionAdapter(filterOptions, activeFilter)
        // An active filter that is not among the options gives indexOfFirst -1, which
        // coerceAtLeast turns into 0, the first option.
        spinner.setSelection(filterOptions.indexOfFirst { it.type == activeFilter }.coerceAtLeast(0), false)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Reports the type of the picked option, looked up by position in the list that
                // was given to this call.
                listener.onFilterChanged(filterOptions[position].type)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        spinner.visibility = View.VISIBLE
    }

    private class FilterOptionAdapter(
        private val options: List<FilterOption>,
        private val activeFilter: FilterOption.Type
    ) : BaseAdapter() {
        override fun getCount(): Int = options.size

        override fun getItem(position: Int): FilterOption = options[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled row is bound again instead of being inflated.
            val binding = convertView?.let { ItemCheckedFilterOptionBinding.bind(it) }
                ?: ItemCheckedFilterOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.filterOptionTitle.setText(options[position].label)
            // The closed spinner never shows a check; getDropDownView sets the check afterwards
            // for the rows of the list.
            binding.filterOptionTitle.isChecked = false
            return binding.root
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = getView(position, convertView, parent)
            // Checks only the option whose type is the active filter given when the adapter was
            // created. Each call to displayFilterOptions creates a new adapter.
            ItemCheckedFilterOptionBinding.bind(view).filterOptionTitle.isChecked =
                options[position].type == activeFilter
            return view
        }
    }

    companion object {
        /**
         * Inflates the header layout against parent without attaching it to parent.
         */
        @JvmStatic
        fun create(parent: ViewGroup): DayHeaderViewHolder =
            DayHeaderViewHolder(ItemMatchDayHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
