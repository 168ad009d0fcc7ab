/*
 * Hands HowToScoreEMapper objects to a Dagger graph; the mapper has an empty constructor, so get
 * relies on newInstance and yields a distinct mapper per call.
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
public final class HowToScoreEMapper_Factory implements Factory<HowToScoreEMapper> {
  @Override
  public HowToScoreEMapper get() {
    return newInstance();
  }

  public static HowToScoreEMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HowToScoreEMapper newInstance() {
    return new HowToScoreEMapper();
  }

  // Initialised by the JVM on first use, giving create a single factory to return.
  public static final class InstanceHolder {
    private static final HowToScoreEMapper_Factory INSTANCE = new HowToScoreEMapper_Factory();

    private InstanceHolder() {}
  }
}
