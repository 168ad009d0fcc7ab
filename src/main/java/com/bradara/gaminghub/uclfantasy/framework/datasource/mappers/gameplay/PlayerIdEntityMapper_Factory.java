/*
 * Provides PlayerIdEntityMapper instances for dependency injection. The mapper has a no-argument
 * constructor, so the factory needs no providers and one shared factory object serves every
 * caller.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.gameplay;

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
public final class PlayerIdEntityMapper_Factory implements Factory<PlayerIdEntityMapper> {
  @Override
  public PlayerIdEntityMapper get() {
    // Nothing is cached here: each get() call returns a distinct mapper.
    return newInstance();
  }

  public static PlayerIdEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayerIdEntityMapper newInstance() {
    return new PlayerIdEntityMapper();
  }

  public static final class InstanceHolder {
    private static final PlayerIdEntityMapper_Factory INSTANCE = new PlayerIdEntityMapper_Factory();

    private InstanceHolder() {
    }
  }
}
