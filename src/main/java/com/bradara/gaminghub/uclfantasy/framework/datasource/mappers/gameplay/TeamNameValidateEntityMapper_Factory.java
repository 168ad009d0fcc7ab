/*
 * Lets Dagger obtain TeamNameValidateEntityMapper objects, each built through its no-argument
 * constructor. The factory keeps no fields, so create() can reuse a single instance instead of
 * allocating one per request.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.gameplay;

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
public final class TeamNameValidateEntityMapper_Factory implements Factory<TeamNameValidateEntityMapper> {
  @Override
  public TeamNameValidateEntityMapper get() {
    return newInstance();
  }

  public static TeamNameValidateEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TeamNameValidateEntityMapper newInstance() {
    return new TeamNameValidateEntityMapper();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initialises this field only when create() first touches InstanceHolder, so it is
     * built lazily and once.
     */
    private static final TeamNameValidateEntityMapper_Factory INSTANCE = new TeamNameValidateEntityMapper_Factory();

    private InstanceHolder() {
    }
  }
}
