/*
 * Loads the player ranking list for the current season and the configured competition, and exposes
 * it with sponsor content and loading status as LiveData for the screen. The constructor resolves
 * the season, the competition and the optional how-it-works article tag once from the settings
 * content. Each call to loadData runs one coroutine on viewModelScope. It first publishes the top
 * sponsor card, then fetches and maps the rankings, inserts an optional banner, and finally
 * publishes the list. Errors are routed to the exception handler, which switches the loading state
 * to FAILED.
 */
package com.bradara.ucl.ui.playerranking

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.feature.common.datamodels.general.Content
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.android.core.api.settings.model.CoreContent as SettingsCoreContent
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.helper.PresentedByTrackingHelper
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.ui.matchesScreen.data.LoadingState
import com.bradara.android.core.ui.view.ad.UefaAdViewModel
import com.bradara.android.core.ui.view.ad.UefaAdViewModelImpl
import com.bradara.android.core.ui.view.sponsor.SponsorBarViewModel
import com.bradara.android.core.ui.view.sponsor.SponsorBarViewModelImpl
import com.bradara.ucl.R
import com.bradara.ucl.ui.playerranking.data.PlayerRankingItem
import com.bradara.ucl.ui.playerranking.data.PlayerRankingMapper
import com.bradara.ucl.ui.playerranking.data.PlayerRankingRepository
import com.bradara.ucl.ui.playerranking.data.SponsorSrpCard
import com.bradara.ucl.ui.playerranking.data.SrpBannerCard
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Performs data fetching and logic for the Player Ranking Screen
 *
 * @property appContext          - application context for settings and string resources,
 * @property repo                - source of the player rankings
 * @property settingsHelper      - settings helper passed to the mapper
 */
@HiltViewModel
class PlayerRankingScreenViewModel @Inject constructor(
    @ApplicationContext
    private val appContext: Context,
    private val repo: PlayerRankingRepository,
    private val settingsHelper: SettingsHelperV2,
) : ViewModel() {

    /**
     * Starts as an empty list, so observers get an empty ranking before the first load completes;
     * the other states start without a value except loadingState.
     */
    val dataState = MutableLiveData<List<PlayerRankingItem>>(emptyList())
    val topSrpState = MutableLiveData<SponsorSrpCard>()
    val howItWorksArticleTagState = MutableLiveData<String>()
    val loadingState = MutableLiveData(LoadingState.LOADING)

    // Marks loading as failed on any uncaught error
    private val ceh =
        CoroutineExceptionHandler { _, _ -> viewModelScope.launch { loadingState.value = LoadingState.FAILED } }

    val season: String

    val competition: Competition

    /**
     * Zero-based index where the banner is inserted into the mapped ranking list.
     */
    private val SRP_BANNER_POSITION = 3

    init {
        val playerRankingContent =
            SettingsHelper.getContent(CoreContent.Type.PLAYER_RANKING, null) as Content?
        val articleTag = playerRankingContent?.articleTag
        // The tag is published only when non-empty, so observers of howItWorksArticleTagState
        // receive nothing when it is null or blank.
        if (!TextUtils.isEmpty(articleTag)) {
            howItWorksArticleTagState.value = articleTag
        }

        season = UefaCoreConfiguration.get().currentSeason
        competition = CompetitionHelper.getCompetitionByCode(
            UefaCoreConfiguration.get().supportedCompetitionList,
            (SettingsHelper
                .getContent(CoreContent.Type.PLAYER_RANKING, null) as Content?)?.competitionGroup
        )
    }

    /**
     * Try to get the SponsorBanner from the settings and wrap it in a [UefaAdViewModel].
     */
    private fun getSponsorBanner(): UefaAdViewModel? {
        // The explicit return inside let exits the whole function with the banner model; a missing
        // sponsor config or banner config yields null instead.
        return SettingsHelper.get().getSponsorConfigForType(appContext, SettingsCoreContent.Type.PLAYER_RANKING)
            ?.bannerConfig?.let { config ->
                return UefaAdViewModelImpl.forBanner(config.adUnitId, config.firstbannerTargetingPos)
            }
    }

    /**
     * Try to get the SponsorSrp from the settings and wrap it in a [SponsorBarViewModel].
     */
    private fun getSponsorSrp(): SponsorBarViewModel? {
        // The tracking runs on every call, so each loadData reports the presented-by sponsor
        // again; trackSRP ignores a null result.
        return SponsorBarViewModelImpl.from(
            SettingsHelper.get().getSponsorConfigForType(appContext, SettingsCoreContent.Type.PLAYER_RANKING)
        ).also { trackSRP(it) }
    }

    private fun trackSRP(sponsorBarViewModel: SponsorBarViewModel?) {
        sponsorBarViewModel?.run { PresentedByTrackingHelper.trackPresentedBy(this) }
    }

    /**
     * Loads the player rankings together with the sponsor content
     */
    fun loadData() {
        // An exception anywhere in this block skips the IDLE update below and reaches ceh, leaving
        // the loading state FAILED.
        viewModelScope.launch(ceh) {
            getSponsorSrp()?.let {
                topSrpState.value = SponsorSrpCard(it)
            }

            // Reset on every call so a retry after FAILED shows loading again.
            loadingState.value = LoadingState.LOADING

            val rankings = repo.getRankings(season, competition.competitionCode)
            val strings = appContext.getString(R.string.core_player_ranking_points)
            // Converted to a mutable list so the banner can be inserted at a position.
            val rankingItems = PlayerRankingMapper.mapToUiModel(rankings, strings, settingsHelper).toMutableList<PlayerRankingItem>()

            getSponsorBanner()?.let {
                // minOf keeps the index within the list: with 10 items the banner becomes the
                // fourth entry at index 3, while with 2 items the index is 2, which equals the
                // size, so it is appended at the end.
                rankingItems.add(minOf(SRP_BANNER_POSITION, rankingItems.size), SrpBannerCard(it))
            }
            dataState.value = rankingItems

            loadingState.value = LoadingState.IDLE
        }
    }
}
