/*
 * Dagger's MembersInjector for OverviewFragment fills its fields after construction, the usual
 * route for objects the framework creates, such as fragments. The constructor stores one Provider
 * per field. injectMembers then pulls a value from each provider and hands it to a static setter
 * that writes the field directly. The first value goes to a field owned by the fragment's
 * superclass, so that step is handed to SystemInsetAwareFragment_MembersInjector. The remaining
 * seven fields belong to OverviewFragment itself.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview;

import com.bradara.gaminghub.uclfantasy.business.Store;
import com.bradara.gaminghub.uclfantasy.business.data.DismissibleCardPrefManager;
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
public final class OverviewFragment_MembersInjector implements MembersInjector<OverviewFragment> {
  /**
   * Feeds the prefManager field that the superclass declares, not a field of OverviewFragment.
   */
  private final Provider<PreferenceManager> prefManagerProvider;

  /**
   * Has the same type as prefManagerProvider but feeds the fragment's own preferenceManager field,
   * so the two must not be swapped: both compile, yet each would then fill the other's field.
   */
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<AdViewHelper> adViewHelperProvider;

  private final Provider<Track> trackProvider;

  private final Provider<OverviewPageState> overviewPageStateProvider;

  private final Provider<DismissibleCardPrefManager> dismissibleCardPrefManagerProvider;

  private final Provider<Store> storeProvider;

  private final Provider<TeamManager> teamManagerProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector creates no
   * dependency objects.
   */
  public OverviewFragment_MembersInjector(Provider<PreferenceManager> prefManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AdViewHelper> adViewHelperProvider, Provider<Track> trackProvider,
      Provider<OverviewPageState> overviewPageStateProvider,
      Provider<DismissibleCardPrefManager> dismissibleCardPrefManagerProvider,
      Provider<Store> storeProvider, Provider<TeamManager> teamManagerProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.adViewHelperProvider = adViewHelperProvider;
    this.trackProvider = trackProvider;
    this.overviewPageStateProvider = overviewPageStateProvider;
    this.dismissibleCardPrefManagerProvider = dismissibleCardPrefManagerProvider;
    this.storeProvider = storeProvider;
    this.teamManagerProvider = teamManagerProvider;
  }

  /**
   * Static entry point that the component uses to build this injector; it takes the same
   * parameters, in the same order, as the constructor.
   */
  public static MembersInjector<OverviewFragment> create(Provider<PreferenceManager> prefManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AdViewHelper> adViewHelperProvider, Provider<Track> trackProvider,
      Provider<OverviewPageState> overviewPageStateProvider,
      Provider<DismissibleCardPrefManager> dismissibleCardPrefManagerProvider,
      Provider<Store> storeProvider, Provider<TeamManager> teamManagerProvider) {
    return new OverviewFragment_MembersInjector(prefManagerProvider, preferenceManagerProvider, adViewHelperProvider, trackProvider, overviewPageStateProvider, dismissibleCardPrefManagerProvider, storeProvider, teamManagerProvider);
  }

  /**
   * Calls get() on every provider once per injected instance, so whether the fragment receives a
   * new or a shared object is decided by each provider's binding, not here.
   */
  @Override
  public void injectMembers(OverviewFragment instance) {
    // The inherited field is filled first, before any of the fragment's own fields are set.
    SystemInsetAwareFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectAdViewHelper(instance, adViewHelperProvider.get());
    injectTrack(instance, trackProvider.get());
    injectOverviewPageState(instance, overviewPageStateProvider.get());
    injectDismissibleCardPrefManager(instance, dismissibleCardPrefManagerProvider.get());
    injectStore(instance, storeProvider.get());
    injectTeamManager(instance, teamManagerProvider.get());
  }

  /**
   * Each static setter assigns a field from outside the fragment class, which works only while
   * that field is at least package-private in the same package. Any component can call these
   * setters directly without building an injector.
   */
  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.OverviewFragment.adViewHelper")
  public static void injectAdViewHelper(OverviewFragment instance, AdViewHelper adViewHelper) {
    instance.adViewHelper = adViewHelper;
  }

  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.OverviewFragment.dismissibleCardPrefManager")
  public static void injectDismissibleCardPrefManager(OverviewFragment instance,
      DismissibleCardPrefManager dismissibleCardPrefManager) {
    instance.dismissibleCardPrefManager = dismissibleCardPrefManager;
  }

  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.OverviewFragment.overviewPageState")
  public static void injectOverviewPageState(OverviewFragment instance,
      OverviewPageState overviewPageState) {
    instance.overviewPageState = overviewPageState;
  }

  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.OverviewFragment.preferenceManager")
  public static void injectPreferenceManager(OverviewFragment instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.OverviewFragment.store")
  public static void injectStore(OverviewFragment instance, Store store) {
    instance.store = store;
  }

  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.OverviewFragment.teamManager")
  @ManageTeamManager
  public static void injectTeamManager(OverviewFragment instance, TeamManager teamManager) {
    instance.teamManager = teamManager;
  }

  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.OverviewFragment.track")
  public static void injectTrack(OverviewFragment instance, Track track) {
    instance.track = track;
  }
}
