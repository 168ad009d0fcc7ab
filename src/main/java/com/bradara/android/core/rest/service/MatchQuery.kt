/*
 * Holds the parameters of a match request and builds them through a nested Builder whose fields
 * all start as null. build() passes the plain request values to the constructor, defaulting
 * pageSize to 200 and page to 0. It then copies the filter values onto the new object's mutable
 * properties, turning a lone competition, match, matchday or team into a one-element list. Those
 * properties can be changed after build() because they are plain vars.
 */
package com.bradara.android.core.rest.service

import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel

/**
 * The constructor takes the request values as given; only pageSize and page are non-null, because
 * build() always supplies them.
 */
class MatchQuery(
  val pageSize: Int,
  val page: Int,
  val ids: Array<String>?,
  val limit: Int?,
  val query: String?,
  val offset: Int?,
  val tags: List<String>?,
  val order: Order?,
  val sort: String?,
  val fromDate: Long?,
  val toDate: Long?,
  val locale: String?,
  val status: MatchStatusModel?,
  val competitionId: String?,
  val teamId: String?,
  val matchId: String?,
  val phases: List<String>?,
  val phase: String?,
  val types: List<String>?,
  val weight: Double?
) {

    // The match API's own filters (see MatchService.loadMatches); build() sets them.
    var competitionIds: Array<String>? = null
    var matchIds: List<String>? = null
    /**
     * Set by build() to the same value as fromDate; endDateTimeMillis likewise mirrors toDate.
     */
    var startDateTimeMillis: Long? = null
    var endDateTimeMillis: Long? = null
    var leg: Int? = null
    var matchday: Int? = null
    var roundId: String? = null
    var groupId: String? = null
    var seasonYear: String? = null
    var roundType: String? = null
    var roundMode: String? = null
    var matchGroup: String? = null
    var groupType: String? = null
    var opta: List<String>? = null
    var opponentCode: Double? = null
    var maxConcurrency: Int? = null
    /**
     * Both the list and its elements may be null; a list derived from a single matchday or team
     * never holds null.
     */
    var matchdayIds: List<String?>? = null
    var teamIds: List<String?>? = null
    var round: String? = null

    /**
     * Read-only alias that always returns the constructor's status.
     */
    val matchStatus: MatchStatusModel?
        get() = status

    /**
     * Fields without a chaining method, such as page, query, ids or matchday, can still be
     * assigned directly because every field is a public var; each chaining method returns the
     * builder itself, so calls can be strung together.
     */
    class Builder {
        var pageSize: Int? = null
        var page: Int? = null
        var ids: Array<String>? = null
        var limit: Int? = null
        var query: String? = null
        var offset: Int? = null
        var tags: List<String>? = null
        var order: Order? = null
        var sort: String? = null
        var fromDate: Long? = null
        var toDate: Long? = null
        var locale: String? = null
        var status: MatchStatusModel? = null
        var competitionId: String? = null
        var teamId: String? = null
        var matchId: String? = null
        var phases: List<String>? = null
        var phase: String? = null
        var types: List<String>? = null
        var weight: Double? = null
        var competitionIds: Array<String>? = null
        var matchIds: List<String>? = null
        var leg: Int? = null
        var matchday: Int? = null
        var roundId: String? = null
        var groupId: String? = null
        var seasonYear: String? = null
        var roundType: String? = null
        var roundMode: String? = null
        var matchGroup: String? = null
        var groupType: String? = null
        var opta: List<String>? = null
        var opponentCode: Double? = null
        var maxConcurrency: Int? = null
        var matchdayIds: List<String?>? = null
        var teamIds: List<String?>? = null
        var round: String? = null

        fun competitionIds(competitionIds: Array<String>) = apply { this.competitionIds = competitionIds }

        /**
         * Replaces any earlier list with a one-element array instead of adding to it.
         */
        fun competitionIds(competitionId: String) = apply { this.competitionIds = arrayOf(competitionId) }

        fun seasonYear(seasonYear: String) = apply { this.seasonYear = seasonYear }

        fun phase(phase: String) = apply { this.phase = phase }

        fun order(order: Order) = apply { this.order = order }

        fun teamId(teamId: String) = apply { this.teamId = teamId }

        fun limit(limit: Int) = apply { this.limit = limit }

        fun offset(offset: Int) = apply { this.offset = offset }

        fun roundId(roundId: String) = apply { this.roundId = roundId }

        fun leg(leg: Int) = apply { this.leg = leg }

        fun groupId(groupId: String) = apply { this.groupId = groupId }

        fun fromDate(fromDate: Long) = apply { this.fromDate = fromDate }

        fun toDate(toDate: Long) = apply { this.toDate = toDate }

        fun pageSize(pageSize: Int) = apply { this.pageSize = pageSize }

        /**
         * Copies the varargs into a new array; calling it with no ids stores an empty array, which
         * is non-null, so build() then ignores competitionId.
         */
        fun competition(vararg competitionIds: String) = apply { this.competitionIds = arrayOf(*competitionIds) }

        /** The order of the matches, as [order]. */
        fun sort(order: Order) = apply { this.order = order }

        /** How many id chunks are requested at once. */
        fun maxConcurrency(maxConcurrency: Int) = apply { this.maxConcurrency = maxConcurrency }

        /**
         * A list set here takes precedence over matchday in build().
         */
        fun matchDayIds(matchDayIds: List<String?>) = apply { this.matchdayIds = matchDayIds }


        /**
         * Example: a builder with only pageSize(50) yields pageSize 50 and page 0, while an
         * untouched builder yields 200 and 0; every other unset value stays null.
         */
        fun build(): MatchQuery {
            return MatchQuery(pageSize ?: 200, page ?: 0, ids, limit, query, offset, tags, order, sort, fromDate, toDate, locale,
                                status, competitionId, teamId, matchId, phases, phase, types, weight).also {
                // A single competition, match or team given on its own counts as the list of one.
                it.competitionIds = competitionIds ?: competitionId?.let { id -> arrayOf(id) }
                // Precedence is matchIds, then ids converted to a list, then matchId alone; e.g.
                // ids ["a","b"] with no matchIds gives ["a","b"], and matchId "m" alone gives
                // ["m"].
                it.matchIds = matchIds ?: ids?.toList() ?: matchId?.let { id -> listOf(id) }
                it.startDateTimeMillis = fromDate
                it.endDateTimeMillis = toDate
                it.leg = leg
                it.matchday = matchday
                it.roundId = roundId
                it.groupId = groupId
                it.seasonYear = seasonYear
                it.roundType = roundType
                it.roundMode = roundMode
                it.matchGroup = matchGroup
                it.groupType = groupType
                it.opta = opta
                it.opponentCode = opponentCode
                it.maxConcurrency = maxConcurrency
                // With no matchdayIds, matchday 5 becomes ["5"]; with neither set the result is
                // null.
                it.matchdayIds = matchdayIds ?: matchday?.let { day -> listOf(day.toString()) }
                // teamId is also passed to the constructor, so a single team appears both there
                // and as a one-element teamIds list.
                it.teamIds = teamIds ?: teamId?.let { id -> listOf(id) }
                it.round = round
            }
        }

        /**
         * Non-chaining alternative to pageSize(), writing the same field.
         */
        fun setPageSize(pageSize: Int) {
            this.pageSize = pageSize
        }
    }
}
