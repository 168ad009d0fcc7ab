/*
 * Creates MatchDayDetailEntityMapper objects for Dagger. get() and newInstance() each yield a new
 * mapper on every call, while create() returns the one factory stored in InstanceHolder.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.gameplay.gameday;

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
public final class MatchDayDetailEntityMapper_Factory implements Factory<MatchDayDetailEntityMapper> {
  @Override
  public MatchDayDetailEntityMapper get() {
    return newInstance();
  }

  public static MatchDayDetailEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // This static entry point builds the mapper directly. get() uses it, and callers can use it
  // without any factory object.
  public static MatchDayDetailEntityMapper newInstance() {
    return new MatchDayDetailEntityMapper();
  }

  public static final class InstanceHolder {
    private static final MatchDayDetailEntityMapper_Factory INSTANCE = new MatchDayDetailEntityMapper_Factory();

    private InstanceHolder() {
    }
  }
}
