/*
 * Builds a CreatePlayerFilterViewModel on request: the factory keeps one Provider per constructor
 * argument, and get() resolves all nine and hands them to newInstance, which calls the view
 * model's constructor. The static create() builds the factory from the same nine providers without
 * resolving any of them. Nothing is cached in this class, so every call to get() produces a new
 * view model.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter;

import androidx.lifecycle.SavedStateHandle;

import com.bradara.gaminghub.uclfantasy.business.GameState;
import com.bradara.gaminghub.uclfantasy.business.Store;
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager;
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.TeamManager;
import com.bradara.gaminghub.uclfantasy.business.interactor.CacheTeamInfoUseCase;
import com.bradara.gaminghub.uclfantasy.framework.interactors.GetPlayersUseCase;
import com.bradara.gaminghub.uclfantasy.framework.ui.PlayerPagingQueryBuilder;
import com.bradara.gaminghub.uclfantasy.framework.view.team.PlayerViewTextFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Both metadata annotations are left empty, so the view model is bound without a scope and none of
 * its arguments is qualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreatePlayerFilterViewModel_Factory implements Factory<CreatePlayerFilterViewModel> {
    /**
     * SavedStateHandle comes first in the constructor, create() and newInstance alike; all nine
     * arguments are passed by position, so their order must stay the same as the view model
     * constructor's.
     */
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    private final Provider<TeamManager> teamManagerProvider;

    private final Provider<Store> storeProvider;

    private final Provider<GetPlayersUseCase> getPlayersUseCaseProvider;

    private final Provider<PlayerPagingQueryBuilder> playerPagingQueryBuilderProvider;

    private final Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider;

    private final Provider<CacheTeamInfoUseCase> cacheTeamInfoUseCaseProvider;

    private final Provider<GameState> gameStateProvider;

    private final Provider<PreferenceManager> preferenceManagerProvider;

    public CreatePlayerFilterViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<TeamManager> teamManagerProvider, Provider<Store> storeProvider,
            Provider<GetPlayersUseCase> getPlayersUseCaseProvider,
            Provider<PlayerPagingQueryBuilder> playerPagingQueryBuilderProvider,
            Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider,
            Provider<CacheTeamInfoUseCase> cacheTeamInfoUseCaseProvider,
            Provider<GameState> gameStateProvider,
            Provider<PreferenceManager> preferenceManagerProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.teamManagerProvider = teamManagerProvider;
        this.storeProvider = storeProvider;
        this.getPlayersUseCaseProvider = getPlayersUseCaseProvider;
        this.playerPagingQueryBuilderProvider = playerPagingQueryBuilderProvider;
        this.playerViewTextFormatterProvider = playerViewTextFormatterProvider;
        this.cacheTeamInfoUseCaseProvider = cacheTeamInfoUseCaseProvider;
        this.gameStateProvider = gameStateProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
    }

    /**
     * Java evaluates the arguments left to right, so a provider that throws stops creation before
     * later providers are asked and before the view model constructor runs.
     */
    @Override
    public CreatePlayerFilterViewModel get() {
        return newInstance(savedStateHandleProvider.get(), teamManagerProvider.get(), storeProvider.get(), getPlayersUseCaseProvider.get(), playerPagingQueryBuilderProvider.get(), playerViewTextFormatterProvider.get(), cacheTeamInfoUseCaseProvider.get(), gameStateProvider.get(), preferenceManagerProvider.get());
    }

    /**
     * Only forwards the providers in constructor order; none of them is asked for a value until
     * get() is called.
     */
    public static CreatePlayerFilterViewModel_Factory create(
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<TeamManager> teamManagerProvider, Provider<Store> storeProvider,
            Provider<GetPlayersUseCase> getPlayersUseCaseProvider,
            Provider<PlayerPagingQueryBuilder> playerPagingQueryBuilderProvider,
            Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider,
            Provider<CacheTeamInfoUseCase> cacheTeamInfoUseCaseProvider,
            Provider<GameState> gameStateProvider,
            Provider<PreferenceManager> preferenceManagerProvider) {
        return new CreatePlayerFilterViewModel_Factory(savedStateHandleProvider, teamManagerProvider, storeProvider, getPlayersUseCaseProvider, playerPagingQueryBuilderProvider, playerViewTextFormatterProvider, cacheTeamInfoUseCaseProvider, gameStateProvider, preferenceManagerProvider);
    }

    /**
     * Static, so a caller that already holds resolved values can build the view model without a
     * factory instance; get() goes through it as well, giving one construction path.
     */
    public static CreatePlayerFilterViewModel newInstance(SavedStateHandle savedStateHandle,
            TeamManager teamManager, Store store, GetPlayersUseCase getPlayersUseCase,
            PlayerPagingQueryBuilder playerPagingQueryBuilder,
            PlayerViewTextFormatter playerViewTextFormatter,
            CacheTeamInfoUseCase cacheTeamInfoUseCase, GameState gameState,
            PreferenceManager preferenceManager) {
        return new CreatePlayerFilterViewModel(savedStateHandle, teamManager, store, getPlayersUseCase, playerPagingQueryBuilder, playerViewTextFormatter, cacheTeamInfoUseCase, gameState, preferenceManager);
    }
}
