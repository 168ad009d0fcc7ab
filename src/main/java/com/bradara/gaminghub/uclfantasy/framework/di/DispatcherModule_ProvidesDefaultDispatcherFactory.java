/*
 * Supplies the default CoroutineDispatcher from DispatcherModule.INSTANCE. The factory has no
 * inputs, so create hands back one shared factory held by InstanceHolder rather than building a
 * new one. get and the static providesDefaultDispatcher both end at the module call, whose result
 * goes through Preconditions.c.
 */
package com.bradara.gaminghub.uclfantasy.framework.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DispatcherModule_ProvidesDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesDefaultDispatcher();
  }

  public static DispatcherModule_ProvidesDefaultDispatcherFactory create() {
    return InstanceHolder.getInstance();
  }

  public static CoroutineDispatcher providesDefaultDispatcher() {
    CoroutineDispatcher dispatcher = DispatcherModule.INSTANCE.providesDefaultDispatcher();
    Preconditions.c(dispatcher);
    return dispatcher;
  }

  /**
   * InstanceHolder is initialized only when getInstance is first called, so INSTANCE is created
   * lazily. Java class initialization makes that creation happen once, even across threads.
   */
  public static final class InstanceHolder {
    private static final DispatcherModule_ProvidesDefaultDispatcherFactory INSTANCE = new DispatcherModule_ProvidesDefaultDispatcherFactory();

    public static DispatcherModule_ProvidesDefaultDispatcherFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
