/*
 * Shows the editorial article list and opens a chosen article by navigating to an ArticleFragment
 * built from that article's id. When the host check passes, it applies the same inset padding as
 * the single-article screen. The title is looked up by translation key. Both the screen's back
 * button and the handler registered on resume call fantasyPopup.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.editorial

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.gaminghub.ui.shared.editorial.ArticlesScreen
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHubConstant
import com.bradara.gaminghub.uclfantasy.framework.ui.common.toDp
import com.bradara.gaminghub.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.gaminghub.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.gaminghub.uclfantasy.framework.ui.fantasyPopup
import com.bradara.gaminghub.uclfantasy.framework.ui.common.ComposableFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class ArticlesFragment : Hilt_ArticlesFragment() {

    @Composable
    override fun GetComposable() {
        val modifier = Modifier
            .then(
                if (FantasyGamingHubConstant.isGHHost())
                    Modifier.padding(
                        top = (inset?.top ?: 0).toDp,
                        bottom = (inset?.bottom ?: 0).toDp,
                    )
                else Modifier,
            )
        Box(modifier) {
            // The lookup runs inside the composable and passes a lambda that supplies default
            // English text.
            val title = store.getTranslation("editorial_articles_title") { "Fantasy news & tips" }
            // Each opened id goes through ArticleFragment.newInstance, so it reaches that
            // fragment's arguments, and the new fragment is pushed under ArticleFragment.TAG.
            ArticlesScreen(
                title,
                openArticle = { id ->
                    fantasyNavigate(ArticleFragment.newInstance(id), ArticleFragment.TAG)
                },
                onBackPressed = { this@ArticlesFragment.fantasyPopup() },
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered again on every resume; the lambda pops this fragment and returns true.
        handleBackPress(this) {
            this@ArticlesFragment.fantasyPopup()
            true
        }
    }

    companion object {
        const val TAG = "EditorialArticleFragmen"
        /**
         * No arguments are set, since the list screen needs no input.
         */
        fun newInstance(): ArticlesFragment = ArticlesFragment()
    }
}
