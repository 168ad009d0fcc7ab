/*
 * Supplies the article screens' ArticleNavigationListener. Video clicks start VideoPlayerActivity
 * directly. Gallery, link and player clicks go to handlers looked up on
 * UefaCoreConfiguration.current when the click happens, not when the listener is made.
 */
package com.bradara.ucl.di

import android.content.Context
import android.content.Intent
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.android.core.ui.video.VideoPlayerActivity
import com.bradara.feature.eidos.article.ArticleNavigationListener
import com.bradara.feature.eidos.ui.data.GalleryItem
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.Date

@Module
@InstallIn(SingletonComponent::class)
object EidosModule {

    /**
     * A new listener on every injection. Clicks inside an article reach the app's openers through
     * the current core configuration.
     */
    @Provides
    fun providesArticleNavigationListener(): ArticleNavigationListener =
        object : ArticleNavigationListener {
            // The article's video rows pass the video's subtype, caption, date, sponsor, id and
            // competition, in this order.
            override fun onClickVideo(
                contentSubType: String?,
                caption: String?,
                date: Date?,
                sponsor: String?,
                videoId: String?,
                competitionId: String?,
                context: Context
            ) {
                // Only videoId and caption travel in the intent, plus the host package name as the
                // app id. The other video details stay here.
                val intent = Intent(context, VideoPlayerActivity::class.java)
                    .putExtra(VideoPlayerActivity.EXTRA_VIDEO_ID, videoId)
                    .putExtra(VideoPlayerActivity.EXTRA_VIDEO_TITLE, caption)
                    .putExtra(VideoPlayerActivity.EXTRA_APP_ID, context.packageName)
                context.startActivity(intent)
            }

            override fun onClickGallery(context: Context, position: Int, galleryItem: GalleryItem) {
                // Copies the gallery data into a new ArrayList before handing it to the opener,
                // together with the position it was given.
                UefaCoreConfiguration.current.openers.galleryOpener
                    .openGallery(position, ArrayList(galleryItem.data))
            }

            // A link without url has nowhere to go.
            override fun onClickLink(context: Context, title: String, url: String?) {
                url?.let {
                    // The url serves both as the target and, together with the title, as the
                    // tracking parameters.
                    UefaCoreConfiguration.current.linkNavigationHandler.handleLink(it, TrackingParams(it, title))
                }
            }

            override fun onClickPlayer(context: Context, playerId: String, name: String) {
                // Only playerId is forwarded, with an empty list as the second argument; name is
                // not passed on.
                UefaCoreConfiguration.current.openers.playerDetailOpener
                    .openPlayerDetailForTeam(playerId, emptyList())
            }
        }
}
