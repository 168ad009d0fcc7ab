/*
 * Produces PriceFilterEntityMapper instances for Dagger, constructing a fresh one on each get()
 * call while reusing a single factory object.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.constraints;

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
public final class PriceFilterEntityMapper_Factory implements Factory<PriceFilterEntityMapper> {
  // Implements the Factory contract by delegating to newInstance(), so injection sites and direct
  // callers build the mapper the same way.
  @Override
  public PriceFilterEntityMapper get() {
    return newInstance();
  }

  public static PriceFilterEntityMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static PriceFilterEntityMapper newInstance() {
    return new PriceFilterEntityMapper();
  }

  public static final class InstanceHolder {
    /**
     * Initialized once, when InstanceHolder is first loaded through getInstance().
     */
    private static final PriceFilterEntityMapper_Factory INSTANCE = new PriceFilterEntityMapper_Factory();

    public static PriceFilterEntityMapper_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
