/*
 * Dagger factory for TransferSearchFilterViewModel. It keeps nine providers, and each get call
 * pulls one value from every provider and passes them to newInstance, which calls the view model
 * constructor. Create and the constructor only store the providers, so no dependency is resolved
 * until get runs.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter;

import androidx.lifecycle.SavedStateHandle;

import com.bradara.gaminghub.uclfantasy.business.Store;
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.TeamManager;
import com.bradara.gaminghub.uclfantasy.business.interactor.GetGameDays;
import com.bradara.gaminghub.uclfantasy.business.interactor.GetLocalPlayerCount;
import com.bradara.gaminghub.uclfantasy.framework.interactors.GetPlayersUseCase;
import com.bradara.gaminghub.uclfantasy.framework.ui.PlayerPagingQueryBuilder;
import com.bradara.gaminghub.uclfantasy.framework.ui.filter.FilterManager;
import com.bradara.gaminghub.uclfantasy.framework.view.team.PlayerViewTextFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransferSearchFilterViewModel_Factory implements Factory<TransferSearchFilterViewModel> {
    /**
     * Fields are listed alphabetically, but the constructor and newInstance take them in the view
     * model's constructor order, starting with SavedStateHandle.
     */
    private final Provider<FilterManager> filterManagerProvider;
    private final Provider<GetGameDays> getGameDayProvider;
    private final Provider<GetLocalPlayerCount> getLocalPlayerCountProvider;
    private final Provider<GetPlayersUseCase> getPlayersUseCaseProvider;
    private final Provider<PlayerPagingQueryBuilder> playerPagingQueryBuilderProvider;
    private final Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider;
    /**
     * SavedStateHandle is resolved the same way as the others, through its provider, on each get.
     */
    private final Provider<SavedStateHandle> savedStateHandleProvider;
    private final Provider<Store> storeProvider;
    private final Provider<TeamManager> teamManagerProvider;

    /**
     * All nine parameter types differ, so passing providers in the wrong order fails to compile
     * instead of wiring the wrong dependency.
     */
    public TransferSearchFilterViewModel_Factory(Provider<SavedStateHandle> provider, Provider<TeamManager> provider2, Provider<GetPlayersUseCase> provider3, Provider<Store> provider4, Provider<PlayerPagingQueryBuilder> provider5, Provider<FilterManager> provider6, Provider<GetGameDays> provider7, Provider<GetLocalPlayerCount> provider8, Provider<PlayerViewTextFormatter> provider9) {
        this.savedStateHandleProvider = provider;
        this.teamManagerProvider = provider2;
        this.getPlayersUseCaseProvider = provider3;
        this.storeProvider = provider4;
        this.playerPagingQueryBuilderProvider = provider5;
        this.filterManagerProvider = provider6;
        this.getGameDayProvider = provider7;
        this.getLocalPlayerCountProvider = provider8;
        this.playerViewTextFormatterProvider = provider9;
    }

    /**
     * Static entry point equivalent to the constructor; each call builds a new factory instance.
     */
    public static TransferSearchFilterViewModel_Factory create(Provider<SavedStateHandle> provider, Provider<TeamManager> provider2, Provider<GetPlayersUseCase> provider3, Provider<Store> provider4, Provider<PlayerPagingQueryBuilder> provider5, Provider<FilterManager> provider6, Provider<GetGameDays> provider7, Provider<GetLocalPlayerCount> provider8, Provider<PlayerViewTextFormatter> provider9) {
        return new TransferSearchFilterViewModel_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * Builds the view model directly from already resolved values, bypassing the providers;
     * argument order matches the view model constructor.
     */
    public static TransferSearchFilterViewModel newInstance(SavedStateHandle savedStateHandle, TeamManager teamManager, GetPlayersUseCase getPlayersUseCase, Store store, PlayerPagingQueryBuilder playerPagingQueryBuilder, FilterManager filterManager, GetGameDays getGameDays, GetLocalPlayerCount getLocalPlayerCount, PlayerViewTextFormatter playerViewTextFormatter) {
        return new TransferSearchFilterViewModel(savedStateHandle, teamManager, getPlayersUseCase, store, playerPagingQueryBuilder, filterManager, getGameDays, getLocalPlayerCount, playerViewTextFormatter);
    }

    @Override // javax.inject.Provider
    public TransferSearchFilterViewModel get() {
        return newInstance(this.savedStateHandleProvider.get(), this.teamManagerProvider.get(), this.getPlayersUseCaseProvider.get(), this.storeProvider.get(), this.playerPagingQueryBuilderProvider.get(), this.filterManagerProvider.get(), this.getGameDayProvider.get(), this.getLocalPlayerCountProvider.get(), this.playerViewTextFormatterProvider.get());
    }
}
