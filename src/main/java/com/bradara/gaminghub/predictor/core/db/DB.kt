/*
 * Defines the Room database for the app's cached models and hands out one open instance per
 * account id. The entity list sets the tables, and each abstract accessor returns a DAO whose code
 * Room generates. Callers go through create, which keeps built databases in a concurrent map so
 * repeated calls for one account reuse the same instance. Each account gets its own file name, so
 * one account's rows never share a file with another's.
 */
package com.bradara.gaminghub.predictor.core.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.bradara.gaminghub.predictor.core.db.dao.BannerDao
import com.bradara.gaminghub.predictor.core.db.dao.CardDao
import com.bradara.gaminghub.predictor.core.db.dao.FormGuideDao
import com.bradara.gaminghub.predictor.core.db.dao.H2HUserDao
import com.bradara.gaminghub.predictor.core.db.dao.LeaderboardDao
import com.bradara.gaminghub.predictor.core.db.dao.LeaguesDao
import com.bradara.gaminghub.predictor.core.db.dao.MatchDaysDao
import com.bradara.gaminghub.predictor.core.db.dao.MatchDaysLeaderboardDao
import com.bradara.gaminghub.predictor.core.db.dao.MatchScoresDao
import com.bradara.gaminghub.predictor.core.db.dao.MatchScoresSummaryDao
import com.bradara.gaminghub.predictor.core.db.dao.MatchesDao
import com.bradara.gaminghub.predictor.core.db.dao.MessageCardDao
import com.bradara.gaminghub.predictor.core.db.dao.MostPopularPredictionsDao
import com.bradara.gaminghub.predictor.core.db.dao.PageItemDao
import com.bradara.gaminghub.predictor.core.db.dao.PagesDao
import com.bradara.gaminghub.predictor.core.db.dao.PlayerDao
import com.bradara.gaminghub.predictor.core.db.dao.PredictionDao
import com.bradara.gaminghub.predictor.core.db.dao.PredictionDataDao
import com.bradara.gaminghub.predictor.core.db.dao.PredictionTypesDao
import com.bradara.gaminghub.predictor.core.db.dao.RulesDao
import com.bradara.gaminghub.predictor.core.db.dao.SessionDao
import com.bradara.gaminghub.predictor.core.db.dao.TeamsDao
import com.bradara.gaminghub.predictor.core.model.*
import java.util.concurrent.ConcurrentHashMap

/**
 * Room checks this entity list against the stored schema at version 1; changing an entity without
 * changing the version makes opening fail, and exportSchema false means no schema file is written.
 */
@Database(
    entities = [
        Session::class, Prediction::class, PageItem::class, Card::class, MessageCard::class, PageGroup::class
        , League::class, Match::class, ScoresItem::class, Team::class, PredictionType::class, Banner::class
        , Player::class, MostPopularPrediction::class,PredictionData::class,Rule::class
        , MatchScoresSummary::class, FormGuideItem::class, H2HUser::class, MatchDay::class, LeaderboardItem::class
        , MatchDaysLeaderboard::class,
    ],
    version = 1, exportSchema = false
)
abstract class DB : RoomDatabase() {
    /**
     * Each DAO is tied to the database it came from, so DAOs from different accounts read
     * different files.
     */
    abstract fun session(): SessionDao
    abstract fun predictions(): PredictionDao
    abstract fun pages(): PagesDao
    abstract fun pageItems(): PageItemDao
    abstract fun card(): CardDao
    abstract fun messageCards(): MessageCardDao
    abstract fun matchDays(): MatchDaysDao
    abstract fun leagues(): LeaguesDao
    abstract fun matches(): MatchesDao
    abstract fun matchScores(): MatchScoresDao
    abstract fun teams(): TeamsDao
    abstract fun predictionTypes(): PredictionTypesDao
    abstract fun predictionData(): PredictionDataDao
    abstract fun banners(): BannerDao
    abstract fun players(): PlayerDao
    abstract fun mostPopularPredictions(): MostPopularPredictionsDao
    abstract fun rules(): RulesDao
    abstract fun matchScoresSummary(): MatchScoresSummaryDao
    abstract fun leaderboard(): LeaderboardDao
    abstract fun formGuide(): FormGuideDao
    abstract fun h2hUser(): H2HUserDao
    abstract fun mdLeaderboard(): MatchDaysLeaderboardDao
    companion object {
        // One database per account, cached by account id
        @Volatile
        private var instances: MutableMap<Int, DB> = ConcurrentHashMap()
        /**
         * Double-checked lookup: a hit is read from the ConcurrentHashMap without locking; on a
         * miss the companion lock is taken and the map checked again, so two threads racing for
         * one account build only one database.
         */
        fun create(context: Context, account: Int): DB {
            return instances[account] ?: synchronized(this) {
                // This non-local return leaves create with the instance another thread stored
                // while this one waited for the lock.
                instances[account]?.let { return it }
                // The account id goes into the file name, so account 7 opens "predictor_7_db_v1".
                val instance = Room.databaseBuilder(
                    context, DB::class.java, "predictor_${account}_db_v1"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                // Stored before the lock is released, so later callers find it.
                instances[account] = instance
                instance
            }
        }
    }
}
