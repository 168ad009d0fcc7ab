/*
 * Builds AuthViewModel objects for Dagger from seven providers of auth use cases. The constructor
 * or the static create method stores one Provider per dependency. Each get call reads every
 * provider and passes the seven values, in a fixed order, to newInstance, which calls the
 * AuthViewModel constructor. Whether a provider hands back a new or a shared object is decided by
 * that dependency's own binding, not by this class.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.auth;

import com.bradara.gaminghub.uclfantasy.business.interactor.auth.ClearCreateFlowDataUseCase;
import com.bradara.gaminghub.uclfantasy.business.interactor.auth.ClearUserDataUseCase;
import com.bradara.gaminghub.uclfantasy.business.interactor.auth.GetFantasyUserUseCase;
import com.bradara.gaminghub.uclfantasy.business.interactor.auth.LoginUserUseCase;
import com.bradara.gaminghub.uclfantasy.business.interactor.auth.events.EmitClearUserDataEventUseCase;
import com.bradara.gaminghub.uclfantasy.business.interactor.auth.events.EmitClearUserTeamDataAfterTeamCreationEventUseCase;
import com.bradara.gaminghub.uclfantasy.business.interactor.auth.events.EmitFantasyLoginEventUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is applied and nothing is cached here, so every get call builds a new AuthViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  /**
   * The providers are read only inside get, so no dependency is resolved until a view model is
   * requested. Each field is final and set once by the constructor.
   */
  private final Provider<LoginUserUseCase> loginUserUseCaseProvider;

  private final Provider<ClearUserDataUseCase> clearUserDataUseCaseProvider;

  private final Provider<EmitFantasyLoginEventUseCase> emitFantasyLoginEventUseCaseProvider;

  private final Provider<EmitClearUserDataEventUseCase> emitClearUserDataEventUseCaseProvider;

  private final Provider<GetFantasyUserUseCase> getFantasyUserUseCaseProvider;

  private final Provider<EmitClearUserTeamDataAfterTeamCreationEventUseCase> emitClearUserTeamDataAfterTeamCreationEventUseCaseProvider;

  private final Provider<ClearCreateFlowDataUseCase> clearCreateFlowDataUseCaseProvider;

  /**
   * The argument order matches the order newInstance and the AuthViewModel constructor expect. All
   * seven parameter types are distinct, so each provider fits exactly one position.
   */
  public AuthViewModel_Factory(Provider<LoginUserUseCase> loginUserUseCaseProvider,
      Provider<ClearUserDataUseCase> clearUserDataUseCaseProvider,
      Provider<EmitFantasyLoginEventUseCase> emitFantasyLoginEventUseCaseProvider,
      Provider<EmitClearUserDataEventUseCase> emitClearUserDataEventUseCaseProvider,
      Provider<GetFantasyUserUseCase> getFantasyUserUseCaseProvider,
      Provider<EmitClearUserTeamDataAfterTeamCreationEventUseCase> emitClearUserTeamDataAfterTeamCreationEventUseCaseProvider,
      Provider<ClearCreateFlowDataUseCase> clearCreateFlowDataUseCaseProvider) {
    this.loginUserUseCaseProvider = loginUserUseCaseProvider;
    this.clearUserDataUseCaseProvider = clearUserDataUseCaseProvider;
    this.emitFantasyLoginEventUseCaseProvider = emitFantasyLoginEventUseCaseProvider;
    this.emitClearUserDataEventUseCaseProvider = emitClearUserDataEventUseCaseProvider;
    this.getFantasyUserUseCaseProvider = getFantasyUserUseCaseProvider;
    this.emitClearUserTeamDataAfterTeamCreationEventUseCaseProvider = emitClearUserTeamDataAfterTeamCreationEventUseCaseProvider;
    this.clearCreateFlowDataUseCaseProvider = clearCreateFlowDataUseCaseProvider;
  }

  @Override
  public AuthViewModel get() {
    // The providers are called left to right in argument order. If one of them throws, the later
    // ones are not called and no view model is returned.
    return newInstance(loginUserUseCaseProvider.get(), clearUserDataUseCaseProvider.get(), emitFantasyLoginEventUseCaseProvider.get(), emitClearUserDataEventUseCaseProvider.get(), getFantasyUserUseCaseProvider.get(), emitClearUserTeamDataAfterTeamCreationEventUseCaseProvider.get(), clearCreateFlowDataUseCaseProvider.get());
  }

  /**
   * This static entry point does the same as the constructor. It returns a new factory on every
   * call, unlike the no-argument factories that reuse one instance through InstanceHolder.
   */
  public static AuthViewModel_Factory create(Provider<LoginUserUseCase> loginUserUseCaseProvider,
      Provider<ClearUserDataUseCase> clearUserDataUseCaseProvider,
      Provider<EmitFantasyLoginEventUseCase> emitFantasyLoginEventUseCaseProvider,
      Provider<EmitClearUserDataEventUseCase> emitClearUserDataEventUseCaseProvider,
      Provider<GetFantasyUserUseCase> getFantasyUserUseCaseProvider,
      Provider<EmitClearUserTeamDataAfterTeamCreationEventUseCase> emitClearUserTeamDataAfterTeamCreationEventUseCaseProvider,
      Provider<ClearCreateFlowDataUseCase> clearCreateFlowDataUseCaseProvider) {
    return new AuthViewModel_Factory(loginUserUseCaseProvider, clearUserDataUseCaseProvider, emitFantasyLoginEventUseCaseProvider, emitClearUserDataEventUseCaseProvider, getFantasyUserUseCaseProvider, emitClearUserTeamDataAfterTeamCreationEventUseCaseProvider, clearCreateFlowDataUseCaseProvider);
  }

  /**
   * Callers that already hold the seven use cases can build the view model here without any
   * providers. The method adds no checks of its own and just forwards the arguments in order.
   */
  public static AuthViewModel newInstance(LoginUserUseCase loginUserUseCase,
      ClearUserDataUseCase clearUserDataUseCase,
      EmitFantasyLoginEventUseCase emitFantasyLoginEventUseCase,
      EmitClearUserDataEventUseCase emitClearUserDataEventUseCase,
      GetFantasyUserUseCase getFantasyUserUseCase,
      EmitClearUserTeamDataAfterTeamCreationEventUseCase emitClearUserTeamDataAfterTeamCreationEventUseCase,
      ClearCreateFlowDataUseCase clearCreateFlowDataUseCase) {
    return new AuthViewModel(loginUserUseCase, clearUserDataUseCase, emitFantasyLoginEventUseCase, emitClearUserDataEventUseCase, getFantasyUserUseCase, emitClearUserTeamDataAfterTeamCreationEventUseCase, clearCreateFlowDataUseCase);
  }
}
