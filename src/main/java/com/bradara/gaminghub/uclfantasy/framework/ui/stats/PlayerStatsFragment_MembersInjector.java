/*
 * Fills the five injectable fields of a PlayerStatsFragment from Dagger providers. Each
 * injectMembers call calls get() once on every provider and stores the results in a fixed order.
 * The preference field declared on the parent fragment type comes first, through
 * SystemInsetAwareFragment_MembersInjector, followed by track, adViewHelper, store and
 * teamManager. The per-field static methods are public so they can be called on their own, just as
 * the parent injector's injectPrefManager is called here.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.stats;

import com.bradara.gaminghub.uclfantasy.business.Store;
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager;
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.Track;
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.TeamManager;
import com.bradara.gaminghub.uclfantasy.framework.di.qualifier.ManageTeamManager;
import com.bradara.gaminghub.uclfantasy.framework.helper.AdViewHelper;
import com.bradara.gaminghub.uclfantasy.framework.ui.common.SystemInsetAwareFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerStatsFragment_MembersInjector implements MembersInjector<PlayerStatsFragment> {
  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<Track> trackProvider;

  private final Provider<AdViewHelper> adViewHelperProvider;

  private final Provider<Store> storeProvider;

  private final Provider<TeamManager> teamManagerProvider;

  public PlayerStatsFragment_MembersInjector(Provider<PreferenceManager> prefManagerProvider,
      Provider<Track> trackProvider, Provider<AdViewHelper> adViewHelperProvider,
      Provider<Store> storeProvider, Provider<TeamManager> teamManagerProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.trackProvider = trackProvider;
    this.adViewHelperProvider = adViewHelperProvider;
    this.storeProvider = storeProvider;
    this.teamManagerProvider = teamManagerProvider;
  }

  // Arguments are positional and must follow the constructor's order. All five providers have
  // distinct types, so a mix-up fails to compile rather than filling the wrong field.
  public static MembersInjector<PlayerStatsFragment> create(
      Provider<PreferenceManager> prefManagerProvider, Provider<Track> trackProvider,
      Provider<AdViewHelper> adViewHelperProvider, Provider<Store> storeProvider,
      Provider<TeamManager> teamManagerProvider) {
    return new PlayerStatsFragment_MembersInjector(prefManagerProvider, trackProvider, adViewHelperProvider, storeProvider, teamManagerProvider);
  }

  @Override
  public void injectMembers(PlayerStatsFragment instance) {
    // Whether each get() returns a fresh or a shared object is decided by the provider's binding.
    // Running injectMembers again on the same fragment simply overwrites all five fields with
    // newly fetched values.
    SystemInsetAwareFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectTrack(instance, trackProvider.get());
    injectAdViewHelper(instance, adViewHelperProvider.get());
    injectStore(instance, storeProvider.get());
    injectTeamManager(instance, teamManagerProvider.get());
  }

  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.stats.PlayerStatsFragment.adViewHelper")
  public static void injectAdViewHelper(PlayerStatsFragment instance, AdViewHelper adViewHelper) {
    instance.adViewHelper = adViewHelper;
  }

  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.stats.PlayerStatsFragment.store")
  public static void injectStore(PlayerStatsFragment instance, Store store) {
    instance.store = store;
  }

  // The @ManageTeamManager qualifier on this method marks the stored TeamManager as the qualified
  // binding. The provider passed as teamManagerProvider therefore has to supply that binding
  // rather than an unqualified TeamManager.
  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.stats.PlayerStatsFragment.teamManager")
  @ManageTeamManager
  public static void injectTeamManager(PlayerStatsFragment instance, TeamManager teamManager) {
    instance.teamManager = teamManager;
  }

  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.stats.PlayerStatsFragment.track")
  public static void injectTrack(PlayerStatsFragment instance, Track track) {
    instance.track = track;
  }
}
