/*
 * Groups routes of one type with a selection flag, on by default, passed to the layers sheet.
 */
package com.bradara.feature.map.presentation.views.map

data class RoutesOptions(
    val routesType: RoutesType,
    val routes : List<Routes>,
    var isSelected : Boolean = true)
