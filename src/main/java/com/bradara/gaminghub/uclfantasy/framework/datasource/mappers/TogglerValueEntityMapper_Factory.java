/*
 * Supplies TogglerValueEntityMapper objects to a Dagger graph; as the mapper's constructor takes
 * no arguments, get forwards to newInstance and a separate mapper is built per call.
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
public final class TogglerValueEntityMapper_Factory implements Factory<TogglerValueEntityMapper> {
  @Override
  public TogglerValueEntityMapper get() {
    return newInstance();
  }

  public static TogglerValueEntityMapper_Factory create() {
    // No fields means one factory can serve all callers, so the holder's single instance is
    // returned.
    return InstanceHolder.INSTANCE;
  }

  public static TogglerValueEntityMapper newInstance() {
    return new TogglerValueEntityMapper();
  }

  public static final class InstanceHolder {
    private static final TogglerValueEntityMapper_Factory INSTANCE = new TogglerValueEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
