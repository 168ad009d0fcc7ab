/*
 * Builds GetPlayersUseCase objects by asking the stored provider for a PlayerRepository on each
 * get call and passing it to the use case constructor. Use create to wrap a provider in a factory,
 * or call newInstance directly when a repository is already in hand.
 */
package com.bradara.gaminghub.uclfantasy.framework.interactors;

import com.bradara.gaminghub.uclfantasy.framework.datasource.repository.PlayerRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPlayersUseCase_Factory implements Factory<GetPlayersUseCase> {
  // A provider is stored rather than a repository, so the lookup happens on every get call.
  // Whether the same repository comes back each time depends on how that provider is set up.
  private final Provider<PlayerRepository> playerRepositoryProvider;

  public GetPlayersUseCase_Factory(Provider<PlayerRepository> playerRepositoryProvider) {
    this.playerRepositoryProvider = playerRepositoryProvider;
  }

  @Override
  public GetPlayersUseCase get() {
    // The repository is fetched here, at get time, and not when the factory is built.
    return newInstance(playerRepositoryProvider.get());
  }

  public static GetPlayersUseCase_Factory create(
      Provider<PlayerRepository> playerRepositoryProvider) {
    return new GetPlayersUseCase_Factory(playerRepositoryProvider);
  }

  public static GetPlayersUseCase newInstance(PlayerRepository playerRepository) {
    return new GetPlayersUseCase(playerRepository);
  }
}
