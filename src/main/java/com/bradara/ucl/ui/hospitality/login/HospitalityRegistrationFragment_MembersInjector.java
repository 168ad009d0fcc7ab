/*
 * Sets the uiResources field of a HospitalityRegistrationFragment from a provider. injectMembers
 * takes a value from the provider on each call and passes it to the static injectUiResources,
 * which can also be called directly to set only that field.
 */
package com.bradara.ucl.ui.hospitality.login;

import com.bradara.android.core.hilt.CoreUiResources;
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class HospitalityRegistrationFragment_MembersInjector implements MembersInjector<HospitalityRegistrationFragment> {
  /**
   * Held as a provider so the resources are resolved only when injectMembers runs.
   */
  private final Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProvider;

  public HospitalityRegistrationFragment_MembersInjector(
      Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProvider) {
    this.uiResourcesProvider = uiResourcesProvider;
  }

  public static MembersInjector<HospitalityRegistrationFragment> create(
      Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProvider) {
    return new HospitalityRegistrationFragment_MembersInjector(uiResourcesProvider);
  }

  @Override
  public void injectMembers(HospitalityRegistrationFragment instance) {
    // The provider is asked once per injection, so shared or fresh instances follow from the
    // provider's scope.
    injectUiResources(instance, uiResourcesProvider.get());
  }

  @InjectedFieldSignature("com.bradara.ucl.ui.hospitality.login.HospitalityRegistrationFragment.uiResources")
  public static void injectUiResources(HospitalityRegistrationFragment instance,
      UefaUiResourcesProvider<CoreUiResources> uiResources) {
    instance.uiResources = uiResources;
  }
}
