/*
 * Dagger factory for LegacyNavigatorImpl. It takes no dependencies, and each get() call constructs
 * a new instance with the no-argument constructor.
 */
package com.bradara.ucl.di.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegacyNavigatorImpl_Factory implements Factory<LegacyNavigatorImpl> {
  @Override
  public LegacyNavigatorImpl get() {
    return new LegacyNavigatorImpl();
  }

  public static final class InstanceHolder {}
}
