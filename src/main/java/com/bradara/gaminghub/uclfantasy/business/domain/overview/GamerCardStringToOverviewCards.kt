/*
 * Builds the ordered list of overview cards from a GamerCard, the remote config held in Store, the
 * user, live player points and a few flags. toList is the entry point. It maps the GamerCard
 * scenario code through config homeCards.scenarioCode to a key and reads that key's card-type
 * names. It removes league and season-points cards for users without a team, then turns each
 * remaining type into a Card through one of the private builders. Types whose builder returns null
 * are dropped, and a sponsor banner, when given, is put first. The builders share nothing but the
 * Store, which supplies config and translations.
 */
package com.bradara.gaminghub.uclfantasy.business.domain.overview

import com.bradara.gaminghub.uclfantasy.business.FantasyRelativeTimeFormatter
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHubConstant
import com.bradara.gaminghub.uclfantasy.business.domain.User
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.GamerCard
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.MDStatusEnum
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.PlayerDetail
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.ScenarioCodeEnum
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.TrendEnum
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.getTotalMds
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.injectLivePlayerScore
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.toTrendEnum
import com.bradara.gaminghub.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.gaminghub.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.gaminghub.uclfantasy.business.domain.potm.POTMPlayer
import com.bradara.gaminghub.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.gaminghub.uclfantasy.business.domain.stats.SeasonStats
import com.bradara.gaminghub.uclfantasy.framework.Logger
import com.bradara.gaminghub.uclfantasy.framework.toStatItems
import com.bradara.gaminghub.uclfantasy.framework.ui.common.getPtsTransKey
import com.bradara.gaminghub.uclfantasy.framework.ui.common.scaleTo
import com.bradara.gaminghub.uclfantasy.framework.utilities.CalendarUtils
import com.bradara.gaminghub.uclfantasy.framework.utilities.convertCestToLocal

import java.io.Serializable
import java.util.Locale
import kotlin.math.abs

/**
 * Converts a [GamerCard] and related data into the list of cards shown on the overview.
 */
object GamerCardStringToOverviewCards {

  private const val TAG = "GamerCardToOverviewCard"

  /**
   * Uses the first config dismissible card whose isVisible is true. Returns null when config is
   * missing, when no card is visible, or when that card's version equals the persistKey argument
   * (toList passes dismissibleCardVersion here). So a card whose version was already recorded is
   * not shown again.
   */
  private fun buildDismissibleCard(store: Store, persistKey: String): Card.DismissibleCard? {
    return store.config
      ?.dismissibleCards
      ?.firstOrNull { card -> card.isVisible == true }
      ?.takeIf { card -> card.version != persistKey }
      ?.let { card ->
        val translatedDesc1 = store.getTranslation(card.desc1Trans ?: "") { "" }
        val translatedDesc2Line1 = store.getTranslation(card.desc2Part1Trans ?: "") { "" }
        val translatedDesc2Line2 = store.getTranslation(card.desc2Part2Trans ?: "") { "" }

        // Description assembly, e.g. desc1 "A", part1 "B", part2 "C" gives "A\n\nB C". With desc1
        // empty it gives "B C", with no leading blank lines. When part1 is blank, part2 is ignored
        // even if it has text.
        var desc = translatedDesc1
        val hasLine2 = translatedDesc2Line1.isNotBlank()
        if (hasLine2) {
          val line1Spacer = if (desc.isEmpty()) "" else "\n\n"
          desc += line1Spacer + translatedDesc2Line1
          if (translatedDesc2Line2.isNotBlank()) {
            desc += " " + translatedDesc2Line2
          }
        }

        Card.DismissibleCard(
          headerText = store.getTranslation(card.titleTrans ?: "") { "" },
          descriptionText = desc,
          buttonText = store.getTranslation(card.buttonTrans ?: "") { "" },
          buttonEnabled = card.hasButton ?: false,
          isDismissible = card.isDismissible ?: false,
          isUrgent = card.isUrgent ?: false,
          buttonInApp = card.inAppRedirect ?: false,
          buttonRedirectDismiss = card.dismissOnButton ?: false,
          buttonRedirectPage = card.buttonRedirectPage,
          buttonRedirectLink = card.buttonRedirectLink,
          buttonRedirectLinkName = store.getTranslation(card.buttonRedirectLinkHeader ?: "") { "" },
          persistKey = card.persistKey ?: "",
          version = card.version ?: ""
        )
      }
  }

  /**
   * Returns null when config is missing or showDreamTeam is false. Otherwise it fills the {lang}
   * and {ImageId} placeholders of dreamTeamImg with the app language code and eosImageId.
   */
  private fun buildEotDreamTeam(store: Store): Card.EotDreamTeam? {
    return store.config?.let { remoteAppSettings ->
      if (remoteAppSettings.showDreamTeam) {
        val semUrl = remoteAppSettings.dreamTeamImg.replace("{lang}", FantasyGamingHubConstant.languageCode)
          .replace("{ImageId}", remoteAppSettings.eosImageId.toString())
        Card.EotDreamTeam(dreamTeamSemUrl = semUrl)
      }else null
    }
  }

  private fun buildEotLoginCard(
    store: Store,
    user: User?,
    gameday: Int,
    trCode: String,
  ): Card.EotLoginCard {
    // isTeamExists 1 means a team exists and 0 means logged in without one. Any other value,
    // including a null user, is treated as anonymous. toList derives the same state with the same
    // rule, so the two must be changed together.
    val userState = when {
      user?.isTeamExists == 1 -> EotUserState.LOGGED_IN_WITH_TEAM
      user?.isTeamExists == 0 -> EotUserState.LOGGED_IN_WO_TEAM
      else -> EotUserState.ANONYMOUS
    }

    val heading = when (userState) {
      EotUserState.ANONYMOUS -> store.getTranslation("EOTJoinUsTitle") {"Join us next season for more Fantasy drama" }
      EotUserState.LOGGED_IN_WO_TEAM ->store.getTranslation("loggedInEOTJoinUsTitle") {"Join us next season for more Fantasy drama" }
      EotUserState.LOGGED_IN_WITH_TEAM -> store.getTranslation("EOTOverviewCardTitle") { "Check your team’s final score" }
    }

    val description = when(userState){
      EotUserState.ANONYMOUS -> store.getTranslation("EOTcomeBackDes") { "It’s been an amazing season – come back in September to start afresh!" }
      EotUserState.LOGGED_IN_WO_TEAM -> store.getTranslation("loggedInEOTComeBackDes") { "It’s been an amazing season – come back in September to start afresh!" }
      EotUserState.LOGGED_IN_WITH_TEAM -> store.getTranslation("EOTOverviewCardDes") { "It’s been an amazing season – where did your team end up?" }
    }

    // Users logged in without a team get a null button text, so this card carries no button label
    // for them.
    val buttonText =  when(userState){
      EotUserState.ANONYMOUS -> store.getTranslation("EOTLogin") { "Login" }
      EotUserState.LOGGED_IN_WO_TEAM -> null
      EotUserState.LOGGED_IN_WITH_TEAM -> store.getTranslation("EOTViewTeam") { "View team" }
    }
    // Null when config is missing; otherwise the header image URL with the EOT banner image
    // version appended as a query parameter.
    val imageUrl = store.config?.let { "${it.eotHeaderImg}?v=${it.imgVersions?.EOTBannerImg}" }
    return Card.EotLoginCard(
      heading = heading,
      description = description,
      btnText = buttonText,
      userState = userState,
      matchDay = gameday,
      trScenarioCode = trCode,
      imgUrl = imageUrl
    )
  }

  /**
   * Each config slider entry becomes one item with translated heading and description and its uri
   * with the image version query. The slider title comes from "EOTWhyPlayFantasy". Returns null
   * when config is missing.
   */
  private fun buildEotSlide(store: Store, userState: EotUserState): Card.EotPromoSlider? {// will not be shown for LOGGED_IN_WITH_TEAM
    return if (userState==EotUserState.LOGGED_IN_WO_TEAM || userState == EotUserState.ANONYMOUS) {
      store.config?.let { remoteAppSettings ->
        val items = remoteAppSettings.eotSlider.map { eotSlider ->
          EotSliderUiModel(store.getTranslation(eotSlider.sliderHeading),
            store.getTranslation(eotSlider.sliderDescription),
            "${eotSlider.uri}?v=${eotSlider.imgVersion}")
        }
        Card.EotPromoSlider(items, store.getTranslation("EOTWhyPlayFantasy"))
      }
    } else null
  }

  /**
   * Last-season leagues (lasLeagues) come first, then current ones, so an index below
   * relaunchCount marks a last-season league. Example: 2 last-season and 3 current leagues give
   * indices 0 and 1 as relaunch items. Indices 2 to 4 become League items if they have a non-empty
   * trend, else view items with isLastSeason false.
   */
  private fun buildLeaguesCard(gamerCard: GamerCard, isTourActive: Boolean, store: Store): Card.LeagueCard? {
    val relaunchCount = gamerCard.lasLeagues.size
    val leagues = gamerCard.lasLeagues.toMutableList()
    if (gamerCard.curLeagues.isNotEmpty()) {
      leagues += gamerCard.curLeagues
    }

    val leagueItems = leagues.mapIndexed { index, leagueItem ->
      val shouldDisplayRelaunch = index < relaunchCount
      val hasTrends = leagueItem.trend != null && leagueItem.trend != ""
      if(!shouldDisplayRelaunch && hasTrends) { //leagues with trends
        // When isEot is true, a trending league is listed only with more than one member. A null
        // member count counts as 0, so it is dropped.
        if (!store.isEot || (leagueItem.members?:0 > 1))  LeagueItem.League(leagueItem) else null
      } else { // leagues without trends
        // Reached by every last-season league and by current leagues without a trend. isLastSeason
        // tells the UI whether this is a relaunch entry.
        LeagueItem.RelaunchAndViewLeague(
          gamerCardLeague = leagueItem,
          isLastSeason = shouldDisplayRelaunch,
          relaunchText = store.getTranslation("relaunch"),
          viewText = store.getTranslation("viewLabel")
        )
      }

    }.filterNotNull()// filter all null objects from list

      // After the tournament the card is only shown when there are leagues to list.
      return if (leagueItems.isNotEmpty() || !isTourActive) {
        // When isTourActive is false the card is always returned, possibly with an empty list. The
        // create-or-join entry is appended only after at least one league item.
        val finalLeagueItems = leagueItems.toMutableList()
        if (!isTourActive && finalLeagueItems.isNotEmpty()) {
          finalLeagueItems += LeagueItem.CreateOrJoinLeague(store.getTranslation("createAndJoinLeague"))
        }

        // Rank and trend data travel with the card only when isTourActive is true. A null player
        // count becomes an empty string.
        val trEot = if (isTourActive) {
          TrEot(gamerCard.trendEnum, gamerCard.trRank.toString(), gamerCard.trPlayers ?: "")
        } else {
          null
        }

        Card.LeagueCard(finalLeagueItems, trEot, store.getTranslation("yourLeagues"), store.getTranslation("gotoLeague"), store = store)
      } else {
        null
      }
  }

  /**
   * Lists only starters (benchposition 0) that have an entry in livePlayerPoints.totalPoints keyed
   * by the player id as text, each with its live score injected. Null player details give a null
   * list, which is treated as empty below.
   */
  private fun buildLiveTeamCard(gamerCard: GamerCard, livePlayerPoints: LivePlayerPoints?, timeForCalculationMessageEnabled: Boolean, store: Store): Card.LiveTeamCard {
    val livePlayers = gamerCard.playerDetails?.filter {
      livePlayerPoints?.totalPoints?.get("${it.playerid}") != null && it.benchposition == 0
    }?.map {
      injectLivePlayerScore(it, livePlayerPoints)
    }

    // Header defaults to the "noPlayerIs" text. Example: 3 live players give "3 <txtPlayers>
    // <txtInPlay>" and one gives "1 <txtPlayer> <txtInPlay>".
    var pointData = store.getTranslation("noPlayerIs")
    if (livePlayers?.isNotEmpty() == true) {
      val numberOfPlayers = livePlayers.size
      if (numberOfPlayers == 1) {
        pointData = String.format(
          "%s %s %s",
          "$numberOfPlayers",
          store.getTranslation("txtPlayer"),
          store.getTranslation("txtInPlay")
        )
      } else if (numberOfPlayers > 1) {
        pointData = String.format(
          "%s %s %s",
          numberOfPlayers,
          store.getTranslation("txtPlayers"),
          store.getTranslation("txtInPlay")
        )
      }
    }

    // Sum of live points over the listed starters; an empty list sums to 0.
    val totalPoints = (livePlayers ?: emptyList()).sumOf { it.livePlayerPoint }
    val viewLabel = store.getTranslation("viewTeam")
    val ptsCalculationLabel = store.getTranslation("ptsCalcInProgg")
    val inProgressLabel = store.getTranslation("inProg")

    var totalPointsText: String? = null
    // A total of exactly 0 leaves the points text null; any other total, including a negative one,
    // is shown. Example: 7 becomes "7 " plus the translation of getPtsTransKey(7).
    if (totalPoints != 0) {
      val plural = store.getTranslation(getPtsTransKey(totalPoints))
      totalPointsText = String.format("%s %s", totalPoints, plural)
    }

    return Card.LiveTeamCard(
      headerData = pointData,
      viewLabel = viewLabel,
      livePlayers = livePlayers ?: emptyList(),
      timeForCalculationMessageEnabled = timeForCalculationMessageEnabled,
      ptsCalculationLabel = ptsCalculationLabel,
      inProgressLabel = inProgressLabel,
      totalPointsText = totalPointsText,
      gameday = gamerCard.matchDay ?: 1,
      trCode = gamerCard.utCode,
    )
  }

  /**
   * The header comes from the key "ls_rd" followed by isFixturePtCardGDID, e.g. 5 gives "ls_rd5".
   */
  private fun buildMDStatusCard(store: Store, gamerCard: GamerCard, isTourActive: Boolean): Card.MDStatusCard {
    val header = "ls_rd%s".format(gamerCard.isFixturePtCardGDID).let { translationKey ->
      store.getTranslation(translationKey)
    }
    // FIXTURE shows how many matchdays the gameday spans. POINTS shows the gameday points, with
    // null shown as "0".
    val mdPointData = when (gamerCard.mdStatusEnum) {
      MDStatusEnum.FIXTURE -> getTotalMds(gamerCard).toString()
      MDStatusEnum.POINTS -> (gamerCard.gdPoints ?: 0).toString()
    }
    val subHeader = when (gamerCard.mdStatusEnum) {
      // The singular label is used for a total of 0 or 1, the plural above that.
      MDStatusEnum.FIXTURE -> if (getTotalMds(gamerCard) <= 1) {
        store.getTranslation("dayOfMatches")
      } else {
        store.getTranslation("daysOfMatches")
      }
      // "pointsSoFar" when the points gameday is the current gameday, otherwise "pointScored".
      MDStatusEnum.POINTS -> if (gamerCard.ptGameday == gamerCard.gameDay) {
        store.getTranslation("pointsSoFar")
      } else {
        store.getTranslation("pointScored")
      }
    }



    // Adds one score row per matchday slot 1 to 4 whose date is non-empty, in slot order. The date
    // shown is the local-offset field reformatted, and it becomes "" when conversion returns null.
    val scores = mutableListOf<ScoreData>()
    if (gamerCard.md1Date.isNullOrEmpty().not()) {
      scores.add(
        ScoreData(
          date = CalendarUtils.convertDateStringToSpecifiedDateString(gamerCard.md1DateLocalWithOffset ?: "","MM/dd/yyyy HH:mm:ss", outputFormat = "EEE d MMM") ?: "",
          points = toPointsWithPtsText(gamerCard.md1Points, store),
          pointsInt = gamerCard.md1Points,
        )
      )
    }
    if (gamerCard.md2Date.isNullOrEmpty().not()) {
      scores.add(
        ScoreData(
          date = CalendarUtils.convertDateStringToSpecifiedDateString(gamerCard.md2DateLocalWithOffset ?: "","MM/dd/yyyy HH:mm:ss", outputFormat = "EEE d MMM") ?: "",
          points = toPointsWithPtsText(gamerCard.md2Points, store),
          pointsInt = gamerCard.md2Points,
        )
      )
    }
    if (gamerCard.md3Date.isNullOrEmpty().not()) {
      scores.add(
        ScoreData(
          date = CalendarUtils.convertDateStringToSpecifiedDateString(gamerCard.md3DateLocalWithOffset ?: "","MM/dd/yyyy HH:mm:ss", outputFormat = "EEE d MMM") ?: "",
          points = toPointsWithPtsText(gamerCard.md3Points, store),
          pointsInt = gamerCard.md3Points,
        )
      )
    }
    if (gamerCard.md4Date.isNullOrEmpty().not()) {
      scores.add(
        ScoreData(
          date = CalendarUtils.convertDateStringToSpecifiedDateString(gamerCard.md4DateLocalWithOffset ?: "","MM/dd/yyyy HH:mm:ss", outputFormat = "EEE d MMM") ?: "",
          points = toPointsWithPtsText(gamerCard.md4Points, store),
          pointsInt = gamerCard.md4Points,
        )
      )
    }

    // A null gameday id becomes 0 for the card.
    val gamedayZoom = gamerCard.isFixturePtCardGDID ?: 0
    return Card.MDStatusCard(header, mdPointData, subHeader, scores, gamedayZoom, isTourActive, store)
  }

  /**
   * The card variant is the TeamCardEnum whose name equals utCode, ignoring case. If no
   * translation is found, the title falls back to the enum's defaultText, or "-" when no enum
   * matched.
   */
  private fun buildManageTeamCard(gamerCard: GamerCard, store: Store, relativeTimeFormatter: FantasyRelativeTimeFormatter): Card.ManageTeamCard {
    val cardType = gamerCard.utCode
    val cardType2 = gamerCard.trCode
    val teamCardType = TeamCardEnum.entries.find {
      cardType?.lowercase(Locale.ROOT) == it.name.lowercase(Locale.ROOT)
    }
    var statusMessage = store.getTranslation(teamCardType?.trans ?: "") { teamCardType?.defaultText ?: "-" }
    var ctaText = store.getTranslation(teamCardType?.ctaTrans ?: "")
    var deadlineLabel = store.getTranslation("transferDeadline")

    // A transfer card in the pre-unknown-fixture scenario replaces the title and CTA with the
    // free-transfer texts.
    if (cardType == "UT_TRF" && cardType2 == ScenarioCodeEnum.PRE_UNKNOWN_FIXTURE.value) {
      statusMessage = store.getTranslation("freeTransDeadline")
      ctaText = store.getTranslation("makeFreeTrans")
    }

    // Substitution cards label the deadline as a substitutions deadline instead of a transfer
    // deadline.
    if (cardType == "UT_SUB") {
      deadlineLabel = store.getTranslation("subsDeadline")
    }
    val teamNeedsYou =store.getTranslation("teamNeedsYou")
    val playerStatusFilter = listOf(PlayerStatusEnum.BENCH, PlayerStatusEnum.STARTING_XI)
    val utcDeadline = gamerCard.deadLineDate.orEmpty()
    // The deadline is shifted by the config offset (0 when config is missing) and rewritten from
    // "MM/dd/yyyy HH:mm:ss" to "MM/d/yy h:mm:ss a". A null result becomes "".
    val convertedToLocalDeadline =
      convertCestToLocal(
        utcDeadline,
        store.config?.offset ?: 0,
        "MM/dd/yyyy HH:mm:ss",
        "MM/d/yy h:mm:ss a"
      ).orEmpty()
    // The formatter is given the same output pattern used just above, so the two pattern strings
    // must stay in step.
    val relativeTimeText =
      relativeTimeFormatter.formatDeadlineCardRelativeTime(
        convertedToLocalDeadline,
        "MM/d/yy h:mm:ss a"
      )

    // Keeps players whose playerstatus is non-null and whose playerStatus is neither BENCH nor
    // STARTING_XI.
    val players: List<PlayerDetail>? = gamerCard.playerDetails
      ?.filter { it.playerstatus != null }
      ?.filter { it.playerStatus !in playerStatusFilter }
    return Card.ManageTeamCard(
      title = statusMessage,
      ctaText = ctaText,
      deadlineLabel = deadlineLabel,
      deadlineDate = convertedToLocalDeadline,
      relativeTimeLabel = relativeTimeText,
      players = players,
      type = cardType,
      teamNeedsYou = teamNeedsYou,
      gameday = gamerCard.matchDay ?: 1,
      days = store.getTranslation("DAYS"),
      hours = store.getTranslation("HOURS"),
      minutes = store.getTranslation("MINUTES"),
      day = store.getTranslation("DAY"),
      hour = store.getTranslation("HOUR"),
      minute = store.getTranslation("MINUTE")
    )
  }

  /**
   * Returns null when there are no matchday points. Each matchday becomes a row labelled by the
   * key "rd" followed by its md value, and its points are converted with toInt for both text and
   * number.
   */
  private fun buildSeasonPointCard(store: Store, gamerCard: GamerCard, isTourActive: Boolean): Card.SeasonScoreCard? {
    return if (gamerCard.allMdPoinst.isNotEmpty()) {
      val header = store.getTranslation("seasonName")

      // GamerCard isTourActive 0 selects last-season totals (lsTrPoints), anything else the
      // current totals. Either value is passed through scaleTo(1), and null becomes "".
      val points = if (gamerCard.isTourActive == 0) {
        gamerCard.lsTrPoints?.let { it.scaleTo(1) }.orEmpty()
      } else {
        gamerCard.trPoints?.let { it.scaleTo(1) }.orEmpty()
      }

      val totalPointsLabel = store.getTranslation("totalpts")
      val scores: List<ScoreData> = gamerCard.allMdPoinst.map {
        ScoreData(
          it.md,
          store.getTranslation("rd%s".format(it.md)),
          toPointsWithPtsText(it.points.toInt(), store),
          it.points.toInt(),
          )
      }
      // Falls back to "View points" when the translation is missing.
      val viewPointLabel =  store.getTranslation("viewPointLabel") {
        "View points"
      }
      return Card.SeasonScoreCard(header, points, totalPointsLabel, scores, viewPointLabel, isTourActive)
    } else {
      null
    }
  }

  private fun buildSponsorBanner(sponsor: Sponsor): Card.SponsorBannerCard {
    return Card.SponsorBannerCard(sponsor = sponsor)
  }

  /**
   * Checked in order: the LIVE scenario gives the live card, and points-being-calculated gives the
   * top performer card. Otherwise a utCode matching a TeamCardEnum name (ignoring case) gives the
   * manage card, and anything else gives null. A LIVE scenario wins even when utCode matches an
   * enum.
   */
  private fun buildTeamCard(gamerCard: GamerCard, livePlayerPoints: LivePlayerPoints?, timeForCalculationMessageEnabled: Boolean, store: Store, relativeTimeFormatter: FantasyRelativeTimeFormatter): Card? {
    val utcCode = gamerCard.utCode
    return when {
      gamerCard.trCode == ScenarioCodeEnum.LIVE.value -> buildLiveTeamCard(gamerCard, livePlayerPoints, timeForCalculationMessageEnabled, store)
      gamerCard.trCode == ScenarioCodeEnum.POINTS_BEING_CALCULATED.value -> GamerCardToTopPerformerCard.build(gamerCard, livePlayerPoints, store)
      TeamCardEnum.values().find {
        it.name.lowercase(Locale.ROOT) == utcCode?.lowercase(Locale.ROOT)
      } != null -> {
        buildManageTeamCard(gamerCard, store, relativeTimeFormatter)
      }
      else -> null
    }
  }

  /**
   * Null points give "-". Otherwise the number is followed by its translated label, e.g. 1 gives
   * "1 " plus the translation of getPtsTransKey(1).
   */
  private fun toPointsWithPtsText(points: Int?, store: Store): String {
    val translationKey = if (points != null) getPtsTransKey(points) else "mPts"
    return if (points != null) {
      "%s %s".format("$points", store.getTranslation(translationKey))
    } else {
      "-"
    }
  }

  /**
   * Serializable bundle of the tournament trend, rank text and player count text carried by the
   * league card.
   */
  data class TrEot (
    val trTrend: TrendEnum?,
    val trRank: String,
    val trPlayers: String,
  ): Serializable

  /**
   * Returns the cards in the order the config lists their types for the current scenario, with the
   * sponsor banner first when sponsor is non-null. It returns an empty list when config is
   * missing, the scenario code is not mapped, and there is no sponsor.
   */
  fun toList(
    store: Store,
    gamerCard: GamerCard,
    livePlayerPoints: LivePlayerPoints?,
    sponsor: Sponsor?,
    dismissibleCardVersion: String,
    seasonStats: List<SeasonStats>,
    potmPlayerList: List<POTMPlayer>,
    isNotificationEnabled: Boolean,
    showTimeLeftForCalculation: Boolean,
    user: User?,
    relativeTimeFormatter: FantasyRelativeTimeFormatter
  ): List<Card> {
    val remoteSettings = store.config
    // Holds true only when the scenario code equals the post-tournament value. This flag is what
    // the league, matchday status and season point builders receive.
    val isTourActive = gamerCard.trCode == ScenarioCodeEnum.POST_TOURNAMENT.value
    // Null when config is missing or the scenario code has no mapping; the card list lookup below
    // then yields nothing.
    val configTrCode =  remoteSettings?.homeCards?.scenarioCode?.get(gamerCard.trCode)
    val userState = when {
      user?.isTeamExists == 1 -> EotUserState.LOGGED_IN_WITH_TEAM
      user?.isTeamExists == 0 -> EotUserState.LOGGED_IN_WO_TEAM
      else -> EotUserState.ANONYMOUS
    }

    // Names that toHomeCardTypeEnum cannot map are dropped. The list is mutable so types can be
    // removed for users without a team.
    val transCardList = remoteSettings?.homeCards?.cardList?.get(configTrCode).orEmpty().mapNotNull(String?::toHomeCardTypeEnum).toMutableList()
    // remove takes out only the first occurrence, so a type listed twice in config keeps one
    // entry.
    when(userState) {
      EotUserState.ANONYMOUS, EotUserState.LOGGED_IN_WO_TEAM -> {
        transCardList.remove(OverviewCardTypeEnum.LEAGUE)
        transCardList.remove(OverviewCardTypeEnum.SEASON_POINTS)
      }
      else -> {}
    }

    // Builders may return null, and mapNotNull drops those entries while keeping the order of the
    // rest.
    val cards = transCardList.mapNotNull { cardType ->
      when (cardType) {
        // The three app cards for matches, rules and settings are built only when isUCLHost() is
        // true.
        OverviewCardTypeEnum.UCL_APP_MATCHES -> {
          if (FantasyGamingHubConstant.isUCLHost()) Card.UCLMatchesCard(store.getTranslation("uclAppMatches")) else null
        }

        OverviewCardTypeEnum.UCL_APP_RULES -> {
          if (FantasyGamingHubConstant.isUCLHost()) Card.UCLRulesCard(store.getTranslation("uclAppRules")) else null
        }

        OverviewCardTypeEnum.UCL_APP_SETTINGS -> {
          if (FantasyGamingHubConstant.isUCLHost()) Card.UCLSettingsCard(store.getTranslation("uclAppSettings")) else null
        }

        OverviewCardTypeEnum.DISMISSIBLE -> buildDismissibleCard(store, dismissibleCardVersion)

        // The graph needs at least three matchday point entries; with fewer, no card is built.
        OverviewCardTypeEnum.AVG_MD_SCORE_GRAPH -> {
          Logger.i("All Md Points:" + gamerCard.allMdPoinst.size.toString())
          if (gamerCard.allMdPoinst.size >= 3) {
            Card.MDScoreGraph(store, toStatItems(gamerCard.allMdPoinst, store), toStatItems(gamerCard.avgMdPoints, store))
          } else null
        }

        OverviewCardTypeEnum.TEAM -> {
          buildTeamCard(gamerCard, livePlayerPoints, showTimeLeftForCalculation, store, relativeTimeFormatter)
        }

        OverviewCardTypeEnum.LEAGUE -> {
          buildLeaguesCard(gamerCard, isTourActive, store)
        }

        OverviewCardTypeEnum.MDSTATUS -> {
          buildMDStatusCard(store, gamerCard, isTourActive)
        }

        OverviewCardTypeEnum.SEASON_POINTS -> {
          buildSeasonPointCard(store, gamerCard, isTourActive)
        }

        OverviewCardTypeEnum.SEASON_STATS -> {
          // Without an order list in config, the carousel card is still built, just with no stats.
          // Each kept stat has its cardName replaced by that name's translation.
          val cardOrder = remoteSettings?.eotStatsCards
          // ordered by the config; config names missing from the response are skipped
          val sortedSeasonStats = if (cardOrder!= null) cardOrder.mapNotNull { cardName ->
                                              seasonStats.firstOrNull{ cardName == it.cardName }
                                                  }.map {  card ->
            card.copy(cardName = store.getTranslation(card.cardName ?: ""))
          } else emptyList()
          Card.StatsCarouselCard(cards = sortedSeasonStats, gamerCard.matchDay ?: 1)
        }

        // The reminder is built only when isNotificationEnabled is true.
        OverviewCardTypeEnum.NOTIFICATION_REMINDER_CARD -> if (isNotificationEnabled) {
          Card.NotificationMessageCard(store.getTranslation("never_miss_noti_desc") { "Never miss a transfer deadline" }, store.getTranslation("never_miss_noti_btn"){ "Turn on notifications" })
        } else {
          null
        }

        // A null ad unit id is passed on as an empty string.
        OverviewCardTypeEnum.SPONSOR_BANNER -> {
          Card.AdBanner(store.adUnitId.orEmpty())
        }
        // Omitted when there are no winners. The round label key uses ptGameday, defaulting to 1,
        // and the gameday id also defaults to 1.
        OverviewCardTypeEnum.PLAYER_OF_THE_MATCH -> {
          if (potmPlayerList.isEmpty()) null else Card.PlayerOfTheMatchCard(store.getTranslation("playerOfTheMatch") {  "Player of the Match" }, store.getTranslation("ls_rd${gamerCard.ptGameday ?:1}"), store.getTranslation("see_previous_winners") { "See previous winners" }, potmPlayerList, gamerCard.pointCalGamedayId ?: 1)
        }
        OverviewCardTypeEnum.TOT_PTS_AND_GLOBAL_RANK -> {
          // Example: rank 120 with previous rank 150 gives diff -30, and the card shows 30. The
          // direction comes from trTrend, defaulting to NEUTRAL.
          val diff = gamerCard.trRank - gamerCard.trPrevRank
          // Double division, so an empty average list gives 0.0 / 0, which is NaN.
          val avgMdPoints = gamerCard.avgMdPoints.sumOf { it.points.toDouble() } / gamerCard.avgMdPoints.size
          Card.TotalPointAndGlobalRankCard(
            teamName = gamerCard.teamName.orEmpty(),
            totalPoints = gamerCard.trPoints?.scaleTo() ?: "0",
            globalRank = "${gamerCard.trRank}",
            globalRankPercentile = gamerCard.trTopPer,
            pointsTrend = abs(diff),
            pointsTrendDirection = gamerCard.trTrend?.toTrendEnum() ?: TrendEnum.NEUTRAL,
            averageMdPoints = avgMdPoints
          )
        }
        OverviewCardTypeEnum.EDITORIAL -> Card.EditorialCard

        OverviewCardTypeEnum.EOTCardType -> {
          // Uses the Store's current matchday id, not the GamerCard's, and an empty code when
          // trCode is null.
          buildEotLoginCard(store, user, store.currentMatchDayId.value, gamerCard.trCode.orEmpty())
        }

        OverviewCardTypeEnum.EOT_PROMO_SLIDER -> {
          buildEotSlide(store, userState)
        }
        OverviewCardTypeEnum.EOT_DREAM_TEAM -> {
          buildEotDreamTeam(store)
        }
        // This type never produces a card.
        OverviewCardTypeEnum.PS5_BANNER -> null

      }
    }.toMutableList()

    // Inserted at index 0 after all config cards are built, so it always comes first, whatever the
    // config order.
    sponsor?.let { cards.add(0, buildSponsorBanner(it)) }
    return cards
  }
}
