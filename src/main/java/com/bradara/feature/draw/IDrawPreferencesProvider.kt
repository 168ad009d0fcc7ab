package com.bradara.feature.draw

/**
 * The user's preferences the draw screens need: the pre-roll mode sent with video ad requests.
 */
interface IDrawPreferencesProvider {
    fun getPreRollMode(): String
}
