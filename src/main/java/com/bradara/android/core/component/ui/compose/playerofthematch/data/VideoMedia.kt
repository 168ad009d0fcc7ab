/*
 * The video kind of MediaInfo, with an image URL, a resource id and an optional duration string.
 */
package com.bradara.android.core.component.ui.compose.playerofthematch.data

data class VideoMedia(
	val imageUrl: String,
	val resourceId: String,
	val duration: String?
) : MediaInfo()
