/*
 * Shows a themed button that opens the draw procedures article. The theme colors and the lowercase
 * text are set once, when the holder is built. bind then sets the bottom padding and the label,
 * and attaches a click action. On click, the action builds article parameters from the item's ids
 * and hands them to the app-wide article opener.
 */
package com.bradara.android.core.ui.draw.detail

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.graphics.toArgb
import com.bradara.android.core.R
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.theme.compose.Theme
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.android.core.ui.card.ButtonViewHolder
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
class DrawDetailProcedureViewHolder private constructor(itemView: View, val theme: Theme) : ButtonViewHolder(itemView) {

    /**
     * The theme is fixed for each holder, so colors are set here once rather than on every bind.
     */
    init {
        arrowColor = theme.colors.brand.interactionCompl.toArgb()
        buttonLayout.setBackgroundTintList(ColorStateList.valueOf(theme.colors.brand.interaction.toArgb()))
        buttonLayout.setTextColor(theme.colors.brand.interactionCompl.toArgb())
        setButtonAllCapsText(false)
    }

    fun bind(buttonItem: DrawProceduresButtonItem, bottomPadding: Int) {
        // Zeroes the left, top and right padding and keeps only the caller's bottom value.
        itemView.setPadding(0, 0, 0, bottomPadding)
        setupButton(context.getString(R.string.core_lib_procedures)) {
            ArticleDetailParams.Builder().apply {
                articleId = buttonItem.articleId
                competitionId = buttonItem.competitionId
            }.build()?.let(UefaCoreConfiguration.get().articleDetailOpener::open)
        }
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, theme: Theme): DrawDetailProcedureViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.card_draw_procedure_button, parent, false)
            return DrawDetailProcedureViewHolder(view, theme)
        }
    }
}
