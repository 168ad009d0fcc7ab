/*
 * Dagger factory for Track that holds providers for a Store and an Android Context. Each get call
 * asks the store provider first and then the context provider, and passes both to newInstance,
 * which invokes the Track constructor.
 */
package com.bradara.gaminghub.uclfantasy.business.domain.analytics;

import android.content.Context;

import com.bradara.gaminghub.uclfantasy.business.Store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class Track_Factory implements Factory<Track> {
  private final Provider<Store> storeProvider;

  private final Provider<Context> contextProvider;

  public Track_Factory(Provider<Store> storeProvider, Provider<Context> contextProvider) {
    this.storeProvider = storeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Track get() {
    // Each call produces a new Track built from whatever values the two providers return at that
    // moment.
    return newInstance(storeProvider.get(), contextProvider.get());
  }

  public static Track_Factory create(Provider<Store> storeProvider,
      Provider<Context> contextProvider) {
    return new Track_Factory(storeProvider, contextProvider);
  }

  public static Track newInstance(Store store, Context context) {
    return new Track(store, context);
  }
}
