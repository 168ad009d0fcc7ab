/*
 * Factory for MatchPageState, which needs no dependencies. Each get call builds a new object
 * through newInstance, while create hands out a single shared factory from InstanceHolder.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.matches;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MatchPageState_Factory implements Factory<MatchPageState> {
  @Override
  public MatchPageState get() {
    return newInstance();
  }

  public static MatchPageState_Factory create() {
    return InstanceHolder.getInstance();
  }

  // Calls the no-argument constructor on every call; nothing is cached here, so repeated get calls
  // return distinct objects.
  public static MatchPageState newInstance() {
    return new MatchPageState();
  }

  public static final class InstanceHolder {
    private static final MatchPageState_Factory INSTANCE = new MatchPageState_Factory();

    public static MatchPageState_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
