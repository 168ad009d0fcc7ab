/*
 * Fills the uiResources field of an EidosLiveblogTestDataFragment for Dagger. The constructor or
 * create stores a Provider, and each injectMembers call asks that provider for a value and passes
 * it to the static injectUiResources. That method writes the field directly, so the field must
 * stay non-private and visible from this package.
 */
package com.bradara.android.core.component.eidosliveblog;

import com.bradara.android.core.hilt.CoreUiResources;
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class EidosLiveblogTestDataFragment_MembersInjector implements MembersInjector<EidosLiveblogTestDataFragment> {
  private final Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProvider;

  public EidosLiveblogTestDataFragment_MembersInjector(
      Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProvider) {
    this.uiResourcesProvider = uiResourcesProvider;
  }

  public static MembersInjector<EidosLiveblogTestDataFragment> create(
      Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProvider) {
    return new EidosLiveblogTestDataFragment_MembersInjector(uiResourcesProvider);
  }

  @Override
  public void injectMembers(EidosLiveblogTestDataFragment instance) {
    injectUiResources(instance, uiResourcesProvider.get());
  }

  @InjectedFieldSignature("com.bradara.android.core.component.eidosliveblog.EidosLiveblogTestDataFragment.uiResources")
  public static void injectUiResources(EidosLiveblogTestDataFragment instance,
      UefaUiResourcesProvider<CoreUiResources> uiResources) {
    // There is no null check, so whatever the provider returned is stored as is.
    instance.uiResources = uiResources;
  }
}
