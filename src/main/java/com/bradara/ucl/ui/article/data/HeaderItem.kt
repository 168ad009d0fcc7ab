/*
 * Top article item; webReference and mediaContent may be null, other fields may not.
 */
package com.bradara.ucl.ui.article.data

data class HeaderItem(
    val content: String,
    val date: String,
    val summary: String,
    val webReference: String?,
    val mediaContent: ArticleMediaContent?
) : ArticleItem()
