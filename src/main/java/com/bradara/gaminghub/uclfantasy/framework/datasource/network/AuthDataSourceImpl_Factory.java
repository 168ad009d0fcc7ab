/*
 * Wires an AuthDataSourceImpl from five Providers: an AuthService, a CoroutineDispatcher, the two
 * auth mappers and a Store. Building the factory only stores the providers; nothing is resolved
 * until get(), which pulls one value from each and passes them to newInstance. Callers that
 * already hold the five objects can call newInstance directly and skip the providers.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.network;

import com.bradara.gaminghub.uclfantasy.business.Store;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.auth.AuthEntityMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.auth.AuthRequestEntityMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.network.service.AuthService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthDataSourceImpl_Factory implements Factory<AuthDataSourceImpl> {
  /**
   * Providers are kept rather than their values, so each get() asks them again.
   */
  private final Provider<AuthService> authServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<AuthEntityMapper> authEntityMapperProvider;

  private final Provider<AuthRequestEntityMapper> authRequestEntityMapperProvider;

  private final Provider<Store> storeProvider;

  public AuthDataSourceImpl_Factory(Provider<AuthService> authServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AuthEntityMapper> authEntityMapperProvider,
      Provider<AuthRequestEntityMapper> authRequestEntityMapperProvider,
      Provider<Store> storeProvider) {
    this.authServiceProvider = authServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.authEntityMapperProvider = authEntityMapperProvider;
    this.authRequestEntityMapperProvider = authRequestEntityMapperProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public AuthDataSourceImpl get() {
    // Java evaluates arguments left to right, so the providers are queried in field order; each
    // call makes a new AuthDataSourceImpl, while whether its dependencies are shared depends on
    // what each provider returns.
    return newInstance(authServiceProvider.get(), ioDispatcherProvider.get(), authEntityMapperProvider.get(), authRequestEntityMapperProvider.get(), storeProvider.get());
  }

  /**
   * Unlike the dependency-free factories, a new factory is built on every call, since each holds
   * its own set of providers.
   */
  public static AuthDataSourceImpl_Factory create(Provider<AuthService> authServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AuthEntityMapper> authEntityMapperProvider,
      Provider<AuthRequestEntityMapper> authRequestEntityMapperProvider,
      Provider<Store> storeProvider) {
    return new AuthDataSourceImpl_Factory(authServiceProvider, ioDispatcherProvider, authEntityMapperProvider, authRequestEntityMapperProvider, storeProvider);
  }

  /**
   * Passes its arguments straight to the AuthDataSourceImpl constructor in the same order get()
   * supplies them, with no null checks of its own.
   */
  public static AuthDataSourceImpl newInstance(AuthService authService,
      CoroutineDispatcher ioDispatcher, AuthEntityMapper authEntityMapper,
      AuthRequestEntityMapper authRequestEntityMapper, Store store) {
    return new AuthDataSourceImpl(authService, ioDispatcher, authEntityMapper, authRequestEntityMapper, store);
  }
}
