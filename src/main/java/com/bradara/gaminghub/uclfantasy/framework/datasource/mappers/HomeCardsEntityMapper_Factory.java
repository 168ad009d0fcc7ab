/*
 * Creates HomeCardsEntityMapper objects on behalf of a Dagger graph; no dependencies are needed,
 * so get passes straight through to newInstance and a new mapper comes back each time.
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
public final class HomeCardsEntityMapper_Factory implements Factory<HomeCardsEntityMapper> {
  @Override
  public HomeCardsEntityMapper get() {
    return newInstance();
  }

  // One stateless factory is enough for all callers, so this returns the shared holder instance.
  public static HomeCardsEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeCardsEntityMapper newInstance() {
    return new HomeCardsEntityMapper();
  }

  public static final class InstanceHolder {
    private static final HomeCardsEntityMapper_Factory INSTANCE = new HomeCardsEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
