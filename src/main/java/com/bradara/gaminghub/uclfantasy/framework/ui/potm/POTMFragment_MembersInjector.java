/*
 * Fills the injectable fields of a POTMFragment from four providers. injectMembers fetches one
 * value per provider. It sets the inherited prefManager through the SystemInsetAwareFragment base
 * injector, then assigns track, adViewHelper and store directly through the static setters. Those
 * setters can also be used alone to set a single field.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.potm;

import com.bradara.gaminghub.uclfantasy.business.Store;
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
public final class POTMFragment_MembersInjector implements MembersInjector<POTMFragment> {
  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<Track> trackProvider;

  private final Provider<AdViewHelper> adViewHelperProvider;

  private final Provider<Store> storeProvider;

  public POTMFragment_MembersInjector(Provider<PreferenceManager> prefManagerProvider,
      Provider<Track> trackProvider, Provider<AdViewHelper> adViewHelperProvider,
      Provider<Store> storeProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.trackProvider = trackProvider;
    this.adViewHelperProvider = adViewHelperProvider;
    this.storeProvider = storeProvider;
  }

  /**
   * Same as the constructor. No provider is queried until injectMembers is called.
   */
  public static MembersInjector<POTMFragment> create(
      Provider<PreferenceManager> prefManagerProvider, Provider<Track> trackProvider,
      Provider<AdViewHelper> adViewHelperProvider, Provider<Store> storeProvider) {
    return new POTMFragment_MembersInjector(prefManagerProvider, trackProvider, adViewHelperProvider, storeProvider);
  }

  @Override
  public void injectMembers(POTMFragment instance) {
    // The base class field is set before the subclass fields. Each get may return a new or a
    // shared object, depending on the binding's scope.
    SystemInsetAwareFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectTrack(instance, trackProvider.get());
    injectAdViewHelper(instance, adViewHelperProvider.get());
    injectStore(instance, storeProvider.get());
  }

  /**
   * The string must match the field this method assigns. The field must stay package-visible for
   * the direct assignment to compile.
   */
  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.potm.POTMFragment.adViewHelper")
  public static void injectAdViewHelper(POTMFragment instance, AdViewHelper adViewHelper) {
    instance.adViewHelper = adViewHelper;
  }

  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.potm.POTMFragment.store")
  public static void injectStore(POTMFragment instance, Store store) {
    instance.store = store;
  }

  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.potm.POTMFragment.track")
  public static void injectTrack(POTMFragment instance, Track track) {
    instance.track = track;
  }
}
