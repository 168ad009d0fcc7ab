/*
 * Defines the Room database for bracket data and hands out one open database per season. The class
 * lists the entity tables and exposes one abstract accessor per DAO, which Room implements in
 * generated code, so callers reach tables only through those accessors. The companion keeps a
 * shared map from season number to database, so every caller asking for the same season gets the
 * same instance and each season lives in its own file.
 */
package com.bradara.gaminghub.bracket.core.db

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import java.util.concurrent.ConcurrentHashMap
import com.bradara.gaminghub.bracket.core.db.dao.AggregatedWinnerDao
import com.bradara.gaminghub.bracket.core.db.dao.BannerDao
import com.bradara.gaminghub.bracket.core.db.dao.CardDao
import com.bradara.gaminghub.bracket.core.db.dao.GroupInfoDao
import com.bradara.gaminghub.bracket.core.db.dao.GroupInfoItemsDao
import com.bradara.gaminghub.bracket.core.db.dao.MostPopularPredictionDao
import com.bradara.gaminghub.bracket.core.db.dao.PageItemDao
import com.bradara.gaminghub.bracket.core.db.dao.PagesDao
import com.bradara.gaminghub.bracket.core.db.dao.PhaseDao
import com.bradara.gaminghub.bracket.core.db.dao.PointsBreakdownDao
import com.bradara.gaminghub.bracket.core.db.dao.PointsPhaseDao
import com.bradara.gaminghub.bracket.core.db.dao.PointsSlotDao
import com.bradara.gaminghub.bracket.core.db.dao.PredictedSlotTeamDao
import com.bradara.gaminghub.bracket.core.db.dao.SeasonDao
import com.bradara.gaminghub.bracket.core.db.dao.SeasonLeaderboardDao
import com.bradara.gaminghub.bracket.core.db.dao.SlotDao
import com.bradara.gaminghub.bracket.core.db.dao.SlotInfoDao
import com.bradara.gaminghub.bracket.core.db.dao.SlotInfoDataDao
import com.bradara.gaminghub.bracket.core.db.dao.SlotTeamDao
import com.bradara.gaminghub.bracket.core.db.dao.TeamDao
import com.bradara.gaminghub.bracket.core.db.dao.TransferRuleDao
import com.bradara.gaminghub.bracket.core.model.AggregatedWinner
import com.bradara.gaminghub.bracket.core.model.Banner
import com.bradara.gaminghub.bracket.core.model.Card
import com.bradara.gaminghub.bracket.core.model.GroupInfo
import com.bradara.gaminghub.bracket.core.model.GroupInfoItem
import com.bradara.gaminghub.bracket.core.model.MostPopularPrediction
import com.bradara.gaminghub.bracket.core.model.PageGroup
import com.bradara.gaminghub.bracket.core.model.PageItem
import com.bradara.gaminghub.bracket.core.model.Phase
import com.bradara.gaminghub.bracket.core.model.PointsBreakdown
import com.bradara.gaminghub.bracket.core.model.PointsPhase
import com.bradara.gaminghub.bracket.core.model.PointsSlot
import com.bradara.gaminghub.bracket.core.model.PredictedSlotTeam
import com.bradara.gaminghub.bracket.core.model.Season
import com.bradara.gaminghub.bracket.core.model.SeasonLeaderboard
import com.bradara.gaminghub.bracket.core.model.Slot
import com.bradara.gaminghub.bracket.core.model.SlotInfo
import com.bradara.gaminghub.bracket.core.model.SlotInfoData
import com.bradara.gaminghub.bracket.core.model.SlotTeam
import com.bradara.gaminghub.bracket.core.model.Team
import com.bradara.gaminghub.bracket.core.model.TransferRule

/**
 * Schema version 1 with exportSchema enabled; because the builder uses destructive fallback,
 * raising the version without a migration wipes a season's stored data when its database is next
 * opened.
 */
@StabilityInferred(parameters = 0)
@Database(
    entities = [
        Season::class, Phase::class, GroupInfo::class, GroupInfoItem::class, Slot::class, SlotInfo::class, 
        SlotInfoData::class, SlotTeam::class, Team::class, PageGroup::class, PageItem::class, Banner::class,
        Card::class, PredictedSlotTeam::class, AggregatedWinner::class, MostPopularPrediction::class,
        SeasonLeaderboard::class, PointsBreakdown::class, PointsPhase::class, PointsSlot::class,
        TransferRule::class
    ],
    version = 1,
    exportSchema = true,
)
/**
 * Kept abstract so Room can generate the subclass; a new DAO whose queries name a table missing
 * from the entities list fails Room's compile-time query check.
 */
internal abstract class DB : RoomDatabase() {
    abstract fun season(): SeasonDao
    abstract fun phases(): PhaseDao
    abstract fun groupInfo(): GroupInfoDao
    abstract fun groupInfoItems(): GroupInfoItemsDao
    abstract fun slots(): SlotDao
    abstract fun slotInfo(): SlotInfoDao
    abstract fun slotInfoData(): SlotInfoDataDao
    abstract fun slotTeams(): SlotTeamDao
    abstract fun teams(): TeamDao
    abstract fun pages(): PagesDao
    abstract fun pageItems(): PageItemDao
    abstract fun banners(): BannerDao
    abstract fun card(): CardDao
    abstract fun userPrediction(): PredictedSlotTeamDao
    abstract fun aggregatedWinner(): AggregatedWinnerDao
    abstract fun mostPopularPrediction(): MostPopularPredictionDao
    abstract fun leaderboard(): SeasonLeaderboardDao
    abstract fun pointsBreakdown(): PointsBreakdownDao
    abstract fun pointsBreakdownPhases(): PointsPhaseDao
    abstract fun pointsBreakdownSlots(): PointsSlotDao
    abstract fun transferRules(): TransferRuleDao

    companion object {
        /**
         * Read outside the lock, so the map must be a concurrent one; ConcurrentHashMap lets the
         * fast-path lookup run safely while another thread inserts.
         */
        @Volatile
        private var instances: MutableMap<Int, DB> = ConcurrentHashMap()

        // One cached database per season
        fun create(context: Context, season: Int): DB {
            // Fast path: a season that is already open returns without taking the lock.
            var instance = instances[season]
            if (instance == null) {
                // The lock lets only one thread build a season's database; a thread that lost the
                // race finds the entry present, so getOrPut returns it without building a second
                // instance.
                synchronized(this) {
                    // Builds only when the season is absent; season 7, for example, opens the file
                    // bracket_7_db_v1, so seasons never share tables.
                    val database = instances.getOrPut(season) { Room.databaseBuilder<DB>(
                        context,
                        DB::class.java,
                        "bracket_${season}_db_v1"
                    ).fallbackToDestructiveMigration().build() }
                    instance = database
                }
            }
            // Non-null here because the instance was either found in the map or assigned under the
            // lock.
            return instance!!
        }
    }
}
