/*
 * Holds one gamer card's values as an immutable Kotlin data class, so instances compare by value
 * and change only through copy.
 */
package com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard

/**
 * Whoever builds a card must supply the two MDPoints lists, both league lists, mdStatusEnum,
 * trRank, trPrevRank and trTopPer, since only these are non-null; every other field may be null,
 * and four fields are typed Any?, which callers must cast themselves. Matchday data comes in four
 * fixed numbered groups of date, points and offset date, so adding a fifth group means new
 * parameters, which shifts componentN numbering and breaks positional constructor calls.
 */
data class GamerCard(
    val allMdPoinst: List<MDPoints>,
    val avgMdPoints: List<MDPoints>,
    val deadLineDate: String?,
    val gameDay: Int?,
    val gdIsCurr: Int?,
    val gdIsLckd: Int?,
    val gdPoints: Int?,
    val isAccountingFlag: Int?,
    val isActNewUsr: Int?,
    val isDreamTeamShow: Int?,
    val isFixturePtCard: String?,
    val isFixturePtCardGDID: Int?,
    val isNewsletter: Int?,
    val isOverallDreamShow: Int?,
    val isReturningUser: Int?,
    val isTourActive: Int?,
    val lsTeamName: Any?,
    val lsTrPoints: Double?,
    val lsTrRank: Any?,
    val lsUserName: Any?,
    val matchDay: Int?,
    val md1Date: String?,
    val md1Points: Int?,
    val md2Date: String?,
    val md2Points: Int?,
    val md3Date: String?,
    val md3Points: Int?,
    val md4Date: String?,
    val md4Points: Int?,
    val mdIsCurr: Int?,
    val mdIsLckd: Int?,
    val offSet: Int?,
    val playerDetails: List<PlayerDetail>?,
    val pointCalGamedayId: Int?,
    val ptGameday: Int?,
    val teamId: Int?,
    val teamName: String?,
    val teamofWeek: Any?,
    val trCode: String?,
    val trPlayers: String?,
    val trPoints: Double?,
    val trRank: Int,
    val trPrevRank: Int,
    val trTrend: Int?,
    val userId: Int?,
    val userName: String?,
    val utCode: String?,

    val curLeagues: List<GamerCardLeague>,
    val lasLeagues: List<GamerCardLeague>,

    val md1DateLocalWithOffset:String?,
    val md2DateLocalWithOffset:String?,
    val md3DateLocalWithOffset:String?,
    val md4DateLocalWithOffset:String?,

    val mdStatusEnum: MDStatusEnum,
    val trendEnum: TrendEnum?,
    // Top rank percentage
    val trTopPer: Double
)
