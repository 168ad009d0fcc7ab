/*
 * Builds DomesticFormEMapper objects when Dagger asks for them, a new mapper for each get() call,
 * from a single factory object shared by all callers.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.domestic_form;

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
public final class DomesticFormEMapper_Factory implements Factory<DomesticFormEMapper> {
  @Override
  public DomesticFormEMapper get() {
    return newInstance();
  }

  // Nothing is allocated here; the factory comes from the lazily initialized holder.
  public static DomesticFormEMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static DomesticFormEMapper newInstance() {
    return new DomesticFormEMapper();
  }

  public static final class InstanceHolder {
    private static final DomesticFormEMapper_Factory INSTANCE = new DomesticFormEMapper_Factory();

    public static DomesticFormEMapper_Factory getInstance() {
      return INSTANCE;
    }

    /**
     * Private so the holder is never instantiated; only its static INSTANCE matters.
     */
    private InstanceHolder() {
    }
  }
}
