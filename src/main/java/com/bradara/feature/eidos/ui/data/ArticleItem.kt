package com.bradara.feature.eidos.ui.data

/**
 * One item of the article detail screen (header, paragraph, media, ad, tip...); each subclass
 * carries what its component draws.
 */
abstract class ArticleItem
