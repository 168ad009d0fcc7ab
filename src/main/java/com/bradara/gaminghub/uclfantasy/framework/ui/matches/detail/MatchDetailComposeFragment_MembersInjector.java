/*
 * Fills the injectable fields of an existing MatchDetailComposeFragment from four providers.
 * injectMembers takes one value from each provider. It writes the preference manager and store
 * through the injectors named for SystemInsetAwareFragment and ViewComposableFragment, then sets
 * the team manager and tracker through this class's own static setters. The class only assigns
 * fields and never creates the fragment.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail;

import com.bradara.gaminghub.uclfantasy.business.Store;
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager;
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.Track;
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.TeamManager;
import com.bradara.gaminghub.uclfantasy.framework.di.qualifier.ManageTeamManager;
import com.bradara.gaminghub.uclfantasy.framework.ui.common.SystemInsetAwareFragment_MembersInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.common.ViewComposableFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MatchDetailComposeFragment_MembersInjector implements MembersInjector<MatchDetailComposeFragment> {
  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<Store> storeProvider;

  private final Provider<TeamManager> teamManagerProvider;

  private final Provider<Track> trackProvider;

  public MatchDetailComposeFragment_MembersInjector(Provider<PreferenceManager> prefManagerProvider,
      Provider<Store> storeProvider, Provider<TeamManager> teamManagerProvider,
      Provider<Track> trackProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.storeProvider = storeProvider;
    this.teamManagerProvider = teamManagerProvider;
    this.trackProvider = trackProvider;
  }

  /**
   * Returns a new injector on every call; the providers are held as given and are only asked for
   * values when injectMembers runs.
   */
  public static MembersInjector<MatchDetailComposeFragment> create(
      Provider<PreferenceManager> prefManagerProvider, Provider<Store> storeProvider,
      Provider<TeamManager> teamManagerProvider, Provider<Track> trackProvider) {
    return new MatchDetailComposeFragment_MembersInjector(prefManagerProvider, storeProvider, teamManagerProvider, trackProvider);
  }

  @Override
  public void injectMembers(MatchDetailComposeFragment instance) {
    // Fields reached through the other injectors are set first, then the two set here. Each
    // provider is asked once per call, so injecting again overwrites every field with whatever the
    // providers return at that time.
    SystemInsetAwareFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    ViewComposableFragment_MembersInjector.injectStore(instance, storeProvider.get());
    injectTeamManager(instance, teamManagerProvider.get());
    injectTrack(instance, trackProvider.get());
  }

  /**
   * The ManageTeamManager qualifier selects which TeamManager binding fills this field. The setter
   * writes the field directly from another class, so the field cannot be private.
   */
  @ManageTeamManager
  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail.MatchDetailComposeFragment.teamManager")
  public static void injectTeamManager(MatchDetailComposeFragment instance,
      TeamManager teamManager) {
    instance.teamManager = teamManager;
  }

  /**
   * Unqualified, so a plain Track binding fills it. Like injectTeamManager, it can also be called
   * on its own to set just this field.
   */
  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail.MatchDetailComposeFragment.track")
  public static void injectTrack(MatchDetailComposeFragment instance, Track track) {
    instance.track = track;
  }
}
