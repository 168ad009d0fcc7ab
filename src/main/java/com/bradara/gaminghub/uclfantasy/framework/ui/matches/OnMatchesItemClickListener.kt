package com.bradara.gaminghub.uclfantasy.framework.ui.matches

import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Match

/**
 * Where the links of a match row lead: the build-up and line-up pages (by URL) and the match's key
 * events. [position] is the row's adapter position.
 */
interface OnMatchesItemClickListener {
    fun onMatchBuildUp(redirectUrl: String, position: Int, match: Match)

    fun onKeyEventClick(position: Int, match: Match)

    fun onLineup(redirectUrl: String, position: Int, match: Match)
}
