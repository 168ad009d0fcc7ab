package com.bradara.android.core.helper

/**
 * A host (activity) that shows the favourite club, told when it was changed elsewhere.
 */
interface FavouriteTeamChangeListener {
    fun onFavouriteTeamChanged()
}
