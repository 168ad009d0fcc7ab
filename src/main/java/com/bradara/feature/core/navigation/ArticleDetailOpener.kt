package com.bradara.feature.core.navigation

import com.bradara.ucl.ui.article.ArticleDetailFragment

/**
 * Callers either get the fragment to host themselves or let open() show the screen.
 */
interface ArticleDetailOpener {

    /**
     * This method will create a new instance of Article detail Fragment.
     */
    fun createFragment(params: ArticleDetailParams): ArticleDetailFragment

    /**
     * Opens the article detail screen for the given params.
     */
    fun open(params: ArticleDetailParams)
}
