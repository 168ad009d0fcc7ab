/*
 * Provides UserTeamEntityMapper objects to a Dagger graph; the mapper takes no constructor
 * arguments, so get simply defers to newInstance and builds a new one each time.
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
public final class UserTeamEntityMapper_Factory implements Factory<UserTeamEntityMapper> {
  @Override
  public UserTeamEntityMapper get() {
    return newInstance();
  }

  public static UserTeamEntityMapper_Factory create() {
    // Returns one shared, stateless factory from the lazily initialised holder.
    return InstanceHolder.INSTANCE;
  }

  public static UserTeamEntityMapper newInstance() {
    return new UserTeamEntityMapper();
  }

  public static final class InstanceHolder {
    private static final UserTeamEntityMapper_Factory INSTANCE = new UserTeamEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
