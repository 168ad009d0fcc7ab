package com.bradara.android.core.component.ui.card.matchgroup.viewmodels

import android.content.Context
import com.bradara.android.core.component.ui.imageloader.ImageLoader

/**
 * View model for a Mini Card that displays a team name, score text, and a status text.
 * The card is clickable and can display a click action
 */
interface MiniCardNotPlayingViewModel {
    /** The team name */
    val teamName: String

    /** The score text */
    val scoreText: String

    /**
     * The status text is built on each call from the given Context instead of being held as a
     * property.
     */
    fun getStatusText(context: Context): String

    /** Called when the card is clicked */
    fun onClick()

    /** Loads the team logo into the card's logo view. */
    fun imageLoader(): ImageLoader?
}
