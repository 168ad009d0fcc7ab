package com.bradara.android.core.ui.card

import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.component.ui.match.CardListMatchesSizeMView

/**
 * Holds one card listing matches in the M size; the delegate fills [view] on bind.
 */
class CardListMatchesSizeMViewHolder(val view: CardListMatchesSizeMView) : RecyclerView.ViewHolder(view)
