/*
 * Sets the injectable fields of a SplashFragment from three providers through Dagger's
 * MembersInjector contract. Each injectMembers call calls get() once on every provider and stores
 * the results in a fixed order. The preference field declared on the parent fragment type is set
 * first, through SystemInsetAwareFragment_MembersInjector. Then come track and the fragment's own
 * preferenceManager field.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.splash;

import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager;
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.Track;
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
public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<Track> trackProvider;

  // A second PreferenceManager source, kept apart from prefManagerProvider: the first fills the
  // field on the parent fragment type, this one fills SplashFragment.preferenceManager.
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public SplashFragment_MembersInjector(Provider<PreferenceManager> prefManagerProvider,
      Provider<Track> trackProvider, Provider<PreferenceManager> preferenceManagerProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.trackProvider = trackProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  // Static equivalent of the constructor. The two PreferenceManager providers share a type, so
  // swapping their positions would still compile but fill the wrong fields.
  public static MembersInjector<SplashFragment> create(
      Provider<PreferenceManager> prefManagerProvider, Provider<Track> trackProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new SplashFragment_MembersInjector(prefManagerProvider, trackProvider, preferenceManagerProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // Whether both PreferenceManager values are the same object depends on how the providers are
    // bound, not on this code.
    SystemInsetAwareFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectTrack(instance, trackProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.splash.SplashFragment.preferenceManager")
  public static void injectPreferenceManager(SplashFragment instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.splash.SplashFragment.track")
  public static void injectTrack(SplashFragment instance, Track track) {
    instance.track = track;
  }
}
