/*
 * Serves DismissibleCardEMapper objects to a Dagger graph without any inputs: get calls
 * newInstance, which runs the empty constructor, so callers never share a mapper through this
 * factory.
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
public final class DismissibleCardEMapper_Factory implements Factory<DismissibleCardEMapper> {
  @Override
  public DismissibleCardEMapper get() {
    return newInstance();
  }

  // Returns the same factory object every time, since the factory carries no fields.
  public static DismissibleCardEMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DismissibleCardEMapper newInstance() {
    return new DismissibleCardEMapper();
  }

  public static final class InstanceHolder {
    private static final DismissibleCardEMapper_Factory INSTANCE = new DismissibleCardEMapper_Factory();

    private InstanceHolder() {}
  }
}
