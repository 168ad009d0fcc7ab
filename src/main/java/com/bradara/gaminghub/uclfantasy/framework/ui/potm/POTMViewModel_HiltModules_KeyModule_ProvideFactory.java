/*
 * Supplies the POTMViewModel key string as a stateless Factory. get and the static provide both
 * forward to KeyModule.provide, and create returns the single instance held by InstanceHolder.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.potm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class POTMViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static POTMViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method ever returns null, so a missing key fails at this call.
    return Preconditions.checkNotNullFromProvides(POTMViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final POTMViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new POTMViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
