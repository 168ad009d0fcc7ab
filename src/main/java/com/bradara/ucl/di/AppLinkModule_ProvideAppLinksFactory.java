/*
 * Declares the Dagger Factory for a Set of AppLink values. Its static provideAppLinks takes an
 * AppLinkModule, returns nothing and does no work beyond the module check below.
 */
package com.bradara.ucl.di;

import com.bradara.ucl.applinker.AppLink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppLinkModule_ProvideAppLinksFactory implements Factory<Set<AppLink>> {
  public static void provideAppLinks(AppLinkModule module) {
    // Fails fast on a null module
    module.getClass();
  }

  @Override
  public Set<AppLink> get() {
    throw null;
  }
}
