/*
 * Holds the top row of the notification settings list. The title text comes from the inflated
 * layout, and displayItem only restyles it. It applies the theme's typeface, size and text colour,
 * so the row matches the current theme. Instances are built only through create.
 */
package com.bradara.ucl.ui.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.graphics.toArgb
import butterknife.BindView
import com.bradara.android.core.component.ui.compose.base.TextViewStyle
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.base.BaseViewHolder
import com.bradara.ucl.R

@StabilityInferred(parameters = 0)
class TopItemViewHolder private constructor(itemView: View) : BaseViewHolder(itemView) {
    @BindView(R.id.title)
    lateinit var title: TextView

    fun displayItem(theme: Theme) {
        title.apply {
            // Converts a Compose typography style into a typeface and a size that a plain TextView
            // can use.
            val textStyle =
                TextViewStyle.fromTextStyleAsSystem(
                    this@TopItemViewHolder.context,
                    theme.typography.s_110_System
                )
            typeface = textStyle.typeFace
            // The TextView size setter reads this value as scaled pixels.
            textSize = textStyle.textSize
            setTextColor(theme.colors.neutrals.text01.toArgb())
        }
    }

    companion object {

        fun create(parent: ViewGroup): TopItemViewHolder {
            return TopItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.top_item_notification_settings, parent, false)
            )
        }
    }
}
