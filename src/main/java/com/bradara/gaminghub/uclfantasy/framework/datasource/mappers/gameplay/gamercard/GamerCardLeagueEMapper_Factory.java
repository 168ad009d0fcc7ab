/*
 * Supplies GamerCardLeagueEMapper instances to Dagger, one new mapper per get() call. The mapper
 * takes no constructor arguments, so a single field-free factory obtained through create() serves
 * all requests.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.gameplay.gamercard;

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
public final class GamerCardLeagueEMapper_Factory implements Factory<GamerCardLeagueEMapper> {
  @Override
  public GamerCardLeagueEMapper get() {
    return newInstance();
  }

  public static GamerCardLeagueEMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GamerCardLeagueEMapper newInstance() {
    return new GamerCardLeagueEMapper();
  }

  public static final class InstanceHolder {
    /**
     * Built once, on first access to InstanceHolder, and never replaced.
     */
    private static final GamerCardLeagueEMapper_Factory INSTANCE = new GamerCardLeagueEMapper_Factory();

    private InstanceHolder() {
    }
  }
}
