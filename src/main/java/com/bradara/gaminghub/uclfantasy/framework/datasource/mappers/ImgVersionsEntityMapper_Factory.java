/*
 * Provides ImgVersionsEntityMapper objects to a Dagger graph; nothing is injected into the mapper,
 * so each get call constructs a new one via newInstance.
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
public final class ImgVersionsEntityMapper_Factory implements Factory<ImgVersionsEntityMapper> {
  @Override
  public ImgVersionsEntityMapper get() {
    return newInstance();
  }

  public static ImgVersionsEntityMapper_Factory create() {
    // The factory holds no state, so every create call returns the same lazily built object from
    // InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static ImgVersionsEntityMapper newInstance() {
    return new ImgVersionsEntityMapper();
  }

  public static final class InstanceHolder {
    private static final ImgVersionsEntityMapper_Factory INSTANCE = new ImgVersionsEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
