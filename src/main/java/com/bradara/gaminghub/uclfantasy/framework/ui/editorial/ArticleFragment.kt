/*
 * Shows one editorial article in Compose, taking its identifier from the fragment arguments that
 * newInstance sets. When the host check passes, the top and bottom inset values pad the content,
 * and a missing inset counts as zero. Back handling is registered again on each resume and pops
 * through fantasyPopup, while the screen's own back button goes through the activity dispatcher.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.editorial

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import com.bradara.gaminghub.ui.shared.editorial.ArticleScreen
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHubConstant
import com.bradara.gaminghub.uclfantasy.framework.ui.common.toDp
import com.bradara.gaminghub.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.gaminghub.uclfantasy.framework.ui.fantasyPopup
import com.bradara.gaminghub.uclfantasy.framework.ui.common.ComposableFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class ArticleFragment : Hilt_ArticleFragment() {
    /**
     * Read from the arguments on every access rather than stored; it is null when the fragment was
     * built without newInstance.
     */
    private val articleId: String?
        get() = arguments?.getString(EXTRA_ARTICLE_ID)

    @Composable
    override fun GetComposable() {
        // With no id the composable emits nothing, so the fragment shows blank.
        articleId?.let { id ->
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
                // The back button forwards to the activity's dispatcher, so it reaches whichever
                // callback is registered there, such as the one added in onResume.
                ArticleScreen(
                    identifier = id,
                    onBackPressed = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered in onResume, so it is set again each time the fragment comes back to the
        // foreground; the lambda returns true after popping.
        handleBackPress(this) {
            this@ArticleFragment.fantasyPopup()
            true
        }
    }

    companion object {
        const val TAG = "EditorialArticleFragmen"
        private const val EXTRA_ARTICLE_ID = "article_id"

        /**
         * This is the only place shown that puts the article id under its argument key.
         */
        fun newInstance(id: String): ArticleFragment = ArticleFragment().apply {
            arguments = bundleOf(EXTRA_ARTICLE_ID to id)
        }
    }
}
