/*
 * Lets a Dagger graph obtain AndroidEntityMapper objects; the mapper needs no dependencies, so get
 * delegates to newInstance and yields a new mapper on each call.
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
public final class AndroidEntityMapper_Factory implements Factory<AndroidEntityMapper> {
  @Override
  public AndroidEntityMapper get() {
    return newInstance();
  }

  public static AndroidEntityMapper_Factory create() {
    // Being stateless, one factory serves every caller, created lazily when InstanceHolder is
    // first touched.
    return InstanceHolder.INSTANCE;
  }

  public static AndroidEntityMapper newInstance() {
    return new AndroidEntityMapper();
  }

  public static final class InstanceHolder {
    private static final AndroidEntityMapper_Factory INSTANCE = new AndroidEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
