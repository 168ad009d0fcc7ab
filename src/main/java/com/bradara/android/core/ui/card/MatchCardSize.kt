/*
 * Lists the size variants that select a match card's configuration.
 */
package com.bradara.android.core.ui.card

enum class MatchCardSize {
    DEFAULT, MEDIUM, SMALL
}
