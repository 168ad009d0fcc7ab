package com.bradara.android.core.helper

/**
 * Size of a match unit card: S_PLUS in lists of matches, M in the match header, L as a home feed
 * card with its own footers.
 */
enum class CardType {
    S_PLUS,
    M,
    L,
}
