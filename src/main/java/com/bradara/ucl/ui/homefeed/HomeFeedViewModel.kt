/*
 * Holds the home feed state for the UI. loadData moves feedData through loading and then to data
 * or error, and it passes the non-null items to the draw polling service. Draw updates from that
 * service are appended to updatedDrawItems. Both subscriptions share one CompositeDisposable,
 * which onCleared clears. At construction the view model may also pick one info prompt for a
 * competition other than the current one, record it in preferences as shown and publish it through
 * infoPrompt.
 */
package com.bradara.ucl.ui.homefeed

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.api.match.model.Round
import com.bradara.android.core.api.settings.model.InfoPromptContentForLanguage
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.helper.DrawWrapper
import com.bradara.android.core.helper.tracking.trackers.CrashlyticsTracker
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.DrawPollingService
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider
import com.bradara.ucl.MainApplication
import com.bradara.ucl.helper.UclPreferences
import com.bradara.ucl.rest.HomeFeedRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class HomeFeedViewModel @Inject constructor(
    application: Application,
    private val coreUiResourceProvider: UefaUiResourcesProvider<CoreUiResources>,
    private val settingsHelperV2: SettingsHelperV2,
    private val homeFeedRepository: HomeFeedRepository,
    private val drawPollingService: DrawPollingService
) : AndroidViewModel(application) {

    /**
     * Collects the polling subscription and the subscription from every feed load so that
     * onCleared can dispose of all of them together.
     */
    private val compositeDisposable = CompositeDisposable()

    val activeRound = MutableLiveData<Round>()
    val feedData = MutableStatefulLiveData<HomeFeedData>()
    /**
     * Starts as an empty list so the non-null assertion in the polling callback holds. Each
     * emitted draw builds a new list with the draw appended, so observers get a fresh instance and
     * repeated draws are kept.
     */
    val updatedDrawItems = MutableLiveData<List<DrawWrapper>>(emptyList())
    val infoPrompt = MutableLiveData<InfoPromptContentForLanguage>()

    init {
        compositeDisposable.add(
            drawPollingService.subscribe().subscribe({ draw ->
                updatedDrawItems.value = updatedDrawItems.value!!.toMutableList().apply {
                    this.add(draw)
                }
            }, {
                // Polling errors are only logged, and in RxJava an error ends the stream, so no
                // further draws arrive after one.
                CrashlyticsTracker.log(it.stackTraceToString())
            })
        )

        initCompetitionInfoPrompt()
    }

    private fun initCompetitionInfoPrompt() {
        val appContext = (getApplication() as MainApplication).applicationContext

        // The flag is set to false below once a prompt is published, so later instances return
        // here unless the preference is set to true again.
        if (!UclPreferences.getShowInfoPrompt(appContext)) {
            return
        }

        val competitionsWithInfoPromptShown =
            UclPreferences.getNewCompetitionInfoPromptShown(appContext)

        // Lazily walks the switcher competitions. It skips the current one, any without an enabled
        // prompt, any already recorded as shown and any with no content for the current language.
        // firstOrNull stops at the first match, so logo lookups only run up to that point. The
        // result pairs the competition code with its content.
        val infoPromptForAnotherCompetition = settingsHelperV2
            .allowedCompetitionsForSwitcher
            .asSequence()
            .filter { it.competitionCode != CompetitionHelper.getCurrentCompetitionOrFallback().competitionCode }
            .mapNotNull { settingsHelperV2.getInfoPrompt(it) }
            .filter { it.infoPrompt.enabled }
            .filterNot { competitionsWithInfoPromptShown.contains(it.competitionCode) }
            .mapNotNull { competitionWithInfoPrompt ->
                val competitionLogoId = coreUiResourceProvider
                    .forCompetitionCode(competitionWithInfoPrompt.competitionCode)
                    .fullCompetitionLogoId()
                competitionWithInfoPrompt.infoPrompt.content.forLanguage(
                    LanguageHelper.currentLanguage,
                    competitionLogoId
                )
                    ?.let { competitionWithInfoPrompt.competitionCode to it }
            }
            .firstOrNull()

        // Both preferences are written before the value is posted, so the prompt counts as shown
        // from the moment it is published.
        if (infoPromptForAnotherCompetition != null) {
            UclPreferences.setShowInfoPrompt(appContext, false)
            UclPreferences.setNewCompetitionInfoPromptShown(
                appContext,
                infoPromptForAnotherCompetition.first
            )
            // Uses value rather than postValue, so this path must run on the main thread.
            infoPrompt.value = infoPromptForAnotherCompetition.second
        }
    }

    @SuppressLint("CheckResult")
    fun loadData(displayExampleFeed: Boolean) {
        // Loading is emitted before subscribing so observers can show progress while the request
        // runs.
        feedData.putLoading()
        // The returned Disposable is ignored, which is why the lint check is suppressed;
        // doOnSubscribe adds it to the composite instead. Each call adds another disposable, and
        // earlier in-flight loads are not cancelled.
        homeFeedRepository.loadFeed(displayExampleFeed)
            .doOnSubscribe { disposable -> compositeDisposable.add(disposable) }
            .subscribe { items: List<FeedItemTeaser?>?, throwable: Throwable? ->
                if (throwable != null) {
                    Timber.e(throwable, "Failed loading homeFeed")
                    feedData.putError(throwable)
                } else if (items != null) {
                    // Null entries are dropped, for example [a, null, b] becomes [a, b].
                    val filteredItems = items.filterNotNull().toMutableList()

                    feedData.putData(
                        HomeFeedData(filteredItems),
                    )

                    // Runs only after a successful load, with the same filtered list that was
                    // published.
                    drawPollingService.checkForDrawsThatNeedUpdate(filteredItems)
                } else {
                    // Covers a callback that delivers neither items nor an error, so the feed
                    // never stays in the loading state.
                    feedData.putError(Throwable("HomeFeed stuck, no data - neither error"))
                }
            }
    }

    public override fun onCleared() {
        super.onCleared()
        // clear disposes of every subscription but leaves the composite able to accept new ones.
        compositeDisposable.clear()
    }
}
