/*
 * Fills LeaderBoardFragment's injected fields once the fragment instance exists. The preference
 * manager is set through the shared SystemInsetAwareFragment injector, then the fragment's own
 * adViewHelper and track fields. Each dependency comes from a Provider held since construction,
 * and get is called anew on every injectMembers call, so the bindings' scoping decides whether
 * instances are shared.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.leaderboard;

import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager;
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.Track;
import com.bradara.gaminghub.uclfantasy.framework.helper.AdViewHelper;
import com.bradara.gaminghub.uclfantasy.framework.ui.common.SystemInsetAwareFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LeaderBoardFragment_MembersInjector implements MembersInjector<LeaderBoardFragment> {
  /**
   * Feeds prefManager, an inherited field that is set by SystemInsetAwareFragment_MembersInjector
   * rather than by this class.
   */
  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<AdViewHelper> adViewHelperProvider;

  private final Provider<Track> trackProvider;

  public LeaderBoardFragment_MembersInjector(Provider<PreferenceManager> prefManagerProvider,
      Provider<AdViewHelper> adViewHelperProvider, Provider<Track> trackProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.adViewHelperProvider = adViewHelperProvider;
    this.trackProvider = trackProvider;
  }

  /**
   * Static creation entry point; it only wraps the three providers in a new injector.
   */
  public static MembersInjector<LeaderBoardFragment> create(
      Provider<PreferenceManager> prefManagerProvider, Provider<AdViewHelper> adViewHelperProvider,
      Provider<Track> trackProvider) {
    return new LeaderBoardFragment_MembersInjector(prefManagerProvider, adViewHelperProvider, trackProvider);
  }

  @Override
  public void injectMembers(LeaderBoardFragment instance) {
    // The inherited field is set first by reusing the parent's static injector, then the
    // subclass's own fields are set.
    SystemInsetAwareFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectAdViewHelper(instance, adViewHelperProvider.get());
    injectTrack(instance, trackProvider.get());
  }

  /**
   * Assigns the field directly, so LeaderBoardFragment.adViewHelper must stay visible to this
   * package.
   */
  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.leaderboard.LeaderBoardFragment.adViewHelper")
  public static void injectAdViewHelper(LeaderBoardFragment instance, AdViewHelper adViewHelper) {
    instance.adViewHelper = adViewHelper;
  }

  /**
   * Plain field assignment like injectAdViewHelper, so LeaderBoardFragment.track must also stay
   * visible to this package.
   */
  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.leaderboard.LeaderBoardFragment.track")
  public static void injectTrack(LeaderBoardFragment instance, Track track) {
    instance.track = track;
  }
}
