/*
 * Provides CompositionEntityMapper objects to a Dagger graph; with a no-argument constructor there
 * is nothing to inject, and each get call returns a freshly constructed mapper through
 * newInstance.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers;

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
public final class CompositionEntityMapper_Factory implements Factory<CompositionEntityMapper> {
  @Override
  public CompositionEntityMapper get() {
    return newInstance();
  }

  public static CompositionEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CompositionEntityMapper newInstance() {
    return new CompositionEntityMapper();
  }

  // Holds the one shared factory, which the JVM builds only when create first reads INSTANCE.
  public static final class InstanceHolder {
    private static final CompositionEntityMapper_Factory INSTANCE = new CompositionEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
