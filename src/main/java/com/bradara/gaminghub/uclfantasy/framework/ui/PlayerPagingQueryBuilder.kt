/*
 * Builds the raw SQL text for paging and counting rows of the PLAYERS table from a search term and
 * optional filter options, and picks the display value for a player's sort column. buildQuery
 * grows one string in three stages: the base active-player name search, then price, status, skill
 * and club filters appended with AND, then an ORDER BY clause. The same options object drives both
 * methods, so the sortBy key that orders the query also selects the column shown by
 * getLastColumnDataBaseOnSortBy.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui

import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import com.bradara.gaminghub.uclfantasy.framework.Logger
import com.bradara.gaminghub.uclfantasy.framework.ui.common.scaleTo
import com.bradara.gaminghub.uclfantasy.framework.ui.filter.FilterOptions
import javax.inject.Inject

class PlayerPagingQueryBuilder @Inject constructor() {

    /**
     * With countQuery true the same filters produce a row count instead of rows. A null options
     * object yields only the base name search.
     */
    fun buildQuery(searchQuery: String, options: FilterOptions?, countQuery: Boolean = false): String {
        // single quotes are doubled so the search text stays inside the LIKE literal
        val escapedSearchQuery = searchQuery.replace("'", "''")
        // The search term matches anywhere in latinName; an empty term matches every active
        // player.
        val firstQuery = if (countQuery) {
            "SELECT COUNT(*) FROM PLAYERS WHERE isActive=1 AND latinName LIKE '%$escapedSearchQuery%' "
        } else {
            "SELECT * FROM PLAYERS WHERE isActive=1 AND latinName LIKE '%$escapedSearchQuery%' "
        }
        var secondQuery = firstQuery
        //price affordable
        if (options?.isAffordableEnabled == true) {
            val minPrice = options.affordableMin ?: 0
            val maxPrice = options.affordableMax ?: 0
            secondQuery = " $secondQuery AND value BETWEEN $minPrice AND $maxPrice"
        } else if (options?.newValueMax != null) {
            val minPrice = options.newValueMin ?: 0
            val maxPrice = options.newValueMax ?: 0
            secondQuery = " $secondQuery AND value BETWEEN $minPrice AND $maxPrice"
        } else options?.price?.let {
            val minPrice = it.data?.min ?: 0
            val maxPrice = it.data?.max ?: 0
            secondQuery = " $secondQuery AND value BETWEEN $minPrice AND $maxPrice"
        }

        // player status
        options?.playerStatus?.let {
            // An empty status list adds no clause rather than an empty "in ()". The skill and club
            // blocks follow the same rule.
            if (it.isNotEmpty()) {
                // Status keys are quoted as text, e.g. keys A and B give ('A','B'); skill and club
                // ids below are joined unquoted as numbers.
                val str = it.joinToString(",", "(", ")") { "'${it.key}'" }
                secondQuery = " $secondQuery AND pStatus in $str"
            }
        }

        //skill
        options?.skill?.let {
            if (it.isNotEmpty()) {
                val str = it.joinToString(",", "(", ")") { it.id.toString() }
                secondQuery = " $secondQuery AND skill in $str"
            }
        }

        //clubs
        options?.clubs?.let {
            if (it.isNotEmpty()) {
                // Create a comma-separated string of values enclosed in parentheses
                val formattedValues = it.joinToString(",", "(", ")") { it.id.toString() }
                val sqlQuery = "tId in $formattedValues"
                secondQuery = " $secondQuery AND $sqlQuery"
            }
        }

        //sort
        val thirdQuery =  options?.recommendation?.let {
            // A recommendation wins over every other sort. It keeps only rows whose recommendation
            // column is above 0 and orders them highest first.
            secondQuery + " AND ${it.id} > 0 ORDER BY ${it.id} DESC"
        } ?: options?.orderBy?.getOrNull(0)?.let {
            // The primary sort-key column is preferred over the plain column name when it is set.
            val dbColumnName = it.dbColumnNameSortKeyPrimary ?: it.dbColumnName
            // An empty column name returns null, so the chain falls through to sortBy and finally
            // to the unsorted query.
            if (dbColumnName.isNotEmpty()) {
                " $secondQuery ORDER BY $dbColumnName ${it.order.name}"
            } else {
                null
            }

        } ?: options?.sortBy?.let {
            " $secondQuery ORDER BY ${it.id} DESC"
        } ?: secondQuery

        Logger.i("buildQuery: $thirdQuery")
        return thirdQuery
    }

    /**
     * Formats the value of the column named by options.sortBy for display. A "value" key returns
     * null. A null or unknown key falls back to totPts as a plain integer string, while the
     * "totPts" key itself is converted to Double and scaled.
     */
    fun getLastColumnDataBaseOnSortBy(player: Player, options: FilterOptions?): String? {
        return when (options?.sortBy?.id) {
            "totPts" -> player.totPts.toDouble().scaleTo()
            "avgPlayerPts" -> player.avgPlayerPts.scaleTo()
            "lastGdPoints" -> player.lastGdPoints.scaleTo()
            "avgPlayerValue" -> player.avgPlayerValue.scaleTo()
            "selPer" -> "${player.selPer.scaleTo()}%"
            "selInPer" -> player.selInPer.toInt().toString()
            "selOutPer" -> player.selOutPer.toInt().toString()
            "bR" -> player.BR.toString()
            "cS" -> player.CS.toString()
            "gS" -> player.GS.toString()
            "gOB" -> player.GOB.toString()
            "assist" -> player.assist.toString()
            "mOMPts" -> player.mOMPts.toString()
            "value" -> null
            else -> player.totPts.toString()
        }
    }
}
