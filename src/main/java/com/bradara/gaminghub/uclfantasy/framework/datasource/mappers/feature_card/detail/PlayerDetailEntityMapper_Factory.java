/*
 * Supplies PlayerDetailEntityMapper objects to Dagger: get() builds a new mapper on every call,
 * while create() hands out one shared factory held in InstanceHolder, which works because the
 * factory has no fields.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.feature_card.detail;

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
public final class PlayerDetailEntityMapper_Factory implements Factory<PlayerDetailEntityMapper> {
  @Override
  public PlayerDetailEntityMapper get() {
    return newInstance();
  }

  public static PlayerDetailEntityMapper_Factory create() {
    // The JVM initialises the holder class on first use, so the shared factory is created lazily
    // and only once.
    return InstanceHolder.INSTANCE;
  }

  public static PlayerDetailEntityMapper newInstance() {
    return new PlayerDetailEntityMapper();
  }

  public static final class InstanceHolder {
    private static final PlayerDetailEntityMapper_Factory INSTANCE = new PlayerDetailEntityMapper_Factory();

    private InstanceHolder() {
    }
  }
}
