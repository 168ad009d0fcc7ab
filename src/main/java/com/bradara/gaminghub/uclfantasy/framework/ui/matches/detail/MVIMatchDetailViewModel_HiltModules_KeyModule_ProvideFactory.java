/*
 * Supplies the view model key string to Dagger by calling KeyModule.provide through a null check
 * that fails if that method returns null. create hands out one shared, stateless instance held in
 * InstanceHolder, which the JVM initializes on first access.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MVIMatchDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MVIMatchDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MVIMatchDetailViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final MVIMatchDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MVIMatchDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
