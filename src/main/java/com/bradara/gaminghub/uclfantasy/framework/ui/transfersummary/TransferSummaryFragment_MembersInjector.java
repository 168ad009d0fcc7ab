/*
 * Dagger members injector that fills the fields of a TransferSummaryFragment after it is
 * constructed. Each call to injectMembers pulls one value from each of the five providers and
 * writes it straight into the fragment. The inherited preference manager is set through the
 * superclass injector, then the four fields declared on the fragment are set through the static
 * inject methods below.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.transfersummary;

import com.bradara.gaminghub.uclfantasy.business.FantasyRelativeTimeFormatter;
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager;
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.Track;
import com.bradara.gaminghub.uclfantasy.framework.ui.common.SystemInsetAwareFragment_MembersInjector;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TransferSummaryFragment_MembersInjector implements MembersInjector<TransferSummaryFragment> {
  // Feeds the preference manager the superclass declares. It is a separate provider from
  // preferenceManagerProvider, so the two fields may or may not receive the same instance,
  // depending on how the binding is scoped.
  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Track> trackProvider;

  private final Provider<BottomPopupMessage> bottomPopupMessageProvider;

  private final Provider<FantasyRelativeTimeFormatter> fantasyRelativeTimeFormatterProvider;

  // Arguments must arrive in this order; the two PreferenceManager providers share a type, so
  // swapping them would still compile but fill the wrong fields.
  public TransferSummaryFragment_MembersInjector(Provider<PreferenceManager> prefManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Track> trackProvider,
      Provider<BottomPopupMessage> bottomPopupMessageProvider,
      Provider<FantasyRelativeTimeFormatter> fantasyRelativeTimeFormatterProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.trackProvider = trackProvider;
    this.bottomPopupMessageProvider = bottomPopupMessageProvider;
    this.fantasyRelativeTimeFormatterProvider = fantasyRelativeTimeFormatterProvider;
  }

  public static MembersInjector<TransferSummaryFragment> create(
      Provider<PreferenceManager> prefManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Track> trackProvider,
      Provider<BottomPopupMessage> bottomPopupMessageProvider,
      Provider<FantasyRelativeTimeFormatter> fantasyRelativeTimeFormatterProvider) {
    // Returns a new injector on each call; the providers are only stored here and are not invoked
    // until injectMembers runs.
    return new TransferSummaryFragment_MembersInjector(prefManagerProvider, preferenceManagerProvider, trackProvider, bottomPopupMessageProvider, fantasyRelativeTimeFormatterProvider);
  }

  @Override
  public void injectMembers(TransferSummaryFragment instance) {
    // The superclass field is set first, then the fragment's own fields. Each get() runs on every
    // call, so injecting the same fragment twice fetches new values from any unscoped provider.
    SystemInsetAwareFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectTrack(instance, trackProvider.get());
    injectBottomPopupMessage(instance, bottomPopupMessageProvider.get());
    injectFantasyRelativeTimeFormatter(instance, fantasyRelativeTimeFormatterProvider.get());
  }

  // Assigns the field directly, which is why the fragment's injected fields cannot be private.
  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.transfersummary.TransferSummaryFragment.preferenceManager")
  public static void injectPreferenceManager(TransferSummaryFragment instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.transfersummary.TransferSummaryFragment.track")
  public static void injectTrack(TransferSummaryFragment instance, Track track) {
    instance.track = track;
  }

  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.transfersummary.TransferSummaryFragment.bottomPopupMessage")
  public static void injectBottomPopupMessage(TransferSummaryFragment instance,
      BottomPopupMessage bottomPopupMessage) {
    instance.bottomPopupMessage = bottomPopupMessage;
  }

  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.transfersummary.TransferSummaryFragment.fantasyRelativeTimeFormatter")
  public static void injectFantasyRelativeTimeFormatter(TransferSummaryFragment instance,
      FantasyRelativeTimeFormatter fantasyRelativeTimeFormatter) {
    instance.fantasyRelativeTimeFormatter = fantasyRelativeTimeFormatter;
  }
}
