/*
 * Supplies PlayerPagingQueryBuilder objects, which need no dependencies. create always returns one
 * shared factory. Each get call builds a new builder through newInstance, so callers needing a
 * shared builder must rely on scoping elsewhere.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui;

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
public final class PlayerPagingQueryBuilder_Factory implements Factory<PlayerPagingQueryBuilder> {
  @Override
  public PlayerPagingQueryBuilder get() {
    // A new PlayerPagingQueryBuilder is built on every call, and none is cached here.
    return newInstance();
  }

  public static PlayerPagingQueryBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayerPagingQueryBuilder newInstance() {
    return new PlayerPagingQueryBuilder();
  }

  // The holder builds the shared factory lazily, on the first read of INSTANCE through create.
  public static final class InstanceHolder {
    private static final PlayerPagingQueryBuilder_Factory INSTANCE = new PlayerPagingQueryBuilder_Factory();

    private InstanceHolder() {
    }
  }
}
