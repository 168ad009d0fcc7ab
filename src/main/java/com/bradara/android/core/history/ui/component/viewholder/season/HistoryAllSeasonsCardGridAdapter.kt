/*
 * Feeds a grid of season picker cells from a plain list. Each cell is inflated or reused, bound to
 * its season view model and wired to report taps to selectedListener. The listener may be set at
 * any time after binding, because it is read only when a cell is tapped.
 */
package com.bradara.android.core.history.ui.component.viewholder.season

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.bradara.android.core.history.ui.component.view.SeasonPickerItemView
import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerItemViewModel
import com.bradara.android.core.history.ui.helper.HistorySeasonSelectedListener
import com.bradara.uel.R

class HistoryAllSeasonsCardGridAdapter(context: Context?, data: List<Any>) : BaseAdapter() {
        val seasons = data
        val inflater = LayoutInflater.from(context)
        var selectedListener: HistorySeasonSelectedListener? = null

        override fun getCount(): Int {
            return seasons.size
        }

        override fun getItem(index: Int): Any {
            return seasons[index]
        }

        override fun getItemId(index: Int): Long {
            return index.toLong()
        }

        override fun getView(index: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled convertView is reused as is, so the bind below must overwrite everything
            // the cell shows.
            val view = convertView ?: inflater.inflate(R.layout.history_all_seasons_card_grid_item, parent, false)
            val pickerItemView = view?.findViewById<SeasonPickerItemView>(R.id.season_picker_item)
            // Every element of data must be a HistorySeasonsPickerItemViewModel; any other element
            // makes this cast throw when its cell is drawn.
            val item = seasons[index] as HistorySeasonsPickerItemViewModel
            pickerItemView?.bind(item)

            pickerItemView?.setOnClickListener {
                selectedListener?.onSeasonSelected(item)
            }

            return view
        }
    }
