/*
 * Settings for article detail; the competition id may be null, and hideAdBanner defaults to false.
 */
package com.bradara.ucl.ui.article.data

data class ArticleDetailConfig(
    val competitionIdForAdBanner: String?,
    val hideAdBanner: Boolean = false,
)
