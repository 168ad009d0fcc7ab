/*
 * Pairs the label text of one seekbar tick with the width it takes up.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.popups.price

data class SeekbarLabel(
    val width: Int,
    val label: String
)
