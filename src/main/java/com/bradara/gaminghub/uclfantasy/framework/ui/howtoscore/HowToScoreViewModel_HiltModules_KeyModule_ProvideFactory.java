/*
 * Supplies the HowToScoreViewModel key string to Dagger as a Factory by delegating to
 * KeyModule.provide and rejecting a null result. The factory keeps no state, so one shared
 * instance is handed out through a holder class.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.howtoscore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HowToScoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HowToScoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so null never enters the
    // key set.
    return Preconditions.checkNotNullFromProvides(HowToScoreViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, which the JVM does once and thread-safely.
     */
    private static final HowToScoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HowToScoreViewModel_HiltModules_KeyModule_ProvideFactory();

    public static HowToScoreViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
