/*
 * Creates MaintenanceEMapper objects for Dagger's object graph, one new mapper per get() call,
 * with no dependencies to pass in.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MaintenanceEMapper_Factory implements Factory<MaintenanceEMapper> {
  @Override
  public MaintenanceEMapper get() {
    return newInstance();
  }

  // Yields the same factory object on every call, taken from the holder below.
  public static MaintenanceEMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static MaintenanceEMapper newInstance() {
    return new MaintenanceEMapper();
  }

  // The nested class delays construction of INSTANCE until getInstance() first runs, and static
  // initialization ensures only one such factory is made here.
  public static final class InstanceHolder {
    private static final MaintenanceEMapper_Factory INSTANCE = new MaintenanceEMapper_Factory();

    public static MaintenanceEMapper_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
