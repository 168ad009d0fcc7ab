/*
 * Fills the injected fields of MyTeamFragment from seven providers held by this injector. The
 * preference manager belongs to the SystemInsetAwareFragment superclass and is set through that
 * class's injector. The other six fields are assigned directly by static methods in this class. A
 * fragment must pass through injectMembers before it uses any of these fields.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam;

import com.bradara.gaminghub.uclfantasy.business.FantasyRelativeTimeFormatter;
import com.bradara.gaminghub.uclfantasy.business.Store;
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager;
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.Track;
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.TeamManager;
import com.bradara.gaminghub.uclfantasy.framework.di.qualifier.ManageTeamManager;
import com.bradara.gaminghub.uclfantasy.framework.ui.common.SystemInsetAwareFragment_MembersInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.pitchfilter.PitchFilterPopupHelper;
import com.bradara.gaminghub.uclfantasy.framework.ui.team.BottomPopupMessage;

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
public final class MyTeamFragment_MembersInjector implements MembersInjector<MyTeamFragment> {
  // Providers are kept instead of values so that each injectMembers call asks for fresh values.
  // Whether a provider returns a shared or a new object depends on how that binding is scoped.
  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<BottomPopupMessage> bottomPopupMessageProvider;

  private final Provider<Track> trackProvider;

  private final Provider<Store> storeProvider;

  private final Provider<PitchFilterPopupHelper> pitchFilterPopupHelperProvider;

  private final Provider<TeamManager> teamManagerProvider;

  private final Provider<FantasyRelativeTimeFormatter> fantasyRelativeTimeFormatterProvider;

  // The parameter order here must match create and the order in which the graph passes the
  // providers. Two providers of the same type in the wrong order would compile but inject the
  // wrong objects.
  public MyTeamFragment_MembersInjector(Provider<PreferenceManager> prefManagerProvider,
      Provider<BottomPopupMessage> bottomPopupMessageProvider, Provider<Track> trackProvider,
      Provider<Store> storeProvider, Provider<PitchFilterPopupHelper> pitchFilterPopupHelperProvider,
      Provider<TeamManager> teamManagerProvider,
      Provider<FantasyRelativeTimeFormatter> fantasyRelativeTimeFormatterProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.bottomPopupMessageProvider = bottomPopupMessageProvider;
    this.trackProvider = trackProvider;
    this.storeProvider = storeProvider;
    this.pitchFilterPopupHelperProvider = pitchFilterPopupHelperProvider;
    this.teamManagerProvider = teamManagerProvider;
    this.fantasyRelativeTimeFormatterProvider = fantasyRelativeTimeFormatterProvider;
  }

  // Static entry point that the graph uses instead of calling the constructor; it only forwards to
  // the constructor.
  public static MembersInjector<MyTeamFragment> create(
      Provider<PreferenceManager> prefManagerProvider,
      Provider<BottomPopupMessage> bottomPopupMessageProvider, Provider<Track> trackProvider,
      Provider<Store> storeProvider, Provider<PitchFilterPopupHelper> pitchFilterPopupHelperProvider,
      Provider<TeamManager> teamManagerProvider,
      Provider<FantasyRelativeTimeFormatter> fantasyRelativeTimeFormatterProvider) {
    return new MyTeamFragment_MembersInjector(prefManagerProvider, bottomPopupMessageProvider, trackProvider, storeProvider, pitchFilterPopupHelperProvider, teamManagerProvider, fantasyRelativeTimeFormatterProvider);
  }

  // Each provider is queried exactly once per call. The superclass field is set first, then the
  // fragment's own fields. Calling this again on the same fragment replaces every field with
  // whatever the providers return then.
  @Override
  public void injectMembers(MyTeamFragment instance) {
    // The preference manager is a superclass field, so it goes through the superclass injector and
    // not through a method of this class.
    SystemInsetAwareFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectBottomPopupMessage(instance, bottomPopupMessageProvider.get());
    injectTrack(instance, trackProvider.get());
    injectStore(instance, storeProvider.get());
    injectPitchFilterPopupHelper(instance, pitchFilterPopupHelperProvider.get());
    injectTeamManager(instance, teamManagerProvider.get());
    injectFantasyRelativeTimeFormatter(instance, fantasyRelativeTimeFormatterProvider.get());
  }

  // These static setters write fields directly, so the fields on MyTeamFragment must not be
  // private. The annotation records the exact field name, so renaming the field requires changing
  // this string.
  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam.MyTeamFragment.bottomPopupMessage")
  public static void injectBottomPopupMessage(MyTeamFragment instance,
      BottomPopupMessage bottomPopupMessage) {
    instance.bottomPopupMessage = bottomPopupMessage;
  }

  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam.MyTeamFragment.track")
  public static void injectTrack(MyTeamFragment instance, Track track) {
    instance.track = track;
  }

  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam.MyTeamFragment.store")
  public static void injectStore(MyTeamFragment instance, Store store) {
    instance.store = store;
  }

  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam.MyTeamFragment.pitchFilterPopupHelper")
  public static void injectPitchFilterPopupHelper(MyTeamFragment instance,
      PitchFilterPopupHelper pitchFilterPopupHelper) {
    instance.pitchFilterPopupHelper = pitchFilterPopupHelper;
  }

  // The ManageTeamManager qualifier means the TeamManager bound under that qualifier is the one
  // injected, not an unqualified TeamManager.
  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam.MyTeamFragment.teamManager")
  @ManageTeamManager
  public static void injectTeamManager(MyTeamFragment instance, TeamManager teamManager) {
    instance.teamManager = teamManager;
  }

  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam.MyTeamFragment.fantasyRelativeTimeFormatter")
  public static void injectFantasyRelativeTimeFormatter(MyTeamFragment instance,
      FantasyRelativeTimeFormatter fantasyRelativeTimeFormatter) {
    instance.fantasyRelativeTimeFormatter = fantasyRelativeTimeFormatter;
  }
}
