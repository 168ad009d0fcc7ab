/*
 * Builds GameplayDataSourceImpl objects for a Dagger object graph from seventeen providers. They
 * cover a gameplay network service, a player DAO, a preference manager, a store, an I/O coroutine
 * dispatcher and twelve entity mappers. The constructor and create() only store the providers.
 * Each get() asks all seventeen for a value in constructor order and forwards them through
 * newInstance() to the GameplayDataSourceImpl constructor. No built instance is kept, so every
 * get() constructs a new object, and that object receives whatever each provider returns at that
 * moment.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource;

import com.bradara.gaminghub.uclfantasy.business.Store;
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager;
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.PlayerDao;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.PlayerEntityMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.ShareTeamEMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.UserTeamEntityMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.feature_card.detail.CardDetailEntityMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.gameplay.PlayerIdEntityMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.gameplay.TeamEntityMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.gameplay.TeamNameValidateEntityMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.gameplay.create.TeamCreateAckEntityMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.gameplay.gameday.GameDayEntityMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.gameplay.gamercard.GamerCardEntityMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.summary.PointSummaryEMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.summary.TransferSummaryEMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.network.service.GamePlayService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GameplayDataSourceImpl_Factory implements Factory<GameplayDataSourceImpl> {
  // This is the first of seventeen final provider fields, all set once in the constructor and read
  // only by get(); their order matches the GameplayDataSourceImpl constructor parameters.
  private final Provider<GamePlayService> gamePlayServiceProvider;

  private final Provider<UserTeamEntityMapper> userTeamEntityMapperProvider;

  private final Provider<TeamEntityMapper> teamEntityMapperProvider;

  private final Provider<TeamNameValidateEntityMapper> teamNameValidateEntityMapperProvider;

  private final Provider<PlayerEntityMapper> playerEntityMapperProvider;

  private final Provider<PlayerIdEntityMapper> playerIdEntityMapperProvider;

  // Besides the mappers, the factory holds the preference manager, dispatcher, DAO and store in
  // exactly the same way; it treats every dependency identically and adds no logic of its own.
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // The DAO sits between the dispatcher and the game-day mapper in the parameter list. Keeping
  // this position is needed because get() and newInstance() forward arguments purely by position.
  private final Provider<PlayerDao> playerDaoProvider;

  private final Provider<GameDayEntityMapper> gameDayEntityMapperProvider;

  private final Provider<GamerCardEntityMapper> gamerCardEntityMapperProvider;

  private final Provider<TeamCreateAckEntityMapper> teamCreateAckEntityMapperProvider;

  private final Provider<CardDetailEntityMapper> cardDetailEntityMapperProvider;

  // Store comes from the business package while every other dependency here comes from the
  // framework package, yet it is fetched and passed like all the rest.
  private final Provider<Store> storeProvider;

  private final Provider<PointSummaryEMapper> pointSummaryEMapperProvider;

  private final Provider<TransferSummaryEMapper> transferSummaryEMapperProvider;

  private final Provider<ShareTeamEMapper> shareTeamEMapperProvider;

  // Assigns the seventeen providers to fields without calling any of them, so building the factory
  // creates no dependencies. A null provider is not rejected here; it would only surface when
  // get() dereferences it.
  public GameplayDataSourceImpl_Factory(Provider<GamePlayService> gamePlayServiceProvider,
      Provider<UserTeamEntityMapper> userTeamEntityMapperProvider,
      Provider<TeamEntityMapper> teamEntityMapperProvider,
      Provider<TeamNameValidateEntityMapper> teamNameValidateEntityMapperProvider,
      Provider<PlayerEntityMapper> playerEntityMapperProvider,
      Provider<PlayerIdEntityMapper> playerIdEntityMapperProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<PlayerDao> playerDaoProvider,
      Provider<GameDayEntityMapper> gameDayEntityMapperProvider,
      Provider<GamerCardEntityMapper> gamerCardEntityMapperProvider,
      Provider<TeamCreateAckEntityMapper> teamCreateAckEntityMapperProvider,
      Provider<CardDetailEntityMapper> cardDetailEntityMapperProvider,
      Provider<Store> storeProvider, Provider<PointSummaryEMapper> pointSummaryEMapperProvider,
      Provider<TransferSummaryEMapper> transferSummaryEMapperProvider,
      Provider<ShareTeamEMapper> shareTeamEMapperProvider) {
    this.gamePlayServiceProvider = gamePlayServiceProvider;
    this.userTeamEntityMapperProvider = userTeamEntityMapperProvider;
    this.teamEntityMapperProvider = teamEntityMapperProvider;
    this.teamNameValidateEntityMapperProvider = teamNameValidateEntityMapperProvider;
    this.playerEntityMapperProvider = playerEntityMapperProvider;
    this.playerIdEntityMapperProvider = playerIdEntityMapperProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.playerDaoProvider = playerDaoProvider;
    this.gameDayEntityMapperProvider = gameDayEntityMapperProvider;
    this.gamerCardEntityMapperProvider = gamerCardEntityMapperProvider;
    this.teamCreateAckEntityMapperProvider = teamCreateAckEntityMapperProvider;
    this.cardDetailEntityMapperProvider = cardDetailEntityMapperProvider;
    this.storeProvider = storeProvider;
    this.pointSummaryEMapperProvider = pointSummaryEMapperProvider;
    this.transferSummaryEMapperProvider = transferSummaryEMapperProvider;
    this.shareTeamEMapperProvider = shareTeamEMapperProvider;
  }

  @Override
  public GameplayDataSourceImpl get() {
    // Calls the providers strictly left to right. For example, the seventh call goes to the
    // preference manager, the eighth to the dispatcher and the ninth to the player DAO. If any
    // call throws, the later providers are never asked and no GameplayDataSourceImpl is produced.
    return newInstance(gamePlayServiceProvider.get(), userTeamEntityMapperProvider.get(), teamEntityMapperProvider.get(), teamNameValidateEntityMapperProvider.get(), playerEntityMapperProvider.get(), playerIdEntityMapperProvider.get(), preferenceManagerProvider.get(), ioDispatcherProvider.get(), playerDaoProvider.get(), gameDayEntityMapperProvider.get(), gamerCardEntityMapperProvider.get(), teamCreateAckEntityMapperProvider.get(), cardDetailEntityMapperProvider.get(), storeProvider.get(), pointSummaryEMapperProvider.get(), transferSummaryEMapperProvider.get(), shareTeamEMapperProvider.get());
  }

  // Static counterpart of the constructor taking the same seventeen providers in the same order;
  // it returns a factory whose get() behaves as described above.
  public static GameplayDataSourceImpl_Factory create(
      Provider<GamePlayService> gamePlayServiceProvider,
      Provider<UserTeamEntityMapper> userTeamEntityMapperProvider,
      Provider<TeamEntityMapper> teamEntityMapperProvider,
      Provider<TeamNameValidateEntityMapper> teamNameValidateEntityMapperProvider,
      Provider<PlayerEntityMapper> playerEntityMapperProvider,
      Provider<PlayerIdEntityMapper> playerIdEntityMapperProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<PlayerDao> playerDaoProvider,
      Provider<GameDayEntityMapper> gameDayEntityMapperProvider,
      Provider<GamerCardEntityMapper> gamerCardEntityMapperProvider,
      Provider<TeamCreateAckEntityMapper> teamCreateAckEntityMapperProvider,
      Provider<CardDetailEntityMapper> cardDetailEntityMapperProvider,
      Provider<Store> storeProvider, Provider<PointSummaryEMapper> pointSummaryEMapperProvider,
      Provider<TransferSummaryEMapper> transferSummaryEMapperProvider,
      Provider<ShareTeamEMapper> shareTeamEMapperProvider) {
    return new GameplayDataSourceImpl_Factory(gamePlayServiceProvider, userTeamEntityMapperProvider, teamEntityMapperProvider, teamNameValidateEntityMapperProvider, playerEntityMapperProvider, playerIdEntityMapperProvider, preferenceManagerProvider, ioDispatcherProvider, playerDaoProvider, gameDayEntityMapperProvider, gamerCardEntityMapperProvider, teamCreateAckEntityMapperProvider, cardDetailEntityMapperProvider, storeProvider, pointSummaryEMapperProvider, transferSummaryEMapperProvider, shareTeamEMapperProvider);
  }

  // Lets a caller that already holds concrete dependencies build GameplayDataSourceImpl without
  // providers. All seventeen parameter types are distinct, so passing arguments in the wrong order
  // fails to compile unless one type extends another.
  public static GameplayDataSourceImpl newInstance(GamePlayService gamePlayService,
      UserTeamEntityMapper userTeamEntityMapper, TeamEntityMapper teamEntityMapper,
      TeamNameValidateEntityMapper teamNameValidateEntityMapper,
      PlayerEntityMapper playerEntityMapper, PlayerIdEntityMapper playerIdEntityMapper,
      PreferenceManager preferenceManager, CoroutineDispatcher ioDispatcher, PlayerDao playerDao,
      GameDayEntityMapper gameDayEntityMapper, GamerCardEntityMapper gamerCardEntityMapper,
      TeamCreateAckEntityMapper teamCreateAckEntityMapper,
      CardDetailEntityMapper cardDetailEntityMapper, Store store,
      PointSummaryEMapper pointSummaryEMapper, TransferSummaryEMapper transferSummaryEMapper,
      ShareTeamEMapper shareTeamEMapper) {
    // Arguments go straight to the GameplayDataSourceImpl constructor in received order, with no
    // null checks or conversion in between.
    return new GameplayDataSourceImpl(gamePlayService, userTeamEntityMapper, teamEntityMapper, teamNameValidateEntityMapper, playerEntityMapper, playerIdEntityMapper, preferenceManager, ioDispatcher, playerDao, gameDayEntityMapper, gamerCardEntityMapper, teamCreateAckEntityMapper, cardDetailEntityMapper, store, pointSummaryEMapper, transferSummaryEMapper, shareTeamEMapper);
  }
}
