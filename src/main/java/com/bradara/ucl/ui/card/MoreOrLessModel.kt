/*
 * Holds the match id that MoreOrLessCardViewHolder passes to its card.
 */
package com.bradara.ucl.ui.card

data class MoreOrLessModel(
    val matchId: String
)
