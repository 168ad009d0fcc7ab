/*
 * Supplies the view model's key string through one shared factory: create() returns the instance
 * held by InstanceHolder, and get() and provide() both call KeyModule.provide(), with
 * checkNotNullFromProvides failing if that method returns null.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreatePlayerFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreatePlayerFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreatePlayerFilterViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Java initializes this holder class once, on first use from create(), which is when the single
   * instance is built.
   */
  public static final class InstanceHolder {
    private static final CreatePlayerFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreatePlayerFilterViewModel_HiltModules_KeyModule_ProvideFactory();

    public static CreatePlayerFilterViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
