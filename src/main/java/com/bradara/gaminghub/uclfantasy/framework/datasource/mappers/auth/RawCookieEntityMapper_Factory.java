/*
 * Hands Dagger new RawCookieEntityMapper instances. get() defers to newInstance(), which calls the
 * no-argument constructor each time, so two calls give two distinct mappers.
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
public final class RawCookieEntityMapper_Factory implements Factory<RawCookieEntityMapper> {
  @Override
  public RawCookieEntityMapper get() {
    return newInstance();
  }

  // One factory object is reused for all callers because it carries no fields.
  public static RawCookieEntityMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static RawCookieEntityMapper newInstance() {
    return new RawCookieEntityMapper();
  }

  // INSTANCE is created lazily on first use of this nested class, and the JVM's
  // class-initialization lock keeps that single creation thread-safe.
  public static final class InstanceHolder {
    private static final RawCookieEntityMapper_Factory INSTANCE = new RawCookieEntityMapper_Factory();

    public static RawCookieEntityMapper_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
