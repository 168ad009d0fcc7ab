/*
 * Supplies AuthRequestEntityMapper objects to Dagger through the Factory interface. Every get()
 * call builds a fresh mapper with the no-argument constructor, while all callers share one factory
 * object reached through create().
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.auth;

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
public final class AuthRequestEntityMapper_Factory implements Factory<AuthRequestEntityMapper> {
  @Override
  public AuthRequestEntityMapper get() {
    return newInstance();
  }

  // Returns the shared factory rather than allocating one, because the factory holds no state.
  public static AuthRequestEntityMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static AuthRequestEntityMapper newInstance() {
    return new AuthRequestEntityMapper();
  }

  // Static holder: the JVM initializes INSTANCE only when getInstance() is first called, and class
  // initialization makes that thread-safe.
  public static final class InstanceHolder {
    private static final AuthRequestEntityMapper_Factory INSTANCE = new AuthRequestEntityMapper_Factory();

    public static AuthRequestEntityMapper_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
