/*
 * Supplies IOSEntityMapper objects to Dagger, a freshly constructed one per get(), from one shared
 * factory.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.feature_card.config;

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
public final class IOSEntityMapper_Factory implements Factory<IOSEntityMapper> {
  @Override
  public IOSEntityMapper get() {
    return newInstance();
  }

  // Goes through InstanceHolder so that all callers get the same factory.
  public static IOSEntityMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static IOSEntityMapper newInstance() {
    return new IOSEntityMapper();
  }

  // Nested holder whose static field is set up once, on the first getInstance() call, with the JVM
  // guaranteeing thread-safe initialization.
  public static final class InstanceHolder {
    private static final IOSEntityMapper_Factory INSTANCE = new IOSEntityMapper_Factory();

    public static IOSEntityMapper_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
