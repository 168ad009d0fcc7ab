package com.bradara.features.datacard.components.minicards

/**
 * UiModel for article and video mini-cards.
 *
 * @param title Title of element represented by the card.
 * @param backgroundImageUrl Image to show as background for the mini-card.
 * @param hasPlayIcon If the item should show a play button.
 * @param onClick Action of the item.
 */
data class ArticleVideoMiniCardUiModel(
    val title: String,
    val backgroundImageUrl: String?,
    val hasPlayIcon: Boolean,
    override val onClick: (() -> Unit)
) : MiniCardUiModel(onClick)
