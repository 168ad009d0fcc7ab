/*
 * Wraps a code-created PlayerRowView as a list view holder. create is the only way to build one,
 * and bind forwards to the row without a theme, so rows always get a transparent background.
 */
package com.bradara.android.core.ui.component.rows.player

import android.view.ViewGroup
import com.bradara.android.core.ui.base.BaseViewHolder

class PlayerRowViewHolder private constructor(private val view: PlayerRowView) : BaseViewHolder(view) {

    fun bind(item: PlayerRowViewModel, competitionId: String)  = view.bind(item, competitionId)

    companion object {
        fun create(parent: ViewGroup): PlayerRowViewHolder {
            val view = PlayerRowView(parent.context)
            return PlayerRowViewHolder(view)
        }
    }
}
