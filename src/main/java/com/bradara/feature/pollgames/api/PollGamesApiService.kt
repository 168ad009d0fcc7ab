/*
 * Turns poll-game data into `PollDataModel` lists for display. `getPolls` fetches GOT and POTW
 * polls and hands them to `getProcessedPolls`, which loads in parallel the matches, players, media
 * access rights, current polls and preroll ad URLs those polls refer to. It then maps each poll
 * through `toPollDataModel` and orders the list so the current poll of the requested type comes
 * first. `getCurrentActivePoll` takes a lighter path: it loads only media rights per poll and
 * returns a single model. Preroll URLs come from `getPrerolls`, which builds a VAST URL for each
 * poll's first video and waits for the ad provider's callback.
 */
package com.bradara.feature.pollgames.api

import android.graphics.Color
import com.bradara.android.videoplayer.utils.VastUrlBuilder
import com.bradara.feature.common.api.competition.models.Player
import com.bradara.feature.common.api.competition.repository.CompetitionRepository
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.VideoAdPreroll
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.match.api.model.Match
import com.bradara.feature.match.api.repository.MatchRepository
import com.bradara.feature.pollgames.api.model.Poll
import com.bradara.feature.pollgames.api.model.PollDataModel
import com.bradara.feature.pollgames.api.repository.PollGamesRepository
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.mas.model.MediaAccessRights
import com.bradara.features.mas.model.Status
import com.bradara.features.mas.repository.MasRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Holds no mutable state of its own; every call reads fresh data through the injected repositories
 * and services.
 */
@Singleton
class PollGamesApiService @Inject constructor(
    val pollGamesRepository: PollGamesRepository,
    private val matchRepository: MatchRepository,
    private val competitionRepository: CompetitionRepository,
    private val masRepository: MasRepository,
    private val eidosRepository: EidosRepository,
    private val pollGamesAdService: PollGamesAdService,
    private val sponsorsService: SponsorsService,
    private val competitionGetterHelper: CompetitionGetterHelper,
) {

    /**
     * Returns pairs of content id to resolved ad URL, with a null URL when the ad could not be
     * loaded. Only the first GOT poll and the first POTW poll are considered, each through its
     * first nominee's video item.
     */
    private suspend fun getPrerolls(
        competitionId: String,
        polls: List<Poll>
    ): List<Pair<String, String?>>? {
        val gotPollGetItContentId = getPollFirstVideoItem(polls.find { it.type == Poll.Type.GOT })?.id
        val potwPollGetItContentId = getPollFirstVideoItem(polls.find { it.type == Poll.Type.POTW })?.id

        // Both ids go into one comma-separated request; for example ids "a" and "b" become "a,b".
        val contentIds = listOf(gotPollGetItContentId, potwPollGetItContentId).joinToString(separator = ",")

        // A null result from the video lookup makes the whole preroll list null, so every model
        // built from it gets a null `prerollUrl`.
        return eidosRepository.loadVideoByIds(contentIds)?.map { content ->
            val videoAdPreroll = VideoAdPreroll(content.id, content.section, content.kind, "Competition", null)
            // Section, kind and context fall back to "Editorial", "Video" and "Competition" when
            // the preroll carries no value.
            val vastUrl = VastUrlBuilder.build(
                competition = pollGamesAdService.competitionGetterHelper.getCompetition(competitionId).competitionCode,
                applicationId = pollGamesAdService.config.applicationId,
                languageCode = LanguageHelper.getCurrentLanguageString(),
                section = videoAdPreroll.section ?: "Editorial",
                kind = videoAdPreroll.kind ?: "Video",
                vastUrlContext = videoAdPreroll.vastUrlContext ?: "Competition",
                sponsorName = videoAdPreroll.sponsorName,
                adsConsent = pollGamesAdService.preferencesProvider.getPreRollMode(),
            )

            // Suspends until `AdUrlCallback` resumes the continuation with a URL. A synchronous
            // throw from `load` resumes with null so the coroutine is not left waiting. Items
            // inside `map` are resolved one after another, not in parallel.
            val url = suspendCoroutine<String?> {
                try {
                    pollGamesAdService.vastAdProvider.load(vastUrl, AdUrlCallback(pollGamesAdService, it))
                } catch (e: Exception) {
                    it.resume(null)
                }
            }
            content.id to url
        }
    }

    /**
     * Converts only POTW and GOT polls and returns the first one that is OPEN, CLOSED or
     * RESULTS_AVAILABLE, or null. Matches, players, current polls and prerolls are passed as null,
     * so those fields stay empty in the result.
     */
    suspend fun getCurrentActivePoll(
        competitionId: String,
        subtypes: List<Poll.Type>
    ): PollDataModel? {
        val mediaItems = mutableListOf<PollDataModel>()
        val polls = pollGamesRepository.getCurrentPolls(
            competitionId,
            subtypes
        ).data
        polls.forEach {
            if(it.type == Poll.Type.POTW || it.type == Poll.Type.GOT) {
                // Access rights are requested once per poll, sequentially.
                val items = getMediaItems(listOf(it))
                mediaItems.add(it.toPollDataModel(competitionId, null, items, null, null, null))
            }
        }

        return mediaItems.find { it.status == Poll.Status.OPEN ||
                it.status == Poll.Status.CLOSED  ||
                it.status == Poll.Status.RESULTS_AVAILABLE
        }

    }

    /**
     * Collects the localized id of each nominee's first content-item asset, drops nulls and
     * duplicates through the set, and returns MAS access rights keyed by content id.
     */
    suspend fun getMediaItems(polls: List<Poll>): Map<String, MediaAccessRights> {
        return polls.map { poll ->
            poll.nominees.map { nominee ->
                nominee.assets.filterIsInstance<Poll.Nominee.Asset.ContentItemAsset>().firstOrNull()
                    ?.localizedItem()?.id
            }
        }.flatten().filterNotNull().toSet().let {
            masRepository.loadAccessRights(it)
        }
    }


    /**
     * `type` does not narrow the fetch; both GOT and POTW polls are requested, and `type` only
     * decides which poll is moved to the front.
     */
    suspend fun getPolls(
        type: Poll.Type,
        competitionId: String,
    ): List<PollDataModel> {
        val polls = pollGamesRepository.getPolls(
            competitionId,
            listOf(Poll.Type.POTW, Poll.Type.GOT),
            listOf(
                Poll.Status.OPEN,
                Poll.Status.CLOSED,
                Poll.Status.RESULTS_AVAILABLE
            ),
            0, 10
        )
            .data.filter { it.type != Poll.Type.UNKNOWN }

        return getProcessedPolls(polls, competitionId, type)
    }

    /**
     * Runs on the IO dispatcher. Any exception from the five loads, their awaits or the mapping is
     * logged at debug level, and the method returns an empty list instead.
     */
    private suspend fun getProcessedPolls(
        polls: List<Poll>,
        competitionId: String,
        type: Poll.Type
    ): List<PollDataModel> = withContext(Dispatchers.IO) {
        return@withContext try {
            val matchesDeferred = async {
                matchRepository.getMatches(
                    matchIds = polls.map { poll ->
                        poll.nominees.map { nominee ->
                            nominee.assets.filterIsInstance<Poll.Nominee.Asset.MatchReferenceAsset>()
                                .firstOrNull()?.match?.id
                        }
                    }.flatten().filterNotNull().distinct()
                )
            }
            // Player ids come from each nominee's first player asset; nulls are removed but
            // duplicates are kept.
            val playersDeferred = async {
                competitionRepository.loadPlayers(
                    competitionId,
                    "current",
                    polls.map { poll ->
                        poll.nominees.map { nominee ->
                            nominee.assets.filterIsInstance<Poll.Nominee.Asset.PlayerAsset>()
                                .firstOrNull()?.player?.id
                        }
                    }.flatten().filterNotNull().toCollection(ArrayList())
                )
            }
            val mediaItemsDeferred = async { getMediaItems(polls) }

            val prerollsDeferred = async { getPrerolls(competitionId, polls) }

            val currentPollsDeferred = async {
                pollGamesRepository.getCurrentPolls(
                    competitionId,
                    listOf(Poll.Type.GOT, Poll.Type.POTW)
                ).data
            }

            // All five deferreds were started above, so the order of awaiting does not change how
            // the loads overlap.
            val matches = matchesDeferred.await()
            val players = playersDeferred.await()
            val mediaItems = mediaItemsDeferred.await()
            val currentPolls = currentPollsDeferred.await()
            val prerolls = prerollsDeferred.await()

            // Empty when no current poll has the requested type, which enables the fallback below.
            val currentPollId = currentPolls.find { poll ->
                poll.type == type
            }?.id ?: ""

            // `false` sorts before `true`, so the current poll leads and the rest follow by
            // descending string id. Example: ids "3", "10", "5" with current "5" give "5", "3",
            // "10".
            val pollDataModels = polls.map { poll ->
                poll.toPollDataModel(competitionId, matches, mediaItems, players, currentPolls, prerolls)
            }.sortedWith(comparator = compareBy<PollDataModel> { pollDataModel ->
                pollDataModel.id != currentPollId
            }.thenByDescending { pollDataModel ->
                pollDataModel.id
            }).toMutableList()

            // Without a current poll, the first poll of the requested type in sorted order, i.e.
            // the one with the highest string id, is moved to the front.
            if (currentPollId.isEmpty()) {
                pollDataModels.find { pollDataModel ->
                    pollDataModel.type == type
                }?.let {
                    pollDataModels.remove(it)
                    pollDataModels.add(0, it)
                }
            }
            pollDataModels
        } catch (e: Exception) {
            Timber.d(e)
            emptyList()
        }
    }

    /**
     * Each lookup argument may be null; the matching nominee field, preroll URL or current flag
     * then stays null or false.
     */
    private fun Poll.toPollDataModel(
        competitionId: String,
        matches: List<Match>?,
        mediaItems: Map<String, MediaAccessRights>?,
        players: List<Player>?,
        currentPolls: List<Poll>?,
        prerolls: List<Pair<String, String?>>?
    ): PollDataModel {
        val pollItem: Poll.Nominee.Asset.ContentItemAsset.ContentItem? =
            getPollFirstVideoItem(this)

        val sponsorTag: Sponsor.Tag? = type.sponsorTag(subtype)

        val competition = competitionGetterHelper.getCompetition(competitionId)

        // The sponsor model is dropped entirely if the sponsor lacks an image, title colour or
        // background colour.
        val sponsorModel = sponsorTag?.let { tag ->
            sponsorsService.getSponsor(tag, competition)
        }?.let { sponsor ->
            PollDataModel.SponsorModel(
                image = sponsor.image ?: return@let null,
                name = sponsor.name,
                introText = sponsor.introText?.translations?.let { localizedString ->
                    PollDataModel.SponsorModel.IntroText(localizedString)
                },
                titleColor = sponsor.titleColor ?: return@let null,
                backgroundColour = sponsor.backgroundColour ?: return@let null,
            )
        }

        // Uses the intro text for the current language, or "" when there is none.
        // `Color.parseColor` throws on a malformed colour string; here that exception is caught
        // only on the `getProcessedPolls` path.
        val sponsorConfig = sponsorModel?.let {
            val introText = it.introText?.translations?.get(
                LanguageHelper.getCurrentLanguage().toString()
            ) ?: ""

            PollDataModel.SponsorModel.Config(
                title = introText,
                logoUrl = it.image,
                trackingName = it.name,
                titleColor = Color.parseColor(it.titleColor),
                backgroundColor = Color.parseColor(it.backgroundColour)
            )
        }

        // The preroll is matched by the id of this poll's first video item, the same id
        // `getPrerolls` requested.
        val videoAdUrl = prerolls?.find { it.first == pollItem?.id }?.second

        val title = LanguageHelper.getLocalizedStringMap(this.translations.values) ?: ""
        // Spaces become hyphens for tracking, e.g. "Goal of the Week" becomes "Goal-of-the-Week".
        val enTitle = LanguageHelper.getLocalizedStringMap(this.translations.values, Language.EN)?.replace(" ", "-") ?: ""

        // True only when this poll's id appears among the current polls; a null list gives false.
        val isInitialValue = currentPolls?.map { it.id }?.contains(this.id) ?: false
        val nominees: List<PollDataModel.PollNominee> = this.nominees.map { nominee ->
            val matchId: String? = nominee.assets.filterIsInstance<Poll.Nominee.Asset.MatchReferenceAsset>()
                .firstOrNull()?.match?.id
            // Each nominee resolves at most one match, one player, one content item and one goal,
            // always taken from the first asset of that kind.
            val match: Match? = matches?.find { it.id == matchId }

            val playerId: String? = nominee.assets.filterIsInstance<Poll.Nominee.Asset.PlayerAsset>()
                .firstOrNull()?.player?.id
            val player: Player? = players?.find { it.id == playerId }

            val item = nominee.assets.filterIsInstance<Poll.Nominee.Asset.ContentItemAsset>().firstOrNull()?.localizedItem()
            // A stream URL is exposed only when the access rights exist and their status is
            // AVAILABLE.
            val itemMedia: MediaAccessRights? = mediaItems?.get(item?.id)
            val pollDataModelMediaItem = PollDataModel.MediaItem(
                id = item?.id ?: "",
                imageUrl = item?.imageUrl ?: "",
                videoUrl = if(itemMedia != null && itemMedia.status == Status.AVAILABLE) itemMedia.hlsStreamUrl else null,
                images = PollDataModel.MediaItem.Images(
                    horizontal = item?.images?.get("WIDE"),
                    portrait = item?.images?.get("PORTRAIT"),
                    square = item?.images?.get("SQUARE"),
                    ultrawide = item?.images?.get("ULTRAWIDE")
                )
            )
            val goal: Poll.Nominee.Asset.GoalAsset.Goal? = nominee.assets.filterIsInstance<Poll.Nominee.Asset.GoalAsset>().firstOrNull()?.goal
            PollDataModel.PollNominee(
                id = nominee.id,
                match = match,
                goalInfo = goal,
                media = pollDataModelMediaItem,
                player = player,
            )
        }

        // Winners are placed after the other nominees, keeping their order; nominees a, b, c with
        // winner b become a, c, b.
        val (winnerItems, loserItems) = nominees.partition { winners.contains(it.id) }

        return PollDataModel(
            id = this.id,
            competitionId = competitionId,
            type = this.type,
            subtype = this.subtype,
            title = title,
            closingDateTime = this.closingDateTime,
            openingDateTime = this.openingDateTime,
            status = this.status,
            totalVotes = this.totalVotes,
            winners = this.winners,
            nominees = loserItems + winnerItems,
            sponsorConfig = sponsorConfig,
            prerollUrl = videoAdUrl,
            trackingTitle = enTitle,
            isCurrentPoll = isInitialValue,
        )
    }

    /**
     * Looks only at the first nominee and its first VIDEO content asset, in the app's language.
     */
    private fun getPollFirstVideoItem(poll: Poll?): Poll.Nominee.Asset.ContentItemAsset.ContentItem? {
        // Returns null for a null poll, a poll with no nominees, or a first nominee without a
        // VIDEO content asset.
        return poll?.nominees?.firstOrNull()?.assets?.filterIsInstance<Poll.Nominee.Asset.ContentItemAsset>()?.firstOrNull {
            it.type == Poll.Nominee.Asset.Type.VIDEO
        }?.localizedItem()
    }

}
