/*
 * Factory that makes OverviewPageState through its no-argument constructor.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OverviewPageState_Factory implements Factory<OverviewPageState> {
  @Override
  public OverviewPageState get() {
    return newInstance();
  }

  /**
   * Every call returns the same stateless factory, while get() and newInstance() build a new
   * OverviewPageState on each call.
   */
  public static OverviewPageState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OverviewPageState newInstance() {
    return new OverviewPageState();
  }

  /**
   * Holder class, so the shared factory is created when create() first touches INSTANCE.
   */
  public static final class InstanceHolder {
    private static final OverviewPageState_Factory INSTANCE = new OverviewPageState_Factory();

    private InstanceHolder() {
    }
  }
}
