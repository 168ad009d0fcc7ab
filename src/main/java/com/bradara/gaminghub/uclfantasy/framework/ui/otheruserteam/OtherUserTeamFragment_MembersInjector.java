/*
 * Fills the injectable fields of an OtherUserTeamFragment from five providers. Dagger calls
 * injectMembers with a fragment instance. It pulls one value from each provider and writes it
 * through the static inject methods. The first write goes through the SystemInsetAwareFragment
 * base injector, so the inherited prefManager field is set as well as this class's own four
 * fields. The static setters can also be called alone to set one field, for example in tests.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.otheruserteam;

import com.bradara.gaminghub.uclfantasy.business.Store;
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager;
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.Track;
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.TeamManager;
import com.bradara.gaminghub.uclfantasy.framework.di.qualifier.ManageTeamManager;
import com.bradara.gaminghub.uclfantasy.framework.ui.common.SystemInsetAwareFragment_MembersInjector;
import com.bradara.gaminghub.uclfantasy.framework.view.team.PlayerViewTextFormatter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OtherUserTeamFragment_MembersInjector implements MembersInjector<OtherUserTeamFragment> {
  /**
   * Feeds the prefManager field declared on the base class, not a field of OtherUserTeamFragment
   * itself.
   */
  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<Track> trackProvider;

  private final Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider;

  private final Provider<TeamManager> teamManagerProvider;

  private final Provider<Store> storeProvider;

  public OtherUserTeamFragment_MembersInjector(Provider<PreferenceManager> prefManagerProvider,
      Provider<Track> trackProvider, Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider,
      Provider<TeamManager> teamManagerProvider, Provider<Store> storeProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.trackProvider = trackProvider;
    this.playerViewTextFormatterProvider = playerViewTextFormatterProvider;
    this.teamManagerProvider = teamManagerProvider;
    this.storeProvider = storeProvider;
  }

  /**
   * Same as the constructor. The providers are only stored, and no value is fetched until
   * injectMembers runs.
   */
  public static MembersInjector<OtherUserTeamFragment> create(
      Provider<PreferenceManager> prefManagerProvider, Provider<Track> trackProvider,
      Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider,
      Provider<TeamManager> teamManagerProvider, Provider<Store> storeProvider) {
    return new OtherUserTeamFragment_MembersInjector(prefManagerProvider, trackProvider, playerViewTextFormatterProvider, teamManagerProvider, storeProvider);
  }

  @Override
  public void injectMembers(OtherUserTeamFragment instance) {
    // The base class field is written first, then the subclass fields. Each get call may return a
    // fresh or a shared instance, depending on how that provider's binding is scoped.
    SystemInsetAwareFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectTrack(instance, trackProvider.get());
    injectPlayerViewTextFormatter(instance, playerViewTextFormatterProvider.get());
    injectTeamManager(instance, teamManagerProvider.get());
    injectStore(instance, storeProvider.get());
  }

  /**
   * The signature string must name the field this method assigns. The direct assignment needs
   * playerViewTextFormatter to stay visible to this package, so making it private would stop this
   * line compiling.
   */
  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.otheruserteam.OtherUserTeamFragment.playerViewTextFormatter")
  public static void injectPlayerViewTextFormatter(OtherUserTeamFragment instance,
      PlayerViewTextFormatter playerViewTextFormatter) {
    instance.playerViewTextFormatter = playerViewTextFormatter;
  }

  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.otheruserteam.OtherUserTeamFragment.store")
  public static void injectStore(OtherUserTeamFragment instance, Store store) {
    instance.store = store;
  }

  /**
   * The ManageTeamManager qualifier records which TeamManager binding this field expects. Passing
   * a TeamManager from another binding still compiles but gives the fragment a different manager.
   */
  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.otheruserteam.OtherUserTeamFragment.teamManager")
  @ManageTeamManager
  public static void injectTeamManager(OtherUserTeamFragment instance, TeamManager teamManager) {
    instance.teamManager = teamManager;
  }

  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.otheruserteam.OtherUserTeamFragment.track")
  public static void injectTrack(OtherUserTeamFragment instance, Track track) {
    instance.track = track;
  }
}
