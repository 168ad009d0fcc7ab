package com.bradara.feature.eidos.ui.data

/**
 * The media at the head of an article: a photo, a photo gallery or a video.
 */
sealed class ArticleMediaContent
