/*
 * Loads editorial articles for a set of matches and turns each one into a feed teaser tied to its
 * match. The Single overload builds the request and the pipeline; the callback overload only
 * subscribes to it and forwards the outcome. Each returned content is paired with a match through
 * the first match id in its football entities, and content that cannot be paired or yields no
 * valid teaser is dropped. The companion maps plain content data to article, video or gallery
 * teasers.
 */
package com.bradara.android.core.helper.contentprovider

import android.content.Context
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.model.MatchArticleTeaser
import com.bradara.android.core.rest.model.ContentTeaser as CoreContentTeaser
import com.bradara.android.core.rest.repository.RepositoryCallback
import com.bradara.android.core.rest.repository.RepositoryError
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.utils.createSingle
import com.bradara.feature.homefeed.data.legacy.teasers.PhotoGalleryTeaser
import com.bradara.features.eidos.api.models.ContentData
import com.bradara.features.eidos.api.models.ContentTeaser
import com.bradara.features.eidos.api.models.ContentType
import com.bradara.features.eidos.api.models.FootballEntities
import com.bradara.features.eidos.api.repository.EidosRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class EidosEditorialContentProvider @Inject constructor(
    private val environment: Environment,
    private val eidosRepository: EidosRepository): EditorialContentProvider {

    override fun loadMatchRelatedArticles(
        context: Context,
        matches: List<MatchWrapper>,
        callback: RepositoryCallback<MutableList<FeedItemTeaser>>
    ): Disposable {
        // Subscribes immediately; the caller owns the returned Disposable and must dispose it to
        // stop delivery. Errors reach the callback wrapped by RepositoryError.with.
        return loadMatchRelatedArticles(context, matches).subscribe({ contents -> callback.success(contents) }) { err -> callback.failure(RepositoryError.with(err)) }
    }

    fun loadMatchRelatedArticles(
        context: Context,
        matches: List<MatchWrapper>) : Single<MutableList<FeedItemTeaser>> {
        // The request always uses the current language, lowercased, and these three fixed
        // categories.
        val language = LanguageHelper.getCurrentLanguageString().lowercase()
        val categories = HashSet(listOf("Match Background", "Match Report", "Match Review"))
        // Repeated match ids collapse into one entry.
        val matchIds = HashSet(matches.mapTo(HashSet()) { match -> match.id })

        return createSingle {
            // A null repository result fails the Single with this exception, which the callback
            // overload hands to failure.
            eidosRepository.loadMatchRelatedArticles(language, matchIds, categories) ?:
                throw NullPointerException("loadMatchRelatedArticles is null")
        }.flattenAsObservable {
            it
        }.flatMap { content ->
            var observable: Observable<FeedItemTeaser> = Observable.empty()
            val entityMatch = FootballEntities.getFirstMatch(content.attributes.footballEntities)
            if (entityMatch != null) {
                val matchId = entityMatch.matchId
                // Find the match the article belongs to; a failed lookup skips the article
                val match = try {
                    // blockingGet on an empty Maybe gives null; if several matches share the id,
                    // the first one in the list wins.
                    Observable.fromIterable(matches)
                        .filter { teaser -> teaser.id == matchId }
                        .firstElement()
                        .blockingGet()
                } catch (e: Throwable) {
                    null
                }
                if (match != null) {
                    MatchArticleTeaser().apply {
                        CoreContentTeaser.updateWithContentData(this, content, environment)

                        this.match = match

                    }.let { if (it.isValid()) it else null }.let {
                        FeedItemTeaser.create(FeedItemTeaser.Type.ARTICLE, it)
                    }?.let {
                        observable = Observable.just(it)
                    }
                }
            }
            observable
        }.toList()
    }

    companion object {
        fun mapToFeedItemTeaser(
            contentData: ContentData,
            environment: Environment): FeedItemTeaser? {
            // An article without a web URL is not an article here and falls through to null.
            val isArticle = (contentData.type === ContentType.ARTICLE && contentData.getWebUrl() != null)
            val isVideo = (contentData.type === ContentType.VIDEO)
            val isPhotoGallery =
                (contentData.type === ContentType.GALLERY)

            return when {
                isArticle -> ContentTeaser().apply {
                    ContentTeaser.populate(this, contentData, environment)
                }.let {
                    FeedItemTeaser.create(FeedItemTeaser.Type.ARTICLE, it)
                }
                isVideo -> ContentTeaser().apply {
                    ContentTeaser.populate(this, contentData, environment)
                }.let {
                    FeedItemTeaser.create(FeedItemTeaser.Type.VIDEO, it)
                }
                // Galleries use their own teaser type but are filled by the same populate call as
                // articles and videos.
                isPhotoGallery -> PhotoGalleryTeaser().apply {
                    ContentTeaser.populate(this, contentData, environment)
                }.let {
                    FeedItemTeaser.create(FeedItemTeaser.Type.GALLERY, it)
                }
                else -> {
                    null
                }
            }
        }
    }
}
