/*
 * The image kind of MediaInfo, pairing an image URL with its id.
 */
package com.bradara.android.core.component.ui.compose.playerofthematch.data

data class ImageMedia(
	val imageUrl: String,
	val imageId: String
) : MediaInfo()
