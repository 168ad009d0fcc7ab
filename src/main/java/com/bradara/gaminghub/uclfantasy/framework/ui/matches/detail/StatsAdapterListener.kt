package com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail

/** Taps on the rows of a match's stats list. */
interface StatsAdapterListener {
    /** A player named in a stat, by id. */
    fun onPlayerClick(playerId: String)
}
