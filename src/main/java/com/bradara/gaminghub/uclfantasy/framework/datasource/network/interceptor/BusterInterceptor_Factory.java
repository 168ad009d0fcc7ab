/*
 * Supplies BusterInterceptor instances to the Dagger graph from three providers: a Gson, a
 * BustEndpointUseCase and a GetOrUpdateGetBusterStringUseCase. The graph builds the factory once
 * through create and then calls get whenever it needs an interceptor. get takes one value from
 * each provider and hands them to newInstance, the only place in this class that calls the
 * constructor.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.network.interceptor;

import com.google.gson.Gson;
import com.bradara.gaminghub.uclfantasy.business.interactor.buster.BustEndpointUseCase;
import com.bradara.gaminghub.uclfantasy.business.interactor.buster.GetOrUpdateGetBusterStringUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BusterInterceptor_Factory implements Factory<BusterInterceptor> {
  /**
   * Only the providers are stored, not their values, so each dependency is fetched when get runs
   * rather than when the factory is built.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<BustEndpointUseCase> bustEndpointUseCaseProvider;

  private final Provider<GetOrUpdateGetBusterStringUseCase> getOrUpdateGetBusterStringUseCaseProvider;

  public BusterInterceptor_Factory(Provider<Gson> gsonProvider,
      Provider<BustEndpointUseCase> bustEndpointUseCaseProvider,
      Provider<GetOrUpdateGetBusterStringUseCase> getOrUpdateGetBusterStringUseCaseProvider) {
    this.gsonProvider = gsonProvider;
    this.bustEndpointUseCaseProvider = bustEndpointUseCaseProvider;
    this.getOrUpdateGetBusterStringUseCaseProvider = getOrUpdateGetBusterStringUseCaseProvider;
  }

  /**
   * Builds a new interceptor on every call. This class caches nothing, so any sharing has to come
   * from the providers or from the scope the graph applies.
   */
  @Override
  public BusterInterceptor get() {
    return newInstance(gsonProvider.get(), bustEndpointUseCaseProvider.get(), getOrUpdateGetBusterStringUseCaseProvider.get());
  }

  public static BusterInterceptor_Factory create(Provider<Gson> gsonProvider,
      Provider<BustEndpointUseCase> bustEndpointUseCaseProvider,
      Provider<GetOrUpdateGetBusterStringUseCase> getOrUpdateGetBusterStringUseCaseProvider) {
    return new BusterInterceptor_Factory(gsonProvider, bustEndpointUseCaseProvider, getOrUpdateGetBusterStringUseCaseProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build an interceptor without a
   * factory; the argument order follows the BusterInterceptor constructor.
   */
  public static BusterInterceptor newInstance(Gson gson, BustEndpointUseCase bustEndpointUseCase,
      GetOrUpdateGetBusterStringUseCase getOrUpdateGetBusterStringUseCase) {
    return new BusterInterceptor(gson, bustEndpointUseCase, getOrUpdateGetBusterStringUseCase);
  }
}
