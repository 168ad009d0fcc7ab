/*
 * Card title model holding the title text and whether a divider shows.
 */
package com.bradara.android.core.component.ui.card.title

data class CardTitleViewModelImpl(
    override val title: String,
    override val showDivider: Boolean
) : CardTitleViewModel
