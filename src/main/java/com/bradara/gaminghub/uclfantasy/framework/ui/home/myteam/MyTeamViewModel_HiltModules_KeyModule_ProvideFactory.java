/*
 * Exposes the string key from MyTeamViewModel_HiltModules.KeyModule as a Factory so the graph can
 * add it to the key set. The factory is stateless, so a single instance is shared through a nested
 * holder class.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyTeamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  // Re-reads the key on each call through provide rather than storing it.
  @Override
  public String get() {
    return provide();
  }

  public static MyTeamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  // Takes the value from the module method and passes it to Preconditions.c before returning it,
  // so the graph and direct callers both receive the key through the same path.
  public static String provide() {
    String key = MyTeamViewModel_HiltModules.KeyModule.provide();
    // Null check on the provided value
    Preconditions.c(key);
    return key;
  }

  // Holder class that creates the single factory instance on first use, with thread-safe lazy
  // initialisation and no locking.
  public static final class InstanceHolder {
    private static final MyTeamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyTeamViewModel_HiltModules_KeyModule_ProvideFactory();

    public static MyTeamViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
