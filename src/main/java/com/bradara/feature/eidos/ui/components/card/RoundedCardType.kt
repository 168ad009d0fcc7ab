package com.bradara.feature.eidos.ui.components.card

/**
 * Which corners of a card are rounded: all of them, the top or the bottom ones only (cards that
 * stand above or below another part of one block), or none.
 */
enum class RoundedCardType {
    FULL,
    TOP,
    BOTTOM,
    NONE,
}
