/*
 * Exposes end-of-tournament and pre-tour flags, with init and clear around updates.
 */
package com.bradara.gaminghub.uclfantasy.business

interface GameState {
    val isEot: Boolean
    val isPreTour: Boolean

    fun init()
    fun clear()
}
