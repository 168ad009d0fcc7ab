/*
 * Sets the uiResources field of a HospitalityWelcomeFragment from a provider. injectMembers gets a
 * fresh value from the provider on each call and passes it to the static injectUiResources, which
 * can also be called on its own to set just that field.
 */
package com.bradara.ucl.ui.hospitality;

import com.bradara.android.core.hilt.CoreUiResources;
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class HospitalityWelcomeFragment_MembersInjector implements MembersInjector<HospitalityWelcomeFragment> {
  /**
   * A provider rather than a value, so resolution waits until injection time.
   */
  private final Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProvider;

  public HospitalityWelcomeFragment_MembersInjector(
      Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProvider) {
    this.uiResourcesProvider = uiResourcesProvider;
  }

  public static MembersInjector<HospitalityWelcomeFragment> create(
      Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProvider) {
    return new HospitalityWelcomeFragment_MembersInjector(uiResourcesProvider);
  }

  @Override
  public void injectMembers(HospitalityWelcomeFragment instance) {
    // Whether separate fragments receive the same resources object depends on the provider's
    // scope, not on this class.
    injectUiResources(instance, uiResourcesProvider.get());
  }

  @InjectedFieldSignature("com.bradara.ucl.ui.hospitality.HospitalityWelcomeFragment.uiResources")
  public static void injectUiResources(HospitalityWelcomeFragment instance,
      UefaUiResourcesProvider<CoreUiResources> uiResources) {
    instance.uiResources = uiResources;
  }
}
