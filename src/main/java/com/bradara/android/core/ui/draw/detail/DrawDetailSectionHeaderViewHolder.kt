/*
 * Renders a small section-header row in the draw detail list: the title, padding chosen from the
 * kind of DrawItem, a hidden divider and a background color. A holder can only be built through
 * create, which inflates the header layout and keeps the Theme used for the tinted background.
 */
package com.bradara.android.core.ui.draw.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.compose.ui.graphics.toArgb

import butterknife.BindDimen
import butterknife.BindView

import com.bradara.android.core.R
import com.bradara.android.core.R2
import com.bradara.android.core.rest.model.draw.DrawItem
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.base.BaseViewHolder
import com.bradara.android.core.ui.draw.model.DrawResultsHeader

class DrawDetailSectionHeaderViewHolder private constructor(itemView: View,
                                                             private val theme: Theme) : BaseViewHolder(itemView) {

    @BindDimen(R2.dimen.margin_medium)
    @JvmField
    var basePadding = 0

    @BindDimen(R2.dimen.default_double_padding)
    @JvmField
    var basePaddingDouble = 0

    @BindView(R2.id.small_header_title)
    lateinit var smallHeaderTitle: TextView

    @BindView(R2.id.divider)
    lateinit var divider: View

    fun displaySmallHeader(item: DrawItem) {

        smallHeaderTitle.text = item.title

        val isBigResult = (item is DrawResultsHeader && item.isForBigResult)
        val isNoGroupResult = (item is DrawResultsHeader && !item.isForGroupMode)

        // Big-result headers are checked first and get even basePadding on all sides. Other
        // DrawResultsHeader items get doubled horizontal padding. Any other DrawItem gets doubled
        // horizontal padding and no vertical padding.
        if (isBigResult) {
            smallHeaderTitle.setPadding(basePadding, basePadding, basePadding, basePadding)
        } else if (item is DrawResultsHeader) {
            smallHeaderTitle.setPadding(basePaddingDouble, basePadding, basePaddingDouble, basePadding)
        } else {
            smallHeaderTitle.setPadding(basePaddingDouble, 0, basePaddingDouble, 0)
        }

        divider.visibility = View.GONE

        // Only a DrawResultsHeader outside group mode gets the elevation01 color. Every other item
        // is set to transparent, so a holder shown again for another item drops an earlier color.
        if (isNoGroupResult) {
            itemView.setBackgroundColor(theme.colors.elevation.elevation01.toArgb())
        } else {
            itemView.setBackgroundResource(android.R.color.transparent)
        }
    }

    companion object {

        @JvmStatic
        fun create(parent: ViewGroup, theme: Theme): DrawDetailSectionHeaderViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because the list attaches the view itself, and passing parent
            // still gives the inflated root its layout params.
            return DrawDetailSectionHeaderViewHolder(inflater.inflate(R.layout.draw_small_header_item, parent, false), theme)
        }
    }
}
