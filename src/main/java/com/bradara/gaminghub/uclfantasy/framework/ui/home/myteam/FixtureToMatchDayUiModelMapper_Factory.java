/*
 * Supplies FixtureToMatchDayUiModelMapper instances to the dependency graph. The mapper takes no
 * dependencies, so the factory needs no providers and is shared as a single instance through a
 * nested holder class.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FixtureToMatchDayUiModelMapper_Factory implements Factory<FixtureToMatchDayUiModelMapper> {
  // Builds a new mapper on every call and does not cache it.
  @Override
  public FixtureToMatchDayUiModelMapper get() {
    return newInstance();
  }

  // Returns the shared factory rather than a new one, because the factory holds no state.
  public static FixtureToMatchDayUiModelMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static FixtureToMatchDayUiModelMapper newInstance() {
    return new FixtureToMatchDayUiModelMapper();
  }

  // The static field is initialised only when this class is first loaded, which gives thread-safe
  // lazy creation of the single factory without locking.
  public static final class InstanceHolder {
    private static final FixtureToMatchDayUiModelMapper_Factory INSTANCE = new FixtureToMatchDayUiModelMapper_Factory();

    public static FixtureToMatchDayUiModelMapper_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
