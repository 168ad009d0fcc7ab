package com.bradara.feature.map.presentation.views.detail

/**
 * One line of the place detail's info list: the text shown and what kind of info it is.
 */
data class InfoItem(
    val text: String,
    val type: InfoType
)
