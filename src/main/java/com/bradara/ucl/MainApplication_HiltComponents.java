/*
 * Declares the dependency-injection component tree for the application, which Dagger and Hilt read
 * to build the object graph each Android class draws from. SingletonC is the root. It hands out
 * builders for the service and activity-retained components. The activity-retained component hands
 * out activity builders, and the activity component reaches fragment, view and view-model
 * builders. The fragment component in turn reaches builders for views that sit inside a fragment.
 * A component can only be built after its parent exists, so instances are created top down and
 * each child sees its parent's bindings.
 */
package com.bradara.ucl;

import com.example.android.uamp.media.MusicService_GeneratedInjector;
import com.bradara.android.core.component.eidosliveblog.DebugMatchWrapperDataRelatedFragment_GeneratedInjector;
import com.bradara.android.core.history.ui.hub.HistoryHubFinalsFragment_GeneratedInjector;
import com.bradara.android.core.history.ui.hub.HistoryHubFragment_GeneratedInjector;
import com.bradara.android.core.history.ui.hub.HistoryHubOverviewFragment_GeneratedInjector;
import com.bradara.android.core.history.ui.hub.HistoryHubSeasonsFragment_GeneratedInjector;
import com.bradara.android.core.history.ui.hub.HistoryHubVideosFragment_GeneratedInjector;
import com.bradara.android.core.history.ui.hub.HistoryHubWinnersFragment_GeneratedInjector;
import com.bradara.android.core.history.ui.season.HistorySeasonHubClubsFragment_GeneratedInjector;
import com.bradara.android.core.history.ui.season.HistorySeasonHubFragment_GeneratedInjector;
import com.bradara.android.core.history.ui.season.HistorySeasonHubMatchesFragment_GeneratedInjector;
import com.bradara.android.core.history.ui.season.HistorySeasonHubOverviewFragment_GeneratedInjector;
import com.bradara.android.core.ui.base.BaseFragment_GeneratedInjector;
import com.bradara.android.core.ui.browser.InAppBrowserFragment_GeneratedInjector;
import com.bradara.android.core.ui.club.ClubDetailFragment_GeneratedInjector;
import com.bradara.android.core.ui.club.group.ClubGroupFragment_GeneratedInjector;
import com.bradara.android.core.ui.club.matches.ClubMatchesFragment_GeneratedInjector;
import com.bradara.android.core.ui.club.overview.ClubOverviewFragment_GeneratedInjector;
import com.bradara.android.core.ui.club.squad.ClubSquadFragment_GeneratedInjector;
import com.bradara.android.core.ui.club.stats.ClubStatsComposeFragment_GeneratedInjector;
import com.bradara.android.core.ui.draw.detail.DrawEidosLiveBlogFragment_GeneratedInjector;
import com.bradara.android.core.ui.matchdetail.MatchDetailFragmentV2_GeneratedInjector;
import com.bradara.android.core.ui.matchdetail.MatchInfoFragment_GeneratedInjector;
import com.bradara.android.core.ui.matchdetail.eidosliveblog.MatchEidosLiveBlogFragment_GeneratedInjector;
import com.bradara.android.core.ui.matchdetail.lineup.MatchLineUpFragment_GeneratedInjector;
import com.bradara.android.core.ui.matchdetail.standings.MatchStandingsComposeFragment_GeneratedInjector;
import com.bradara.android.core.ui.matchdetail.statistics.MatchStatisticsFragment_GeneratedInjector;
import com.bradara.android.core.ui.matchdetail.timeline.TimelineFragment_GeneratedInjector;
import com.bradara.android.core.ui.matchgroupdetail.fragment.FormGuideMatchGroupDetailFragment_GeneratedInjector;
import com.bradara.android.core.ui.matchgroupdetail.fragment.GroupStandingsMatchGroupDetailFragment_GeneratedInjector;
import com.bradara.android.core.ui.matchgroupdetail.fragment.HeadToHeadMatchGroupDetailFragment_GeneratedInjector;
import com.bradara.android.core.ui.matchgroupdetail.fragment.InjuriesMatchGroupDetailFragment_GeneratedInjector;
import com.bradara.android.core.ui.matchgroupdetail.fragment.StatisticsMatchGroupDetailFragment_GeneratedInjector;
import com.bradara.android.core.ui.player.PlayerDetailFragment_GeneratedInjector;
import com.bradara.android.core.ui.player.matchstats.PlayerMatchStatsFragment_GeneratedInjector;
import com.bradara.android.core.ui.player.seasonstats.PlayerSeasonStatsFragment_GeneratedInjector;
import com.bradara.android.core.ui.settings.EcSettingsFragment_GeneratedInjector;
import com.bradara.android.core.ui.settings.NotificationSettingsFragment_GeneratedInjector;
import com.bradara.android.core.ui.spectator.SpectatorEidosLiveBlogFragment_GeneratedInjector;
import com.bradara.android.core.ui.view.LineUpCardView_GeneratedInjector;
import com.bradara.feature.eidos.video.VideoPlayerActivity_GeneratedInjector;
import com.bradara.feature.map.presentation.views.bottomsheet.layers.LayersBottomSheetFragment_GeneratedInjector;
import com.bradara.feature.map.presentation.views.bottomsheet.main.BottomSheetFragment_GeneratedInjector;
import com.bradara.feature.map.presentation.views.detail.DetailFragment_GeneratedInjector;
import com.bradara.feature.map.presentation.views.featuredplaces.featuredplaces.FeaturedPlacesCategoriesFragment_GeneratedInjector;
import com.bradara.feature.map.presentation.views.map.MainMapFragment_GeneratedInjector;
import com.bradara.feature.map.presentation.views.search.SearchResultFragment_GeneratedInjector;
import com.bradara.feature.map.presentation.views.search.recent.RecentSearchFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.FantasyFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.editorial.ArticleFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.editorial.ArticlesFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.FixturesBottomSheetFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.home.HomeFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.home.leagues.LeaguesFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.home.leagues.popup.CreateOrJoinBottomSheetDialogFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam.MyTeamFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.OverviewFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.howtoscore.HowToScoreDialogFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.leaderboard.InviteYourFriendBottomDialogFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.leaderboard.LeaderBoardFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.leaderboard.LeagueSettingsFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.maintenance.MaintenanceFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.matches.MatchesFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail.MatchDetailComposeFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.notification_settings.NotificationChannelSettingsDialogFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.onboarding.OnBoardingFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.otheruserteam.OtherUserTeamFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.pointsummary.PointSummaryFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.potm.POTMFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.profile.sheet.PlayerProfileBottomSheetDialog_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.rules.WebViewFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.TransferSearchFilterFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.popups.SkillBottomSheetDialog_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.popups.TeamFilterBottomSheetDialog_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.popups.price.PriceBottomSheetDialog_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.shareteam.SaveTeamPromoBottomDialog_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.shareteam.ShareTeamBottomDialogFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.splash.SplashFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.stats.PlayerStatsFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.subs.SubstituteTeamFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.team.captain_selection.CaptainSelectionFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.team.eleven.Playing11Fragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.team.filter.CreatePlayerFilterFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.team.review.LateOnBoardingFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.team.save_team.SaveTeamFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.team.save_team_name.SaveTeamNameFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.team.squad.SquadSelectionFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.teamname.EditTeamNameFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.transfer.TransferTeamFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.transferpointsummary.TransferPointSummaryFragment_GeneratedInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.transfersummary.TransferSummaryFragment_GeneratedInjector;
import com.bradara.ucl.di.startup.InitializerEntryPoint;
import com.bradara.ucl.ui.MainActivity_GeneratedInjector;
import com.bradara.ucl.ui.article.ArticleDetailFragment_GeneratedInjector;
import com.bradara.ucl.ui.article.ArticleSelectorDebugFragment_GeneratedInjector;
import com.bradara.ucl.ui.autologinticketing.AutoLoginTicketingBrowserFragment_GeneratedInjector;
import com.bradara.ucl.ui.base.ComposeScreenFragment_GeneratedInjector;
import com.bradara.ucl.ui.debug.UserTicketsDebugComposeFragment_GeneratedInjector;
import com.bradara.ucl.ui.debug.goalcelebration.GoalCelebrationDebugComposeFragment_GeneratedInjector;
import com.bradara.ucl.ui.draw.DrawDetailComposeFragment_GeneratedInjector;
import com.bradara.ucl.ui.drawer.MoreMenuFragment_GeneratedInjector;
import com.bradara.ucl.ui.eventCompanion.guides.EventCompanionGuidesComposeFragment_GeneratedInjector;
import com.bradara.ucl.ui.eventCompanion.hub.EventCompanionComposeFragment_GeneratedInjector;
import com.bradara.ucl.ui.eventCompanion.hub.EventCompanionMapActivity_GeneratedInjector;
import com.bradara.ucl.ui.eventCompanion.matches.EventCompanionMatchesComposeFragment_GeneratedInjector;
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionOnboardingComposeFragment_GeneratedInjector;
import com.bradara.ucl.ui.fanpass.FanPassBackComposeFragment_GeneratedInjector;
import com.bradara.ucl.ui.fanpass.FanPassBenefitDetailComposeFragment_GeneratedInjector;
import com.bradara.ucl.ui.gallery.GalleryDetailFragment_GeneratedInjector;
import com.bradara.ucl.ui.gallery.GalleryFragment_GeneratedInjector;
import com.bradara.ucl.ui.games.GamingHostFragment_GeneratedInjector;
import com.bradara.ucl.ui.gaminghub.PrizeBottomSheetFragment_GeneratedInjector;
import com.bradara.ucl.ui.highlights.HighlightsLoginFragment_GeneratedInjector;
import com.bradara.ucl.ui.homefeed.CompetitionSwitcherBottomDialogFragment_GeneratedInjector;
import com.bradara.ucl.ui.homefeed.HomeFeedFragmentV2_GeneratedInjector;
import com.bradara.ucl.ui.hospitality.HospitalityComposeFragment_GeneratedInjector;
import com.bradara.ucl.ui.notifications.TeamNotificationSettingsBottomSheetFragment_GeneratedInjector;
import com.bradara.ucl.ui.onboarding.dialogs.UpdateDialogFragment_GeneratedInjector;
import com.bradara.ucl.ui.onboarding.dialogs.info.InfoPromptBottomSheetFragment_GeneratedInjector;
import com.bradara.ucl.ui.onboarding.favouriteclubs.OnboardingFavouriteClubsFragment_GeneratedInjector;
import com.bradara.ucl.ui.onboarding.followingclubs.BaseClubsSelectorFragment_GeneratedInjector;
import com.bradara.ucl.ui.onboarding.gdpr.OnboardingGdprScreenFragment_GeneratedInjector;
import com.bradara.ucl.ui.onboarding.permissions.OnboardingPermissionNotificationFragment_GeneratedInjector;
import com.bradara.ucl.ui.onboarding.splashscreen.SplashScreenFragment_GeneratedInjector;
import com.bradara.ucl.ui.playerranking.PlayerRankingFilterBottomSheetDialogFragment_GeneratedInjector;
import com.bradara.ucl.ui.playerranking.PlayerRankingFragment_GeneratedInjector;
import com.bradara.ucl.ui.playerranking.detailed.DetailedPlayerRankingFragment_GeneratedInjector;
import com.bradara.ucl.ui.podcastfragment.PodcastFragment_GeneratedInjector;
import com.bradara.ucl.ui.profile.ProfileFragment_GeneratedInjector;
import com.bradara.ucl.ui.settings.SettingsFragment_GeneratedInjector;
import com.bradara.ucl.ui.settings.environment.EnvironmentSettingsFragment_GeneratedInjector;
import com.bradara.ucl.ui.settings.item.TestUniversalLinksFragment_GeneratedInjector;
import com.bradara.ucl.ui.standings.AllStandingsHubFragment_GeneratedInjector;
import com.bradara.ucl.ui.standingsDetail.StandingsDetailComposeFragment_GeneratedInjector;
import com.bradara.ucl.ui.statsComparison.StatsComparisonComposeFragment_GeneratedInjector;
import com.bradara.ucl.ui.statshub.StatsHubDetailFragment_GeneratedInjector;
import com.bradara.ucl.ui.statshub.StatsHubFragment_GeneratedInjector;
import com.bradara.ucl.ui.teams.teams.TeamsHubFragment_GeneratedInjector;
import com.bradara.ucl.ui.teams.yourteams.YourTeamsFragment_GeneratedInjector;
import com.bradara.ucl.ui.teams.yourteams.YourTeamsHubFragment_GeneratedInjector;
import com.bradara.ucl.ui.ticketing.TicketingComposeFragment_GeneratedInjector;
import com.bradara.ucl.ui.ticketing.TicketingTeamDetailComposeFragment_GeneratedInjector;
import com.bradara.ucl.ui.topscorer.TopScorerFragment_GeneratedInjector;
import com.bradara.ucl.widget.MatchListWidgetService_GeneratedInjector;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Only groups the nested module and component declarations, so the Hilt managers can refer to each
 * one by a single outer name; it holds no state and no members of its own.
 */
public final class MainApplication_HiltComponents {
  @dagger.Module
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
  }

  /**
   * Module tied to the builder for views created inside a fragment. It has no members, so any
   * component that lists it gains no extra bindings from it.
   */
  @dagger.Module
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
  }

  /**
   * Module tied to the fragment component builder. It declares nothing, so fragment bindings must
   * come from modules installed into FragmentComponent elsewhere in the graph.
   */
  @dagger.Module
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
  }

  @Component
  @Singleton
  public abstract static class SingletonC implements MainApplication_GeneratedInjector,
      InitializerEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements MusicService_GeneratedInjector,
      MatchListWidgetService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Builder obtained from the root component. The Hilt builder interface it extends takes the
     * Service instance and then build(); Dagger's builder fails at build() when a required bound
     * instance was not supplied first, so the service must be passed before building.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Builder for the view-model component. The Hilt builder interface it extends takes the view
     * model's saved state handle and lifecycle before build(), so those two values are bindable by
     * anything constructed inside one view model.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent
  @ActivityScoped
  public abstract static class ActivityC implements VideoPlayerActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      EventCompanionMapActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Builder reached from ActivityRetainedC. The Hilt builder interface it extends binds the
     * Activity instance before build(), which makes the activity itself injectable into anything
     * in this component or its children.
     */
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder reached from FragmentC through the view-with-fragment builder entry point. It binds
     * the View before build(), so a view needs a fragment component to exist before this one can
     * be made.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent
  @FragmentScoped
  public abstract static class FragmentC implements DebugMatchWrapperDataRelatedFragment_GeneratedInjector,
      HistoryHubFinalsFragment_GeneratedInjector,
      HistoryHubFragment_GeneratedInjector,
      HistoryHubOverviewFragment_GeneratedInjector,
      HistoryHubSeasonsFragment_GeneratedInjector,
      HistoryHubVideosFragment_GeneratedInjector,
      HistoryHubWinnersFragment_GeneratedInjector,
      HistorySeasonHubClubsFragment_GeneratedInjector,
      HistorySeasonHubFragment_GeneratedInjector,
      HistorySeasonHubMatchesFragment_GeneratedInjector,
      HistorySeasonHubOverviewFragment_GeneratedInjector,
      BaseFragment_GeneratedInjector,
      InAppBrowserFragment_GeneratedInjector,
      ClubDetailFragment_GeneratedInjector,
      ClubGroupFragment_GeneratedInjector,
      ClubMatchesFragment_GeneratedInjector,
      ClubOverviewFragment_GeneratedInjector,
      ClubSquadFragment_GeneratedInjector,
      ClubStatsComposeFragment_GeneratedInjector,
      DrawEidosLiveBlogFragment_GeneratedInjector,
      MatchDetailFragmentV2_GeneratedInjector,
      MatchInfoFragment_GeneratedInjector,
      MatchEidosLiveBlogFragment_GeneratedInjector,
      MatchLineUpFragment_GeneratedInjector,
      MatchStandingsComposeFragment_GeneratedInjector,
      MatchStatisticsFragment_GeneratedInjector,
      TimelineFragment_GeneratedInjector,
      FormGuideMatchGroupDetailFragment_GeneratedInjector,
      GroupStandingsMatchGroupDetailFragment_GeneratedInjector,
      HeadToHeadMatchGroupDetailFragment_GeneratedInjector,
      InjuriesMatchGroupDetailFragment_GeneratedInjector,
      StatisticsMatchGroupDetailFragment_GeneratedInjector,
      PlayerDetailFragment_GeneratedInjector,
      PlayerMatchStatsFragment_GeneratedInjector,
      PlayerSeasonStatsFragment_GeneratedInjector,
      EcSettingsFragment_GeneratedInjector,
      NotificationSettingsFragment_GeneratedInjector,
      SpectatorEidosLiveBlogFragment_GeneratedInjector,
      LayersBottomSheetFragment_GeneratedInjector,
      BottomSheetFragment_GeneratedInjector,
      DetailFragment_GeneratedInjector,
      FeaturedPlacesCategoriesFragment_GeneratedInjector,
      MainMapFragment_GeneratedInjector,
      SearchResultFragment_GeneratedInjector,
      RecentSearchFragment_GeneratedInjector,
      FantasyFragment_GeneratedInjector,
      ArticleFragment_GeneratedInjector,
      ArticlesFragment_GeneratedInjector,
      FixturesBottomSheetFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      LeaguesFragment_GeneratedInjector,
      CreateOrJoinBottomSheetDialogFragment_GeneratedInjector,
      MyTeamFragment_GeneratedInjector,
      OverviewFragment_GeneratedInjector,
      HowToScoreDialogFragment_GeneratedInjector,
      InviteYourFriendBottomDialogFragment_GeneratedInjector,
      LeaderBoardFragment_GeneratedInjector,
      LeagueSettingsFragment_GeneratedInjector,
      MaintenanceFragment_GeneratedInjector,
      MatchesFragment_GeneratedInjector,
      MatchDetailComposeFragment_GeneratedInjector,
      NotificationChannelSettingsDialogFragment_GeneratedInjector,
      OnBoardingFragment_GeneratedInjector,
      OtherUserTeamFragment_GeneratedInjector,
      PointSummaryFragment_GeneratedInjector,
      POTMFragment_GeneratedInjector,
      PlayerProfileBottomSheetDialog_GeneratedInjector,
      WebViewFragment_GeneratedInjector,
      TransferSearchFilterFragment_GeneratedInjector,
      SkillBottomSheetDialog_GeneratedInjector,
      TeamFilterBottomSheetDialog_GeneratedInjector,
      PriceBottomSheetDialog_GeneratedInjector,
      SaveTeamPromoBottomDialog_GeneratedInjector,
      ShareTeamBottomDialogFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      PlayerStatsFragment_GeneratedInjector,
      SubstituteTeamFragment_GeneratedInjector,
      CaptainSelectionFragment_GeneratedInjector,
      Playing11Fragment_GeneratedInjector,
      CreatePlayerFilterFragment_GeneratedInjector,
      LateOnBoardingFragment_GeneratedInjector,
      SaveTeamFragment_GeneratedInjector,
      SaveTeamNameFragment_GeneratedInjector,
      SquadSelectionFragment_GeneratedInjector,
      EditTeamNameFragment_GeneratedInjector,
      TransferTeamFragment_GeneratedInjector,
      TransferPointSummaryFragment_GeneratedInjector,
      TransferSummaryFragment_GeneratedInjector,
      ArticleDetailFragment_GeneratedInjector,
      ArticleSelectorDebugFragment_GeneratedInjector,
      AutoLoginTicketingBrowserFragment_GeneratedInjector,
      ComposeScreenFragment_GeneratedInjector,
      UserTicketsDebugComposeFragment_GeneratedInjector,
      GoalCelebrationDebugComposeFragment_GeneratedInjector,
      DrawDetailComposeFragment_GeneratedInjector,
      MoreMenuFragment_GeneratedInjector,
      EventCompanionGuidesComposeFragment_GeneratedInjector,
      EventCompanionComposeFragment_GeneratedInjector,
      EventCompanionMatchesComposeFragment_GeneratedInjector,
      EventCompanionOnboardingComposeFragment_GeneratedInjector,
      FanPassBackComposeFragment_GeneratedInjector,
      FanPassBenefitDetailComposeFragment_GeneratedInjector,
      GalleryDetailFragment_GeneratedInjector,
      GalleryFragment_GeneratedInjector,
      GamingHostFragment_GeneratedInjector,
      PrizeBottomSheetFragment_GeneratedInjector,
      HighlightsLoginFragment_GeneratedInjector,
      CompetitionSwitcherBottomDialogFragment_GeneratedInjector,
      HomeFeedFragmentV2_GeneratedInjector,
      HospitalityComposeFragment_GeneratedInjector,
      com.bradara.ucl.ui.matchesScreen.MatchesFragment_GeneratedInjector,
      TeamNotificationSettingsBottomSheetFragment_GeneratedInjector,
      UpdateDialogFragment_GeneratedInjector,
      InfoPromptBottomSheetFragment_GeneratedInjector,
      OnboardingFavouriteClubsFragment_GeneratedInjector,
      BaseClubsSelectorFragment_GeneratedInjector,
      OnboardingGdprScreenFragment_GeneratedInjector,
      OnboardingPermissionNotificationFragment_GeneratedInjector,
      SplashScreenFragment_GeneratedInjector,
      PlayerRankingFilterBottomSheetDialogFragment_GeneratedInjector,
      PlayerRankingFragment_GeneratedInjector,
      DetailedPlayerRankingFragment_GeneratedInjector,
      PodcastFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      EnvironmentSettingsFragment_GeneratedInjector,
      TestUniversalLinksFragment_GeneratedInjector,
      AllStandingsHubFragment_GeneratedInjector,
      StandingsDetailComposeFragment_GeneratedInjector,
      StatsComparisonComposeFragment_GeneratedInjector,
      StatsHubDetailFragment_GeneratedInjector,
      StatsHubFragment_GeneratedInjector,
      TeamsHubFragment_GeneratedInjector,
      YourTeamsFragment_GeneratedInjector,
      YourTeamsHubFragment_GeneratedInjector,
      TicketingComposeFragment_GeneratedInjector,
      TicketingTeamDetailComposeFragment_GeneratedInjector,
      TopScorerFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder reached from ActivityC through the fragment builder entry point. It binds the
    // Fragment instance before build(), so a fragment's component can only be created while its
    // host activity's component exists.
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements LineUpCardView_GeneratedInjector, ViewComponent,
      GeneratedComponent {
    /**
     * Builder reached from ActivityC through the view builder entry point. The View must be bound
     * before build(), which then gives that view a component of its own whose scoped bindings last
     * as long as that component.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }
}
