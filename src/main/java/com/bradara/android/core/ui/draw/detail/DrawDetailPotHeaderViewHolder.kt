/*
 * Shows the title of one draw pot as a section header row. create inflates the header layout, and
 * displayPot copies the pot's title into it on each bind.
 */
package com.bradara.android.core.ui.draw.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import butterknife.BindView
import com.bradara.android.core.R
import com.bradara.android.core.rest.model.draw.DrawPot
import com.bradara.android.core.ui.base.BaseViewHolder
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
class DrawDetailPotHeaderViewHolder private constructor(itemView: View) : BaseViewHolder(itemView) {

    @BindView(R.id.pot_title) lateinit var potTitle: TextView

    fun displayPot(drawPot: DrawPot) {
        // Replaces the whole text, so a reused header never shows the previous pot's title.
        potTitle.text = drawPot.title
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): DrawDetailPotHeaderViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.draw_pot_item, parent, false)
            return DrawDetailPotHeaderViewHolder(view)
        }
    }
}
