/*
 * Supplies the IO CoroutineDispatcher from DispatcherModule.INSTANCE. The factory holds no state,
 * so create returns the single shared factory in InstanceHolder. get delegates to the static
 * providesIoDispatcher, which passes the module's dispatcher to Preconditions.c before returning
 * it.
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
public final class DispatcherModule_ProvidesIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher();
  }

  public static DispatcherModule_ProvidesIoDispatcherFactory create() {
    return InstanceHolder.getInstance();
  }

  public static CoroutineDispatcher providesIoDispatcher() {
    CoroutineDispatcher dispatcher = DispatcherModule.INSTANCE.providesIoDispatcher();
    Preconditions.c(dispatcher);
    return dispatcher;
  }

  /**
   * The nested holder delays building INSTANCE until the first getInstance call, and class
   * initialization makes sure it is built only once.
   */
  public static final class InstanceHolder {
    private static final DispatcherModule_ProvidesIoDispatcherFactory INSTANCE = new DispatcherModule_ProvidesIoDispatcherFactory();

    public static DispatcherModule_ProvidesIoDispatcherFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
