/*
 * Shows a match's live blog and fills its match-info posts with injury, lineup and form-guide data
 * before handing them on. onTweetsLoadingFinished links each MatchInfoPost to the match, then
 * three steps run in a fixed chain: injuries, lineups, form guides. Each step waits for its async
 * load, or skips straight to the next when it has no posts. The last step calls
 * onItemLoadingSuccess with the shared mutable list, from which posts whose data failed to load
 * have been removed. A BaseUpdater set up in onViewCreated repeats the load every 5 s while the
 * match is live and every 10 s otherwise.
 */
package com.bradara.android.core.ui.matchdetail.liveblog

import com.bradara.android.core.ui.base.BaseLiveBlogFragment
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler
import com.bradara.android.core.api.ApiClient
import com.bradara.android.core.api.RequestHelper.CacheControl
import com.bradara.android.core.api.RequestHelper.CacheControl.DEFAULT
import com.bradara.android.core.component.lineup.LineupUIConfig
import com.bradara.android.core.component.ui.formguide.FormGuideUIConfig
import com.bradara.android.core.helper.BaseUpdater
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.MatchWrapperHelper
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.rest.liveblog.LiveBlogInfoHolder
import com.bradara.android.core.rest.liveblog.model.MatchInfoPost
import com.bradara.android.core.rest.liveblog.model.MatchInfoPost.Type.FORM_GUIDE
import com.bradara.android.core.rest.liveblog.model.MatchInfoPost.Type.INJURIES_AND_SUSPENSIONS
import com.bradara.android.core.rest.liveblog.model.MatchInfoPost.Type.LINEUP
import com.bradara.android.core.rest.liveblog.model.PostsResponse
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.utils.createSingle
import com.bradara.features.datacard.data.DataCardRepository
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.ui.view.injuries.InjuriesHolderImpl
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@FragmentWithArgs
@AndroidEntryPoint(BaseLiveBlogFragment::class)
public open class CoreMatchLiveBlogFragment : Hilt_CoreMatchLiveBlogFragment() {

  @Inject
  lateinit var competitionThemeFactory: CompetitionTheme.Factory
  @Inject
  lateinit var dataCardRepository: DataCardRepository

  // Its getter has another JVM name than getCompetitionTheme(), which creates the theme.
  @get:JvmName("getCompetitionThemeValue")
  protected lateinit var competitionTheme: CompetitionTheme
  @Arg(bundler = ParcelerArgsBundler::class)
  lateinit var matchWrapper: MatchWrapper

  /**
   * Builds the theme once and caches it. It uses the competition from getCompetitionForInvitedIn
   * when that is non-null, otherwise matchWrapper.competitionId. It needs matchWrapper injected
   * and a context attached.
   */
  override fun getCompetitionTheme(): CompetitionTheme {
    if(!this::competitionTheme.isInitialized){
      competitionTheme = competitionThemeFactory.create(MatchWrapperHelper.getCompetitionForInvitedIn(requireContext(),matchWrapper)?.competitionId ?: matchWrapper.competitionId)
    }
    return competitionTheme
  }

  override val liveBlogInfoHolder: LiveBlogInfoHolder
    get() = matchWrapper

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Fills matchWrapper from the arguments; it must run before the theme, liveBlogInfoHolder or
    // any post callback reads it.
    CoreMatchLiveBlogFragmentBuilder.injectArguments(this)
  }

  override fun onTweetsLoadingFinished(cacheControl: CacheControl, fromPaging: Boolean, posts: MutableList<PostsResponse.BasePost>) {
    // Posts of other types are left untouched; only MatchInfoPost entries get the match attached.
    posts.forEach {
      (it as? MatchInfoPost)?.matchInfo = matchWrapper
    }

    handleInjuriesAndSuspensions(fromPaging,posts)
  }

  // we want to get the related injuries and suspensions if there are any before displaying the match info posts
  private fun handleInjuriesAndSuspensions(fromPaging: Boolean,
    breaksList: MutableList<PostsResponse.BasePost>) {
    // Only the first matching post supplies matchId and teams for the request, and the single
    // result is shared by every matching post.
    val matchInfoList = breaksList.filter{it is MatchInfoPost && it.getType() == INJURIES_AND_SUSPENSIONS }

    // With no such posts or no context, the chain goes straight to lineups, so it still reaches
    // onItemLoadingSuccess.
    if(matchInfoList.isNotEmpty() && context != null) {
      val firstMatchInfo = matchInfoList[0] as MatchInfoPost

      val matchId = firstMatchInfo.matchId
      val homeTeam = firstMatchInfo.homeTeam
      val awayTeam = firstMatchInfo.awayTeam

      // The two-argument callback receives (value, error). On an error the value is null, so the
      // injury posts are dropped and the chain continues.
      val disposable = ApiClient.getInstance().playerStatus.loadInjuredOrSuspendedPlayers(matchId, homeTeam.id, awayTeam.id).subscribe(
          {
            injuries, _ ->
            if(!isAdded) {
              return@subscribe
            }

            val injuriesHolder = if (injuries != null) {
              InjuriesHolderImpl.create(matchId, homeTeam, awayTeam, injuries.first!!, injuries.second!!)
            } else {
              null
            }

            if (injuriesHolder != null) {
              matchInfoList.forEach { (it as? MatchInfoPost)?.injuriesHolder = injuriesHolder }
            } else {
              // Removing the posts from the list passed down keeps them from being shown without
              // their data.
              breaksList.removeAll(matchInfoList)
            }

            handleLineups(fromPaging,breaksList)
          })

      // The subscription is held in compositeDisposable together with the other steps'
      // subscriptions.
      compositeDisposable.add(disposable)

    } else {
      handleLineups(fromPaging,breaksList)
    }
  }

  private fun handleLineups(fromPaging: Boolean,
    breaksList: MutableList<PostsResponse.BasePost>) {
    val matchInfoList = breaksList.filter { it is MatchInfoPost && it.type == LINEUP }

    if (matchInfoList.isNotEmpty() && context != null) {
      val firstMatchInfo = matchInfoList[0] as MatchInfoPost
      // Lineup posts show neither substitutes nor events.
      val uiConfig = LineupUIConfig.Builder(matchWrapper)
          .apply {
            showSubstitutes = false
            showEvents = false
          }
          .build()

      // The request uses the first post's matchId but the match's own lineupStatus.
      val disposable = MatchService.loadMatchLineup(requireContext(), firstMatchInfo.matchId, matchWrapper.lineupStatus, uiConfig)
          .subscribe { lineupViewModel, _ ->
            if(!isAdded) {
              return@subscribe
            }

            if (lineupViewModel != null) {
              matchInfoList.forEach { (it as MatchInfoPost).lineupViewModel = lineupViewModel }
            } else {
              breaksList.removeAll(matchInfoList)
            }

            handleFormGuides(fromPaging,breaksList)
          }

      compositeDisposable.add(disposable)
    } else {
      handleFormGuides(fromPaging,breaksList)
    }
  }

  private fun handleFormGuides(fromPaging: Boolean,
    breaksList: MutableList<PostsResponse.BasePost>) {
    val matchInfoList = breaksList.filter { it is MatchInfoPost && it.type == FORM_GUIDE }

    if (matchInfoList.isNotEmpty() && context != null) {
      val matchInfo = matchInfoList[0] as MatchInfoPost
      val uiConfig = FormGuideUIConfig(true, false, true, false)

      // A null repository result is thrown as an error, so the callback gets a null value and the
      // form-guide posts are removed. The date pattern is the locale's best fit for day, month and
      // year.
      val disposable = createSingle {
        dataCardRepository.loadMatchFormGuide(matchInfo.matchId, matchInfo.homeTeam.id, matchInfo.awayTeam.id, uiConfig,
          LanguageHelper.getCurrentLanguageString(), Locale.getDefault().country,
          DateFormat.getBestDateTimePattern(Locale.getDefault(), "ddMMyyyy")) ?: throw NullPointerException("form guide is empty")
      }.subscribe(
          { matchFormGuideViewModel, _ ->
            if(!isAdded) {
              return@subscribe
            }

            if (matchFormGuideViewModel != null) {
              matchInfoList.forEach { (it as MatchInfoPost).matchFormGuideViewModel = matchFormGuideViewModel }
            } else {
              breaksList.removeAll(matchInfoList)
            }

            // This is the final step; it receives the list after every removal made above.
            onItemLoadingSuccess(fromPaging,breaksList)
          })

      compositeDisposable.add(disposable)
    } else {
      onItemLoadingSuccess(fromPaging,breaksList)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    updater = object : BaseUpdater() {

      // Updates run while the match should be updated, or while timeUntilStart is above
      // -18,000,000 ms (five hours). For example, -3,600,000 enables updates and -20,000,000 does
      // not.
      override val isUpdateEnabled: Boolean get() = when {
        matchWrapper.shouldBeUpdated() -> {
          true
        }
        matchWrapper.timeUntilStart != null && matchWrapper.timeUntilStart!!.toLong() > -18000000L -> {
          // 5hr
          true
        }
        else -> {
          false
        }
      }
    }

    // Each scheduled tick runs onViewCreatedRunnable, which reschedules itself.
    updater?.updateTask = Runnable { onViewCreatedRunnable() }
  }

  private fun onViewCreatedRunnable() {
    if (isAdded) {
      // A tick that lands during a load skips loadData but still reschedules, so polling never
      // stops while the fragment is added.
      if (!isLoading) {
        loadData(DEFAULT)
      }
      when {
        // A live match refreshes every 5000 ms; any other state refreshes every 10000 ms.
        matchWrapper.isLive() -> updater?.scheduleUpdate(5 * 1000)
        else -> updater?.scheduleUpdate(10 * 1000)
      }
    }
  }
}
