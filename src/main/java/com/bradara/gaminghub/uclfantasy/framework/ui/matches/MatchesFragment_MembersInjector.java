/*
 * Fills the injected fields of a MatchesFragment from five providers. injectMembers first sets the
 * fields declared on its base classes through SystemInsetAwareFragment_MembersInjector and
 * ComposableFragment_MembersInjector. It then sets the fragment's own adViewHelper,
 * preferenceManager and track fields through the static inject methods below. Each provider's get
 * runs once per injectMembers call, so whether the fields share objects depends on how those
 * providers are bound.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.matches;

import com.bradara.gaminghub.uclfantasy.business.Store;
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager;
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.Track;
import com.bradara.gaminghub.uclfantasy.framework.helper.AdViewHelper;
import com.bradara.gaminghub.uclfantasy.framework.ui.common.ComposableFragment_MembersInjector;
import com.bradara.gaminghub.uclfantasy.framework.ui.common.SystemInsetAwareFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
@QualifierMetadata
public final class MatchesFragment_MembersInjector implements MembersInjector<MatchesFragment> {
  // Feeds the base-class prefManager field; it is kept apart from preferenceManagerProvider even
  // though both yield PreferenceManager.
  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<Store> storeProvider;

  private final Provider<AdViewHelper> adViewHelperProvider;

  // Feeds the fragment's own preferenceManager field. Since it is called apart from
  // prefManagerProvider, the two fields hold the same object only if the binding returns one.
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Track> trackProvider;

  public MatchesFragment_MembersInjector(Provider<PreferenceManager> prefManagerProvider,
      Provider<Store> storeProvider, Provider<AdViewHelper> adViewHelperProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Track> trackProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.storeProvider = storeProvider;
    this.adViewHelperProvider = adViewHelperProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.trackProvider = trackProvider;
  }

  // Arguments are positional, and two of them share the PreferenceManager provider type, so
  // swapping them would still compile but would feed the wrong fields.
  public static MembersInjector<MatchesFragment> create(
      Provider<PreferenceManager> prefManagerProvider, Provider<Store> storeProvider,
      Provider<AdViewHelper> adViewHelperProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Track> trackProvider) {
    return new MatchesFragment_MembersInjector(prefManagerProvider, storeProvider, adViewHelperProvider, preferenceManagerProvider, trackProvider);
  }

  @Override
  public void injectMembers(MatchesFragment instance) {
    // Base-class fields are set before the subclass's own fields, following the class hierarchy
    // from the top down.
    SystemInsetAwareFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    ComposableFragment_MembersInjector.injectStore(instance, storeProvider.get());
    injectAdViewHelper(instance, adViewHelperProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectTrack(instance, trackProvider.get());
  }

  // Each setter writes the field directly, so the target field cannot be private; it can also be
  // called alone to set one field.
  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.matches.MatchesFragment.adViewHelper")
  public static void injectAdViewHelper(MatchesFragment instance, AdViewHelper adViewHelper) {
    instance.adViewHelper = adViewHelper;
  }

  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.matches.MatchesFragment.preferenceManager")
  public static void injectPreferenceManager(MatchesFragment instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.matches.MatchesFragment.track")
  public static void injectTrack(MatchesFragment instance, Track track) {
    instance.track = track;
  }
}
