/*
 * Creates a LeaderboardUrlHelper around a Store obtained from its provider, invoking the
 * constructor directly.
 */
package com.bradara.gaminghub.uclfantasy.framework.helper;

import com.bradara.gaminghub.uclfantasy.business.Store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LeaderboardUrlHelper_Factory implements Factory<LeaderboardUrlHelper> {
  private final Provider<Store> storeProvider;

  public LeaderboardUrlHelper_Factory(Provider<Store> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public LeaderboardUrlHelper get() {
    // Resolves the Store on every call and returns a new helper each time, since this factory
    // holds no cached instance.
    return newInstance(storeProvider.get());
  }

  public static LeaderboardUrlHelper_Factory create(Provider<Store> storeProvider) {
    return new LeaderboardUrlHelper_Factory(storeProvider);
  }

  /**
   * Bypasses the provider for callers that already have a Store.
   */
  public static LeaderboardUrlHelper newInstance(Store store) {
    return new LeaderboardUrlHelper(store);
  }
}
