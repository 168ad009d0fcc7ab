/*
 * Supplies ShareTeamEMapper objects to a Dagger graph with no dependencies to resolve; get
 * delegates to newInstance, so each request receives a new mapper.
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
public final class ShareTeamEMapper_Factory implements Factory<ShareTeamEMapper> {
  @Override
  public ShareTeamEMapper get() {
    return newInstance();
  }

  public static ShareTeamEMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShareTeamEMapper newInstance() {
    return new ShareTeamEMapper();
  }

  public static final class InstanceHolder {
    /**
     * Shared factory, created on first access when create reads it and reused after that.
     */
    private static final ShareTeamEMapper_Factory INSTANCE = new ShareTeamEMapper_Factory();

    private InstanceHolder() {}
  }
}
