package com.bradara.android.core.component.ui.card.title

/**
 * The title row of a card, with or without a divider under it.
 */
interface CardTitleViewModel {
    val title: String
    val showDivider: Boolean
}
