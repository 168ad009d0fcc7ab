/*
 * Holds the values that one video card displays.
 */
package com.bradara.android.core.component.ui.compose.video

data class VideoCardModel(
    val id: String,
    val title: String,
    val streamUrl: String?,
    val backgroundImageUrl: String?,
    val duration: String?
)
