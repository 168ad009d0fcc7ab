/*
 * Hosts the shared article screen. The menu gesture is off while the screen is shown, and link and
 * video clicks from the article content are handled here. The identifier is classed as an article
 * id or a tag, and the screen parameters are built from it. The listener and parameters are
 * remembered without keys, so both are created on first composition and kept across
 * recompositions.
 */
package com.bradara.gaminghub.ui.shared.editorial

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.eidos.article.ArticlesScreen
import com.bradara.feature.eidos.article.ArticleNavigationListener
import com.bradara.feature.eidos.ui.data.GalleryItem
import com.bradara.android.core.ui.video.VideoPlayerActivity
import com.bradara.gaminghub.core.library.GamingHub

import java.util.Date

@Composable
fun ArticleScreen(identifier: String, showShare: Boolean = true, onBackPressed: () -> Unit) {
    // The menu gesture is switched off when the screen enters composition and switched back on in
    // onDispose when it leaves.
    LaunchedEffect(Unit) { GamingHub.setMenuGestured(false) }
    DisposableEffect(Unit) { onDispose { GamingHub.setMenuGestured(true) } }
    val articleScreenListener = remember {
        object : ArticleNavigationListener {
            override fun onClickLink(context: Context, title: String, url: String?) {
                // A link without url has nowhere to go.
                url?.let { GamingHub.openLink(it) }
            }
            override fun onClickVideo(
                title: String?,
                screenTitle: String?,
                date: Date?,
                sponsor: String?,
                videoId: String?,
                competitionId: String?,
                context: Context,
            ) {
                // Clicks without a videoId are ignored. Otherwise the remaining values go into
                // extras for VideoPlayerActivity, together with a fixed app id.
                if (videoId != null) {
                    val intent = Intent(context, VideoPlayerActivity::class.java).apply {
                        putExtra("EXTRA_COMPETITION_ID", competitionId)
                        putExtra("EXTRA_VIDEO_ID", videoId)
                        putExtra("EXTRA_SCREEN_TITLE", screenTitle)
                        putExtra("EXTRA_VIDEO_SPONSOR", sponsor)
                        putExtra("EXTRA_APP_ID", "com.bradara.ucl")
                    }
                    context.startActivity(intent)
                }
            }
            /**
             * Player and gallery clicks do nothing on this screen.
             */
            override fun onClickPlayer(context: Context, playerId: String, name: String) { }
            override fun onClickGallery(context: Context, index: Int, item: GalleryItem) { }
        }
    }

    // Is the given identifier actually the UUID/articleID or is it a tag?
    val isArticleId = identifier.matches(Regex("^[0-9a-f]{4}-[0-9a-f]{12}-[0-9a-f]{12}-[0-9a-f]{4}$"))
    // Exactly one of tag and articleId is set. Uppercase hex or any grouping other than 4-12-12-4
    // fails the match and is treated as a tag.
    val tag: String?
    val articleId: String?
    if (isArticleId) {
        tag = null
        articleId = identifier
    } else {
        tag = identifier
        articleId = null
    }
    val articleScreenParams = remember {
        ArticleDetailParams.Builder().apply {
            this.articleId = articleId
            this.tag = tag
            showSharingIcon = showShare
        }.build()
    }

    // The screen is drawn only when build() returns non-null parameters.
    articleScreenParams?.let {
        ArticlesScreen(
            articleScreenListener,
            params = articleScreenParams,
            onBackPressed = onBackPressed,
        )
    }
}
