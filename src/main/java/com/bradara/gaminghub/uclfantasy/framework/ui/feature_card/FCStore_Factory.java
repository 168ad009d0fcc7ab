/*
 * Creates FCStore objects through a Dagger Factory that needs no dependencies. create always
 * returns the one factory held in InstanceHolder. By contrast, get and newInstance each build a
 * new FCStore with its no-argument constructor, so the factory never caches a store.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.feature_card;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FCStore_Factory implements Factory<FCStore> {
  @Override
  public FCStore get() {
    return newInstance();
  }

  public static FCStore_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static FCStore newInstance() {
    return new FCStore();
  }

  public static final class InstanceHolder {
    private static final FCStore_Factory INSTANCE = new FCStore_Factory();

    public static FCStore_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
