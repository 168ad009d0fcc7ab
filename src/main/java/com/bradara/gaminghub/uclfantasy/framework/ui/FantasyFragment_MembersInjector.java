/*
 * Fills the injectable fields of an already constructed FantasyFragment. injectMembers takes one
 * value from each of seven providers and writes them in a fixed order. First, prefManager is
 * written through SystemInsetAwareFragment_MembersInjector.injectPrefManager. Then the six
 * remaining fields are written through this class's own static inject methods. Those methods are
 * public and work on one field at a time, so other code can set a single field without going
 * through injectMembers.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui;

import com.bradara.gaminghub.uclfantasy.business.GameState;
import com.bradara.gaminghub.uclfantasy.business.MaintenanceHelper;
import com.bradara.gaminghub.uclfantasy.business.Store;
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager;
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.TeamManager;
import com.bradara.gaminghub.uclfantasy.framework.di.qualifier.CreateTeamManager;
import com.bradara.gaminghub.uclfantasy.framework.di.qualifier.ManageTeamManager;
import com.bradara.gaminghub.uclfantasy.framework.ui.common.SystemInsetAwareFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FantasyFragment_MembersInjector implements MembersInjector<FantasyFragment> {
  // The field set by the parent type's injector, held apart from the PreferenceManager below.
  private final Provider<PreferenceManager> prefManagerProvider;

  // Also a PreferenceManager provider, but it feeds the dataStoreManager field. Whether it and
  // prefManagerProvider yield the same object depends on the bindings behind them.
  private final Provider<PreferenceManager> dataStoreManagerProvider;

  private final Provider<Store> storeProvider;

  private final Provider<GameState> gameStateProvider;

  private final Provider<MaintenanceHelper> maintenanceHelperProvider;

  // Both TeamManager providers share one type, so only their order in the constructor keeps the
  // create-flow manager out of the manage-flow field. Swapping the two arguments would compile but
  // wire the managers backwards.
  private final Provider<TeamManager> teamManagerCreateFlowProvider;

  private final Provider<TeamManager> teamManagerManageFlowProvider;

  // The constructor only stores the providers, and nothing is resolved until injectMembers runs.
  public FantasyFragment_MembersInjector(Provider<PreferenceManager> prefManagerProvider,
      Provider<PreferenceManager> dataStoreManagerProvider, Provider<Store> storeProvider,
      Provider<GameState> gameStateProvider,
      Provider<MaintenanceHelper> maintenanceHelperProvider,
      Provider<TeamManager> teamManagerCreateFlowProvider,
      Provider<TeamManager> teamManagerManageFlowProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.storeProvider = storeProvider;
    this.gameStateProvider = gameStateProvider;
    this.maintenanceHelperProvider = maintenanceHelperProvider;
    this.teamManagerCreateFlowProvider = teamManagerCreateFlowProvider;
    this.teamManagerManageFlowProvider = teamManagerManageFlowProvider;
  }

  // create is a static entry point equivalent to the constructor. It returns the MembersInjector
  // interface type, not this class.
  public static MembersInjector<FantasyFragment> create(
      Provider<PreferenceManager> prefManagerProvider,
      Provider<PreferenceManager> dataStoreManagerProvider, Provider<Store> storeProvider,
      Provider<GameState> gameStateProvider,
      Provider<MaintenanceHelper> maintenanceHelperProvider,
      Provider<TeamManager> teamManagerCreateFlowProvider,
      Provider<TeamManager> teamManagerManageFlowProvider) {
    return new FantasyFragment_MembersInjector(prefManagerProvider, dataStoreManagerProvider, storeProvider, gameStateProvider, maintenanceHelperProvider, teamManagerCreateFlowProvider, teamManagerManageFlowProvider);
  }

  @Override
  public void injectMembers(FantasyFragment instance) {
    // Each provider is asked for a value once per injectMembers call. Injecting the same fragment
    // twice therefore fetches all seven values again and overwrites the fields.
    SystemInsetAwareFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectStore(instance, storeProvider.get());
    injectGameState(instance, gameStateProvider.get());
    injectMaintenanceHelper(instance, maintenanceHelperProvider.get());
    injectTeamManagerCreateFlow(instance, teamManagerCreateFlowProvider.get());
    injectTeamManagerManageFlow(instance, teamManagerManageFlowProvider.get());
  }

  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.FantasyFragment.dataStoreManager")
  public static void injectDataStoreManager(FantasyFragment instance,
      PreferenceManager dataStoreManager) {
    // Each setter assigns the field directly, so the FantasyFragment field must stay visible from
    // this package. Making it private would stop this line compiling.
    instance.dataStoreManager = dataStoreManager;
  }

  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.FantasyFragment.store")
  public static void injectStore(FantasyFragment instance, Store store) {
    instance.store = store;
  }

  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.FantasyFragment.gameState")
  public static void injectGameState(FantasyFragment instance, GameState gameState) {
    instance.gameState = gameState;
  }

  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.FantasyFragment.maintenanceHelper")
  public static void injectMaintenanceHelper(FantasyFragment instance,
      MaintenanceHelper maintenanceHelper) {
    instance.maintenanceHelper = maintenanceHelper;
  }

  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.FantasyFragment.teamManagerCreateFlow")
  @CreateTeamManager
  public static void injectTeamManagerCreateFlow(FantasyFragment instance,
      TeamManager teamManagerCreateFlow) {
    instance.teamManagerCreateFlow = teamManagerCreateFlow;
  }

  @InjectedFieldSignature("com.bradara.gaminghub.uclfantasy.framework.ui.FantasyFragment.teamManagerManageFlow")
  @ManageTeamManager
  public static void injectTeamManagerManageFlow(FantasyFragment instance,
      TeamManager teamManagerManageFlow) {
    // This is the last field written, so once injectMembers returns, every field it handles has
    // been assigned.
    instance.teamManagerManageFlow = teamManagerManageFlow;
  }
}
