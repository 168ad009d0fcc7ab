/*
 * Makes PlayerStatusImageEntityMapper objects available to Dagger. get() constructs a new mapper
 * each time through newInstance(), and this type is also the last dependency
 * FeatureCardConfigEntityMapper_Factory resolves in its get().
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.feature_card.config;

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
public final class PlayerStatusImageEntityMapper_Factory implements Factory<PlayerStatusImageEntityMapper> {
  @Override
  public PlayerStatusImageEntityMapper get() {
    return newInstance();
  }

  // Returns the single stateless factory from the holder rather than creating another.
  public static PlayerStatusImageEntityMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static PlayerStatusImageEntityMapper newInstance() {
    return new PlayerStatusImageEntityMapper();
  }

  public static final class InstanceHolder {
    /**
     * Initialized once, lazily, under the JVM's class-initialization guarantee.
     */
    private static final PlayerStatusImageEntityMapper_Factory INSTANCE = new PlayerStatusImageEntityMapper_Factory();

    public static PlayerStatusImageEntityMapper_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
