/*
 * Injects the uiResources field of UpdateDialogFragment. The stored provider is queried on every
 * injectMembers call, and the value is assigned through a static setter that can also be called on
 * its own.
 */
package com.bradara.ucl.ui.onboarding.dialogs;

import com.bradara.android.core.hilt.CoreUiResources;
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class UpdateDialogFragment_MembersInjector implements MembersInjector<UpdateDialogFragment> {
  private final Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProvider;

  public UpdateDialogFragment_MembersInjector(
      Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProvider) {
    this.uiResourcesProvider = uiResourcesProvider;
  }

  public static MembersInjector<UpdateDialogFragment> create(
      Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProvider) {
    return new UpdateDialogFragment_MembersInjector(uiResourcesProvider);
  }

  @Override
  public void injectMembers(UpdateDialogFragment instance) {
    // If the provider throws, the field keeps its previous value.
    injectUiResources(instance, uiResourcesProvider.get());
  }

  @InjectedFieldSignature("com.bradara.ucl.ui.onboarding.dialogs.UpdateDialogFragment.uiResources")
  public static void injectUiResources(UpdateDialogFragment instance,
      UefaUiResourcesProvider<CoreUiResources> uiResources) {
    // Assigns the field directly, so the field cannot be private on the fragment.
    instance.uiResources = uiResources;
  }
}
