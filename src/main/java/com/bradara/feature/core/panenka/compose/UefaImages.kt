/*
 * Bundles the theme's image resources, holding only its placeholders.
 */
package com.bradara.feature.core.panenka.compose

data class UefaImages(
    val placeholders: PlaceHolders,
)
