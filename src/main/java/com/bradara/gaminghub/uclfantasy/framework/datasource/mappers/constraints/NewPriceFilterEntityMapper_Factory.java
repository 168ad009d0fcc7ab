/*
 * Dagger Factory for NewPriceFilterEntityMapper. get() and the static newInstance() both return a
 * newly built mapper, and create() returns one shared factory since no providers need storing.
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
public final class NewPriceFilterEntityMapper_Factory implements Factory<NewPriceFilterEntityMapper> {
  @Override
  public NewPriceFilterEntityMapper get() {
    return newInstance();
  }

  public static NewPriceFilterEntityMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  // Usable directly when no factory is at hand; it takes no arguments because the mapper is built
  // with its no-argument constructor.
  public static NewPriceFilterEntityMapper newInstance() {
    return new NewPriceFilterEntityMapper();
  }

  // Lazy holder: INSTANCE is built once, on the first getInstance() call.
  public static final class InstanceHolder {
    private static final NewPriceFilterEntityMapper_Factory INSTANCE = new NewPriceFilterEntityMapper_Factory();

    public static NewPriceFilterEntityMapper_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
