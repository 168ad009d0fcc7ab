package com.bradara.android.core.rest.service

import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel

/**
 * Only pageSize and page are non-null; every other filter may be absent.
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


        fun build(): MatchQuery {
            // Unset pageSize falls back to 200 and unset page to 0; all other fields pass through
            // unchanged, including null.
            return MatchQuery(pageSize ?: 200, page ?: 0, ids, limit, query, offset, tags, order, sort, fromDate, toDate, locale,
                                status, competitionId, teamId, matchId, phases, phase, types, weight)
        }

        /**
         * Same effect as assigning the pageSize property directly.
         */
        fun setPageSize(pageSize: Int) {
            this.pageSize = pageSize
        }
    }
}
