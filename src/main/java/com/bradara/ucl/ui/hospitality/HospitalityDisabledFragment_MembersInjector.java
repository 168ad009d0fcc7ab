/*
 * Sets the uiResources field of a HospitalityDisabledFragment from a provider. injectMembers asks
 * the provider for a value on each call and passes it to the static injectUiResources, which can
 * also be called on its own to set that single field.
 */
package com.bradara.ucl.ui.hospitality;

import com.bradara.android.core.hilt.CoreUiResources;
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class HospitalityDisabledFragment_MembersInjector implements MembersInjector<HospitalityDisabledFragment> {
  /**
   * A provider rather than a resolved value, so the lookup waits until injectMembers runs.
   */
  private final Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProvider;

  public HospitalityDisabledFragment_MembersInjector(
      Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProvider) {
    this.uiResourcesProvider = uiResourcesProvider;
  }

  public static MembersInjector<HospitalityDisabledFragment> create(
      Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProvider) {
    return new HospitalityDisabledFragment_MembersInjector(uiResourcesProvider);
  }

  @Override
  public void injectMembers(HospitalityDisabledFragment instance) {
    // The provider is queried on each call, so whether fragments share one resources instance
    // depends on the provider's scope.
    injectUiResources(instance, uiResourcesProvider.get());
  }

  @InjectedFieldSignature("com.bradara.ucl.ui.hospitality.HospitalityDisabledFragment.uiResources")
  public static void injectUiResources(HospitalityDisabledFragment instance,
      UefaUiResourcesProvider<CoreUiResources> uiResources) {
    instance.uiResources = uiResources;
  }
}
