/*
 * Dagger factory for CardRepository that keeps a provider for the card network data source and one
 * for the FCStore. Each get call pulls one value from each provider in that order and hands them
 * to newInstance, which simply calls the CardRepository constructor. The static create method only
 * wraps the two providers in a new factory.
 */
package com.bradara.gaminghub.uclfantasy.business.data.repository;

import com.bradara.gaminghub.uclfantasy.business.data.source.CardNetworkDataSource;
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.FCStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CardRepository_Factory implements Factory<CardRepository> {
  /**
   * Despite its name, this provider yields a CardNetworkDataSource, which newInstance passes as
   * the first constructor argument, ahead of the store.
   */
  private final Provider<CardNetworkDataSource> featureCardDataSourceProvider;

  private final Provider<FCStore> fcStoreProvider;

  public CardRepository_Factory(
      Provider<CardNetworkDataSource> featureCardDataSourceProvider,
      Provider<FCStore> fcStoreProvider) {
    this.featureCardDataSourceProvider = featureCardDataSourceProvider;
    this.fcStoreProvider = fcStoreProvider;
  }

  @Override
  public CardRepository get() {
    return newInstance(featureCardDataSourceProvider.get(), fcStoreProvider.get());
  }

  public static CardRepository_Factory create(
      Provider<CardNetworkDataSource> featureCardDataSourceProvider,
      Provider<FCStore> fcStoreProvider) {
    return new CardRepository_Factory(featureCardDataSourceProvider, fcStoreProvider);
  }

  public static CardRepository newInstance(CardNetworkDataSource featureCardDataSource,
      FCStore fcStore) {
    return new CardRepository(featureCardDataSource, fcStore);
  }
}
