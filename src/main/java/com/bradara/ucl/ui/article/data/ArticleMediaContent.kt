/*
 * Sealed root for the kinds of media an article header can carry.
 */
package com.bradara.ucl.ui.article.data

sealed class ArticleMediaContent
