/*
 * Yields a GamePlayService by resolving a Retrofit and leaving construction to the shared
 * NetworkModule INSTANCE, then rejecting a null result.
 */
package com.bradara.gaminghub.uclfantasy.framework.di;

import com.bradara.gaminghub.uclfantasy.framework.datasource.network.service.GamePlayService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideGameplayServiceFactory implements Factory<GamePlayService> {
  /**
   * Held as a provider so the Retrofit is not requested until get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideGameplayServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GamePlayService get() {
    // Every call repeats the lookup and the module call; nothing is kept in this class between
    // calls.
    return provideGameplayService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideGameplayServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideGameplayServiceFactory(retrofitProvider);
  }

  public static GamePlayService provideGameplayService(Retrofit retrofit) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGameplayService(retrofit));
  }
}
