/*
 * Loads one article into a list of display items and exposes it, plus loading state, competition
 * id and sponsor data, through LiveData. loadArticleData runs one Rx chain: fetch the article,
 * then its related match, then its photo gallery when the main media is one. It stores the result,
 * builds sponsor data and items, then tracks the screen. A successful load with a related match id
 * starts match polling, which rewrites only the related match items in the posted list. The
 * article and relatedMatch fields and the shared CompositeDisposable hold state across these
 * steps, and onCleared disposes every subscription.
 */
package com.bradara.ucl.ui.article

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bradara.android.core.api.RequestHelper
import com.bradara.android.core.api.settings.model.Content
import com.bradara.android.core.api.settings.model.CoreContent
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.sponsorbar.ConfigSponsorBarComponentData
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent as SettingsContent
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.helper.ContextHelper
import com.bradara.android.core.helper.EidosPhotoGalleryDetailProvider
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition
import com.bradara.android.core.helper.tracking.TrackingUtil
import com.bradara.android.core.helper.tracking.global.GlobalTrackerHelper
import com.bradara.android.core.rest.model.article.Article
import com.bradara.android.core.rest.model.photo.PhotoGallery
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.core.ui.article.ArticleDetailParams
import com.bradara.android.core.ui.matchesScreen.data.LoadingState
import com.bradara.ucl.ui.article.data.ArticleDetailConfig
import com.bradara.ucl.ui.article.data.ArticleHelper
import com.bradara.ucl.ui.article.data.ArticleItem
import com.bradara.ucl.ui.article.data.ArticlesRepository
import com.bradara.ucl.ui.article.data.RelatedMatchItem
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@HiltViewModel
class ArticleDetailScreenViewModel @Inject constructor(
    private val articlesRepository: ArticlesRepository
) : ViewModel() {

    /**
     * Set in the first step of the load chain and read later by trackArticle for the sub type,
     * screen suffix and extra tracking bundle; stays null if the article request fails.
     */
    private var article: Article? = null
    /**
     * Written both by the load chain and by every match polling update, so it holds the latest
     * match seen.
     */
    private var relatedMatch: MatchWrapper? = null
    /**
     * First holds the items to show and second the load error; a failed load posts an empty list
     * together with the throwable.
     */
    val articleData = MutableLiveData<Pair<List<ArticleItem>, Throwable?>>()
    val competitionId = MutableLiveData<String>()
    val loadingState = MutableLiveData<LoadingState>()
    /**
     * Filled during the load chain before tracking runs, because trackArticle reads it to pick a
     * sponsored sub type.
     */
    var sponsorData = MutableLiveData<ConfigSponsorBarComponentData>()

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Picks the match's competition first, then the article's, then the configured default. For
     * example, a null match and an article with competition id "1" give "1".
     */
    private fun getCompetitionIdAfterLoad(article: Article, relatedMatch: MatchWrapper?): String {
        return relatedMatch?.competitionId ?: article.competitionId
        ?: UefaCoreConfiguration.get().defaultCompetitionId
    }

    /**
     * Precedence is the explicit id, then a lookup by competition code, then the article's own
     * competition resolved through the configuration; null only when all three are absent.
     */
    private fun getCompetitionIdForAdBanner(
        incomingCompetitionId: String?,
        incomingCompetitionCode: String?,
        article: Article
    ): String? {
        if (incomingCompetitionId != null) return incomingCompetitionId
        if (incomingCompetitionCode != null) return CompetitionHelper.getCompetitionByCode(
            UefaCoreConfiguration.get().supportedCompetitionList,
            incomingCompetitionCode
        ).competitionId
        val articleCompetitionId = article.competitionId
        if (articleCompetitionId != null) return UefaCoreConfiguration
            .getCompetition(articleCompetitionId).competitionId
        return null
    }

    /**
     * Each call adds another polling subscription to the shared disposable; an update arriving
     * before any articleData exists is ignored.
     */
    private fun subscribeMatchUpdates(matchId: String) {
        compositeDisposable.add(
            MatchPollingService.subscribeSingleMatch(matchId)
                .subscribe { relatedMatch ->
                    this.relatedMatch = relatedMatch
                    // Update only the related match item on the situation the match article is open
                    val current = articleData.value ?: return@subscribe
                    val items = current.first.toMutableList()
                    // Walks the original list while writing into the copy, so each index points to
                    // the same slot in both, and every RelatedMatchItem is rebuilt from the new
                    // match.
                    current.first.withIndex().forEach {
                        if (it.value is RelatedMatchItem) {
                            val updatedItem = ArticleHelper.convertItemToRelatedMatchItem(
                                articlesRepository.context, relatedMatch
                            )
                            items[it.index] = updatedItem
                        }
                    }
                    // A new list is posted: observeAsState drops a value equal to the one it holds.
                    articleData.postValue(current.copy(first = items))
                }
        )
    }

    /**
     * Works out content type, sub type, competition, GDPR event and screen name suffix from the
     * article tag compared with the tags configured in settings.
     */
    private fun trackArticle(activity: Activity, params: ArticleDetailParams) {
        val aboutCompetitionTag = SettingsHelper
            .getContent(SettingsContent.Type.ABOUT_COMPETITION, null)?.articleTag

        val aboutAppTag = SettingsHelper
            .getContent(SettingsContent.Type.ABOUT_APP, null)?.articleTag

        // A null params tag yields false through the elvis fallbacks, so untagged articles are
        // never treated as about articles.
        val isAboutArticle = (params.tag?.equals(aboutCompetitionTag)
            ?: false) || (params.tag?.equals(aboutAppTag) ?: false)

        val tickets = SettingsHelper
            .getContent(SettingsContent.Type.TICKETS, null)?.articleTag

        val isTicketingArticle = if (params.tag?.equals(tickets) == true) true else false

        val contentType = if (isTicketingArticle) "storytelling" else "article"

        // Branch order sets precedence: a ticketing article that also has sponsor data is tracked
        // as "ticketing", not as sponsored.
        val subType = when {
            isTicketingArticle -> "ticketing"
            sponsorData.value != null -> "Sponsored - ${sponsorData.value?.trackingName}"
            isAboutArticle -> "about"
            article?.subType != null -> article?.subType ?: ""
            else -> ""
        }

        // Terms and privacy articles use the fallback competition; any other article uses the
        // competition id published by the load, which stays unset if the load failed before
        // doOnSuccess.
        val competition: Competition = if (params.tag == SettingsHelper
                .get()
                .getTermsAndConditionsArticleTag(activity)
            || params.tag == SettingsHelper
                .get()
                .getPrivacyPolicyArticleTag(activity)
        ) {
            // T&Cs and privacy policy are not competition-specific, so they are tracked
            // with the fallback competition
            com.bradara.ucl.helper.CompetitionHelper.getFallbackCompetitionForDistribution()
        } else {
            CompetitionHelper.getCompetition(
                UefaCoreConfiguration.get().supportedCompetitionMap,
                competitionId.value
            )
        }

        val gdprEvent = if (params.tag == (SettingsHelper.get()
                .getTermsAndConditionsArticleTag(activity))
            || params.tag == SettingsHelper.get().getPrivacyPolicyArticleTag(activity)
        ) CoreContent.Type.GDPR else null

        // Screen name suffix: "about/", "ticketing/", or for an article with id 42, "news/42/".
        val urlWebLogin = if (isAboutArticle) "about/" else {
            if (isTicketingArticle) "ticketing/" else "news/${article?.id}/"
        }

        val screenSubType = if (isAboutArticle) "about" else if (isTicketingArticle) "ticketing" else null

        val trackingDefinition: ScreenTrackingDefinition = object : ScreenTrackingDefinition(
            contentType,
            subType,
            screenSubType,
            null,
            competition.competitionCode.lowercase(),
            true,
            gdprEvent,
            competition
        ) {
            // The extra bundle is built only once the article has loaded; otherwise it is null.
            override val extraParameters: Bundle?
                get() = article?.let { TrackingUtil.buildArticleScreenBundle(it, isTicketingArticle) }

            override fun getScreenNameSuffix(): String {
                return urlWebLogin
            }
        }
        GlobalTrackerHelper.trackScreen(ContextHelper.getBaseActivity(activity), trackingDefinition)
    }

    @SuppressLint("CheckResult")
    fun loadArticleData(activity: Activity, params: ArticleDetailParams) {
        // Set before the request starts so the screen shows loading while the chain runs.
        loadingState.value = LoadingState.LOADING
        compositeDisposable.add(
            articlesRepository.loadArticle(params, RequestHelper.CacheControl.DEFAULT)
                .flatMap { article ->
                    this.article = article
                    articlesRepository
                        .loadRelatedMatch(article)
                        .map {
                            relatedMatch = it
                            return@map Pair<Article, MatchWrapper?>(article, it)
                        }
                        .onErrorReturn {
                            // A failed related match request does not fail the load; the article
                            // continues with no match.
                            return@onErrorReturn Pair(article, null)
                        }
                }
                .flatMap {
                    var requestGallery: Single<Triple<Article, MatchWrapper?, PhotoGallery?>>? = null
                    // The gallery is requested only for photo gallery main media that has a
                    // resource id, and a gallery error is swallowed into a null gallery.
                    if (it.first.mainMedia?.type == Article.MainMediaType.PHOTO_GALLERY) {
                        it.first.mainMedia?.resourceId?.let { it1 ->
                            requestGallery =
                                EidosPhotoGalleryDetailProvider().loadGalleryDetail(
                                    activity,
                                    it1
                                )
                                    .map { gallery ->
                                        return@map Triple<Article, MatchWrapper?, PhotoGallery?>(
                                            it.first, it.second, gallery
                                        )
                                    }
                                    .onErrorReturn { e: Throwable ->
                                        return@onErrorReturn Triple(it.first, it.second, null)
                                    }
                        }
                    }
                    // Articles without a photo gallery main media, or without its resource id, skip
                    // the gallery request and carry a null gallery.
                    requestGallery ?: Single.just(Triple<Article, MatchWrapper?, PhotoGallery?>(it.first, it.second, null))
                }
                .doOnSuccess {
                    // Published before the items are built, and match polling starts only when the
                    // related match carries an id.
                    this.competitionId.value = getCompetitionIdAfterLoad(it.first, it.second)
                    it.second?.id?.let { matchId ->
                        subscribeMatchUpdates(matchId)
                    }
                }
                .map {
                    // Computed before the item list and before tracking, so trackArticle can see
                    // the sponsor data.
                    sponsorData.value = ArticleHelper.buildSponsorModel(
                        activity.baseContext,
                        it.first
                    )
                    it
                }
                .map {
                    // The ad banner competition comes from the screen parameters ahead of the
                    // article's own competition, unlike competitionId above.
                    val list: List<ArticleItem> = ArticleHelper.buildItemsList(
                        activity, it.first, it.second, it.third,
                        ArticleDetailConfig(
                            getCompetitionIdForAdBanner(
                                params.competitionId,
                                params.competitionCode,
                                it.first
                            ),
                            params.hideBanner
                        )
                    )
                    return@map list
                }
                .subscribe({
                    // Items and idle state are set before tracking, so tracking reads the loaded
                    // article, sponsor data and competition id.
                    articleData.value = Pair(it, null)
                    loadingState.value = LoadingState.IDLE
                    trackArticle(activity, params)
                }, { throwable ->
                    trackArticle(activity, params)
                    articleData.value = Pair(ArrayList(), throwable)
                    loadingState.value = LoadingState.FAILED
                }))
    }

    public override fun onCleared() {
        super.onCleared()
        // clear disposes the load and every polling subscription while leaving the container
        // usable.
        compositeDisposable.clear()
    }
}
