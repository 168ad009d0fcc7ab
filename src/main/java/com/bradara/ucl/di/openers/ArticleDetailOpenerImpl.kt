/*
 * Builds article detail fragments from their params and, on open, pushes one through the
 * navigator; createFragment alone lets a caller host the fragment itself.
 */
package com.bradara.ucl.di.openers

import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.navigation.Navigator
import com.bradara.ucl.ui.article.ArticleDetailFragment
import com.bradara.ucl.ui.article.ArticleDetailFragmentBuilder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ArticleDetailOpenerImpl @Inject constructor(
    private val navigator: Navigator,
) : ArticleDetailOpener {

    override fun createFragment(params: ArticleDetailParams): ArticleDetailFragment =
        ArticleDetailFragmentBuilder(params).build()

    override fun open(params: ArticleDetailParams) {
        // open reuses createFragment, so both paths build the fragment the same way.
        navigator.navigateToFragment(createFragment(params))
    }
}
