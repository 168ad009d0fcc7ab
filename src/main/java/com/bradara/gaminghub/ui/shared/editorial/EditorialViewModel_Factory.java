/*
 * Builds EditorialViewModel instances for dependency injection from two providers, one for the
 * Eidos repository and one for its configuration. Each get call asks both providers for a value
 * and passes them to newInstance, so every call yields a new view model, while create and the
 * constructor only store the providers.
 */
package com.bradara.gaminghub.ui.shared.editorial;

import com.bradara.feature.eidos.ui.IEidosConfiguration;
import com.bradara.features.eidos.api.repository.EidosRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditorialViewModel_Factory implements Factory<EditorialViewModel> {
  /**
   * Nothing is fetched from this provider until get runs.
   */
  private final Provider<EidosRepository> eidosRepositoryProvider;

  private final Provider<IEidosConfiguration> eidosConfigurationProvider;

  public EditorialViewModel_Factory(Provider<EidosRepository> eidosRepositoryProvider,
      Provider<IEidosConfiguration> eidosConfigurationProvider) {
    this.eidosRepositoryProvider = eidosRepositoryProvider;
    this.eidosConfigurationProvider = eidosConfigurationProvider;
  }

  @Override
  public EditorialViewModel get() {
    // The repository is fetched before the configuration, and both are passed in the view model's
    // constructor order.
    return newInstance(eidosRepositoryProvider.get(), eidosConfigurationProvider.get());
  }

  public static EditorialViewModel_Factory create(
      Provider<EidosRepository> eidosRepositoryProvider,
      Provider<IEidosConfiguration> eidosConfigurationProvider) {
    return new EditorialViewModel_Factory(eidosRepositoryProvider, eidosConfigurationProvider);
  }

  /**
   * Lets callers build the view model directly from values they already hold, without going
   * through the providers.
   */
  public static EditorialViewModel newInstance(EidosRepository eidosRepository,
      IEidosConfiguration eidosConfiguration) {
    return new EditorialViewModel(eidosRepository, eidosConfiguration);
  }
}
