/*
 * Declares the sealed root type shared by all article screen rows.
 */
package com.bradara.ucl.ui.article.data

sealed class ArticleItem
