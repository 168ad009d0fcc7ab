/*
 * Provides MDPointsEMapper objects through Dagger's Factory interface. get() delegates to
 * newInstance(), which calls the no-argument constructor, and create() returns the shared factory
 * held in InstanceHolder.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.gameplay.gamercard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MDPointsEMapper_Factory implements Factory<MDPointsEMapper> {
  @Override
  public MDPointsEMapper get() {
    // Returns a new mapper on each call; nothing is cached.
    return newInstance();
  }

  public static MDPointsEMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MDPointsEMapper newInstance() {
    return new MDPointsEMapper();
  }

  public static final class InstanceHolder {
    private static final MDPointsEMapper_Factory INSTANCE = new MDPointsEMapper_Factory();

    private InstanceHolder() {
    }
  }
}
