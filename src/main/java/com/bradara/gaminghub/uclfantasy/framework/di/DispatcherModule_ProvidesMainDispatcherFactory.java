/*
 * Supplies the main CoroutineDispatcher from DispatcherModule.INSTANCE. With no inputs to hold,
 * create returns the one factory kept in InstanceHolder instead of a new object. get and the
 * static providesMainDispatcher both return the module's dispatcher after passing it to
 * Preconditions.c.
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
public final class DispatcherModule_ProvidesMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesMainDispatcher();
  }

  public static DispatcherModule_ProvidesMainDispatcherFactory create() {
    return InstanceHolder.getInstance();
  }

  public static CoroutineDispatcher providesMainDispatcher() {
    CoroutineDispatcher dispatcher = DispatcherModule.INSTANCE.providesMainDispatcher();
    Preconditions.c(dispatcher);
    return dispatcher;
  }

  /**
   * INSTANCE is built on first access to the holder, and Java runs that initialization once, so
   * every create call gets the same factory.
   */
  public static final class InstanceHolder {
    private static final DispatcherModule_ProvidesMainDispatcherFactory INSTANCE = new DispatcherModule_ProvidesMainDispatcherFactory();

    public static DispatcherModule_ProvidesMainDispatcherFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
