/*
 * Lets Dagger obtain FilterValueEMapper objects. get() returns a newly constructed mapper on every
 * call, and the stateless factory itself is a single shared object.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.config;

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
public final class FilterValueEMapper_Factory implements Factory<FilterValueEMapper> {
  @Override
  public FilterValueEMapper get() {
    return newInstance();
  }

  public static FilterValueEMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  // Static entry point that builds a mapper without going through a factory instance.
  public static FilterValueEMapper newInstance() {
    return new FilterValueEMapper();
  }

  // The private constructor blocks instantiation; the holder exists only to initialize INSTANCE
  // lazily and thread-safely on first access.
  public static final class InstanceHolder {
    private static final FilterValueEMapper_Factory INSTANCE = new FilterValueEMapper_Factory();

    public static FilterValueEMapper_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
