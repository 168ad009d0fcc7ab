package com.bradara.feature.map.presentation.views.detail

/**
 * What a line of the place detail's info list shows; each kind has its own icon and action.
 */
enum class InfoType {
    ADDRESS,
    TRANSPORT,
    OPENING_HOURS,
    WEB,
    PHONE
}
