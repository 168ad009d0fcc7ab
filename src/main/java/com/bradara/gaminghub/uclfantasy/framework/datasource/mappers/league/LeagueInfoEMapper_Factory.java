/*
 * Provides LeagueInfoEMapper instances for Dagger. Each get() builds a new mapper with its
 * no-argument constructor, and create() returns one shared factory that is created lazily.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.league;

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
public final class LeagueInfoEMapper_Factory implements Factory<LeagueInfoEMapper> {
  @Override
  public LeagueInfoEMapper get() {
    return newInstance();
  }

  public static LeagueInfoEMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LeagueInfoEMapper newInstance() {
    // This method is static so the mapper can be built without a factory object; get() delegates
    // to it.
    return new LeagueInfoEMapper();
  }

  public static final class InstanceHolder {
    private static final LeagueInfoEMapper_Factory INSTANCE = new LeagueInfoEMapper_Factory();

    private InstanceHolder() {
    }
  }
}
