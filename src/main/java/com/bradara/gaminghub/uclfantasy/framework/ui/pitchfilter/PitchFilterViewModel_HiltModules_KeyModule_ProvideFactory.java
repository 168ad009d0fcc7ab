/*
 * Supplies the PitchFilterViewModel key string as a stateless Factory. Both get and the static
 * provide forward to KeyModule.provide. create hands out a single shared instance, which
 * InstanceHolder builds the first time it is used.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.pitchfilter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PitchFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PitchFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key fails here
    // rather than later inside the set.
    return Preconditions.checkNotNullFromProvides(PitchFilterViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final PitchFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PitchFilterViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
