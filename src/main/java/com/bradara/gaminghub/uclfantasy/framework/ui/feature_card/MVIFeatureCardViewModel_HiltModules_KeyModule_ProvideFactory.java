/*
 * Exposes the MVIFeatureCardViewModel key string from KeyModule as a Dagger Factory of String. get
 * delegates to the static provide, which calls KeyModule.provide, passes the result to
 * Preconditions.c and returns that same reference. create returns the single instance kept in
 * InstanceHolder.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.feature_card;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class MVIFeatureCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MVIFeatureCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = MVIFeatureCardViewModel_HiltModules.KeyModule.provide();
    Preconditions.c(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * This instance is initialized once, when InstanceHolder is first used. The factory holds no
     * state, so one shared instance is enough for every caller of create.
     */
    private static final MVIFeatureCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MVIFeatureCardViewModel_HiltModules_KeyModule_ProvideFactory();

    public static MVIFeatureCardViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
