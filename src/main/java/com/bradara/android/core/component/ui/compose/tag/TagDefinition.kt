/*
 * Holds the data for one tag chip: a key, a title, and three colors, each given as a resource id
 * with an optional alpha. It also carries an optional icon resource id.
 */
package com.bradara.android.core.component.ui.compose.tag

data class TagDefinition(
    val key: String,
    val title: String,
    val bgColor: ColorDefinition,
    val tintColor: ColorDefinition,
    val contentColor: ColorDefinition,
    val iconResId: Int?,
) {
    /**
     * TagButton treats a null alpha as fully opaque.
     */
    data class ColorDefinition(
        val solidColorResId: Int,
        val alpha: Float?
    )

    companion object
}
