/*
 * Checks the SQL that PlayerPagingQueryBuilder returns by running it against an in-memory table of
 * five players, where each player left out fails exactly one filter. The expected result keeps
 * active players whose name contains the apostrophe-bearing search, who belong to the chosen club
 * and whose value lies in the affordable range, ordered by points. A second query, built with the
 * count flag, must agree with the length of that list.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import com.bradara.gaminghub.uclfantasy.business.domain.Team
import com.bradara.gaminghub.uclfantasy.framework.ui.filter.FilterOptions
import com.bradara.gaminghub.uclfantasy.framework.ui.filter.SortBy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J19: the fantasy player search finds active players by name, club and affordable price, sorted as chosen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerPagingQueryBuilderTest {

    @Test
    fun searchFiltersAndSortsPlayers() {
        // A null path gives an in-memory database, so the table lives only as long as this test.
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE PLAYERS (latinName TEXT, isActive INT, value REAL, tId INT, totPts INT)")
        // SQL doubles a quote inside a literal. Each excluded row fails one filter: Oneal costs
        // 9.0, above the maximum of 8; O'Neilson has isActive 0; and O'Neily has tId 2.
        listOf("'O''Neil', 1, 5.5, 1, 30", "'Oneal', 1, 9.0, 1, 50", "'O''Neill', 1, 6.0, 1, 40",
            "'O''Neilson', 0, 6.0, 1, 60", "'O''Neily', 1, 6.0, 2, 70").forEach { db.execSQL("INSERT INTO PLAYERS VALUES ($it)") }
        val options = FilterOptions(sortBy = SortBy("totPts"), clubs = listOf(Team(1, "", "", "", 0, "", null, null, null)),
            affordableMin = 5f, affordableMax = 8f, isAffordableEnabled = true)
        val builder = PlayerPagingQueryBuilder()

        // The search keeps its apostrophe and rawQuery gets no bind arguments, so the builder has
        // to escape the quote inside the SQL text itself, or the query would not parse.
        val names = db.rawQuery(builder.buildQuery("O'Neil", options), null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
        // O'Neill has 40 points and O'Neil has 30, so sorting by totPts puts the higher total
        // first.
        assertEquals(listOf("O'Neill", "O'Neil"), names)
        // With countQuery set, the same filters yield one row whose first column holds the number
        // of matches.
        val count = db.rawQuery(builder.buildQuery("O'Neil", options, countQuery = true), null).use { it.moveToFirst(); it.getInt(0) }
        assertEquals(2, count)
        db.close()
    }
}
