/*
 * Loads history-section content from an Eidos repository and turns it into feed teasers or match
 * IDs, each as an RxJava Single. Each loader runs a blocking repository call inside createSingle
 * and maps the items through EidosEditorialContentProvider.mapToFeedItemTeaser, dropping any that
 * map to null. Three loaders read their tag from the HISTORY content settings and fail at once
 * with a RuntimeException when it is absent, without calling the repository. Several repository
 * results that come back null are turned into NullPointerException errors inside the Single.
 */
package com.bradara.android.core.history.provider

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.bradara.android.core.api.eidos.datamodel.ContentClassification
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.contentprovider.EidosEditorialContentProvider
import com.bradara.android.core.rest.service.CompetitionService
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.utils.createSingle
import com.bradara.feature.homefeed.data.legacy.teasers.PhotoGalleryTeaser
import com.bradara.features.eidos.api.models.FootballEntities
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.uel.R
import io.reactivex.Single
import javax.inject.Inject

class EidosHistoryContentProvider @Inject constructor(
    val environment: Environment,
    val eidosRepository: EidosRepository,
) : HistoryContentProvider {

    /**
     * The configured bestMemoriesTag is a format pattern that String.format fills with seasonYear,
     * so each season gets its own tag. The title that comes back from the repository is discarded
     * and replaced by a localized string.
     */
    override fun loadBestMemoriesVideos(
        seasonYear: Int,
        activity: FragmentActivity,
    ): Single<Pair<String, List<FeedItemTeaser>>> =
        SettingsHelper.getContent(CoreContent.Type.HISTORY, null)?.bestMemoriesTag?.let { bestMemoriesTag ->
            val tag = String.format(bestMemoriesTag, seasonYear)
            val title = activity.getString(R.string.History_SeasonHighlightsVideos_Title)
            createSingle {
                eidosRepository.loadVideoListWithTitleByTag(
                    tag,
                    LanguageHelper.getCurrentLanguageString(),
                )
            }.map { (_, items) ->
                title to
                        items.mapNotNull { EidosEditorialContentProvider.mapToFeedItemTeaser(it, environment) }
            }
        } ?: Single.error(RuntimeException("Missing History bestMemoriesTag"))

    /**
     * Works like loadBestMemoriesVideos, except that the tag is used exactly as configured, with
     * no season formatting. The repository title is replaced by the localized classic games title.
     */
    override fun loadClassicGames(context: Context): Single<Pair<String, List<FeedItemTeaser>>> {
        return SettingsHelper.getContent(CoreContent.Type.HISTORY, null)?.classicGamesTag?.let { classicGamesTag ->
            val buildWinner: String = context.getString(R.string.History_ClassicGames_Title)
            createSingle {
                eidosRepository.loadVideoListWithTitleByTag(
                    classicGamesTag,
                    LanguageHelper.getCurrentLanguageString(),
                )
            }.map { (_, items) ->
                buildWinner to items.mapNotNull { EidosEditorialContentProvider.mapToFeedItemTeaser(it, environment) }
            }
        } ?: Single.error(RuntimeException("Missing Hisory classicGamesTag"))
    }

    /**
     * The tag is the configured editorsPickTag with ".HP" appended. If the setting or the tag is
     * missing, orEmpty leaves just ".HP" and the request still runs instead of failing early.
     */
    override fun loadEditorsPick(context: Context): Single<FeedItemTeaser?> {
        val tag = SettingsHelper.getCompetitionSettings(null).getContentByType(CoreContent.Type.HISTORY)
            ?.editorsPickTag.orEmpty() + ".HP"
        return createSingle {
            eidosRepository.loadResourceByTag(tag, LanguageHelper.getCurrentLanguageString())
                ?: throw NullPointerException("loadEditorsPick is null")
        }.map { EidosEditorialContentProvider.mapToFeedItemTeaser(it, environment) }
    }

    /**
     * Match IDs are gathered from the resource's football entities. A null or empty list fails the
     * Single, so a subscriber only ever gets a non-empty list. It is paired with the display
     * title, or with an empty title when there is none.
     */
    override fun loadPopularMatches(context: Context): Single<Pair<String, List<String>>> =
        SettingsHelper.getContent(CoreContent.Type.HISTORY, null)?.popularMatchesTag?.let { tag ->
            createSingle {
                eidosRepository.loadResourceByTag(tag, LanguageHelper.getCurrentLanguageString())
                    ?: throw NullPointerException("loadPopularMatches is null")
            }.map { contentData ->
                val matchIds = FootballEntities.getAllMatches(contentData.attributes.footballEntities)?.map { it.matchId }
                if (matchIds.isNullOrEmpty()) throw NullPointerException("matchIds is null")
                contentData.getDisplayTitle().orEmpty() to matchIds
            }
        } ?: Single.error(RuntimeException("Missing History popularMatchesTag"))

    /**
     * Requests the editorial season best-of galleries for the current competition and season year,
     * then emits only the first mapped teaser. An empty list ends in NoSuchElementException from
     * firstOrError. If that first teaser is not a PhotoGalleryTeaser, the cast throws
     * ClassCastException inside the stream.
     */
    override fun loadSeasonHubHeaderInfo(
        seasonYear: Int,
        activity: FragmentActivity,
    ) = createSingle {
        eidosRepository.loadGalleriesByCompetitionSectionSubTypeAndSeason(
            UefaCoreConfiguration.current.competitionId,
            ContentClassification.Section.EDITORIAL,
            ContentClassification.Kind.SEASON_BEST_OF,
            seasonYear.toString(),
            LanguageHelper.getCurrentLanguageString(),
        ) ?: throw NullPointerException("season hub header galleries are null")
    }.map { items ->
        items.mapNotNull { EidosEditorialContentProvider.mapToFeedItemTeaser(it, environment) }
    }
        .flattenAsObservable { it }
        .map { it.teaser as PhotoGalleryTeaser }
        .firstOrError()

    override fun loadVideosBySeasonsAndSubType(subType: String?): Single<List<FeedItemTeaser>> {
        val currentCompetition = UefaCoreConfiguration.get().competition
        // The competition's historical seasons are fetched first and collapsed into a set, which
        // removes duplicates. That set then feeds a single request for editorial videos of the
        // given subType, which may be null, with a page size of 30.
        return CompetitionService.loadHistoricalSeasons(currentCompetition.competitionId)
            .map { seasons -> seasons.toSet() }
            .flatMap { seasons ->
                val pageSize = 30
                createSingle {
                    eidosRepository.loadVideosBySeasonsAndSubtype(
                        LanguageHelper.getCurrentLanguageString(),
                        pageSize,
                        currentCompetition.competitionId,
                        "Editorial",
                        subType,
                        seasons,
                    ) ?: throw NullPointerException("videos is null")
                }
            }
            .map { contentData ->
                contentData.mapNotNull { EidosEditorialContentProvider.mapToFeedItemTeaser(it, environment) }
            }
    }
}
