package com.bradara.android.core.component.ui.compose.playerofthematch.data

/**
 * The media shown with the player of the match: a video ([VideoMedia]) or an image
 * ([ImageMedia]).
 */
sealed class MediaInfo
