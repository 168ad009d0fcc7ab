/*
 * Builds the hospitality hub and registration data from spectator content, and stores hospitality
 * user data and a welcome-screen flag in shared preferences. loadHub fetches a tagged content list
 * and sends each node through loadCardContent to a loader chosen by type. Each loader filters
 * content by the user's pass and team, then wraps the view model in a ResultWrapper. Failed
 * wrappers are dropped, and a sponsor bar may be inserted at the front. loadRegistrationData zips
 * sponsors, access codes and the static pass list. The other public methods only read or write
 * preference keys and keep no state in the object.
 */
package com.bradara.ucl.data.hospitality

import android.content.Context
import com.bradara.android.core.api.MoshiFactory
import com.bradara.android.core.api.ResultWrapper
import com.bradara.android.core.api.eidos.EidosRepository
import com.bradara.android.core.api.eidos.model.spectator.SpectatorContentData
import com.bradara.android.core.api.eidos.model.spectator.SpectatorContentListNode
import com.bradara.android.core.api.eidos.model.spectator.SpectatorEventSubType
import com.bradara.android.core.api.eidos.model.spectator.SpectatorEventType
import com.bradara.android.core.api.helpmodels.Language
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.spectator.PhoneNumberRowViewModelImpl
import com.bradara.android.core.component.spectator.SpectatorBackgroundCardViewModelImpl
import com.bradara.android.core.component.spectator.SpectatorMapsBackgroundCardViewModelImpl
import com.bradara.android.core.component.spectator.SpectatorPhoneNumbersCardViewModelImpl
import com.bradara.android.core.component.spectator.SpectatorScheduleCardEventViewModelImpl
import com.bradara.android.core.component.spectator.SpectatorScheduleCardViewModelImpl
import com.bradara.android.core.component.spectator.SpectatorSimpleCardViewModelImpl
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.ui.view.sponsor.SponsorBarViewModelImpl
import com.bradara.ucl.R
import com.bradara.ucl.data.hospitality.model.HospitalityAccessCodeDataModel
import com.bradara.ucl.data.hospitality.model.HospitalityPassDataModel
import com.bradara.ucl.data.hospitality.model.HospitalityRegistrationDataModel
import com.bradara.ucl.data.hospitality.model.HospitalitySponsorDataModel
import com.bradara.ucl.helper.idp.IdpHelper
import com.bradara.ucl.helper.idp.IdpUser
import com.bradara.ucl.ui.card.MoreOrLessModel
import com.bradara.ucl.ui.hospitality.HospitalityUserData
import com.bradara.ucl.ui.hospitality.v2.SpectatorPredictorCardViewModelImpl
import com.squareup.moshi.JsonDataException
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import java.io.IOException
import java.util.Date
import timber.log.Timber

object HospitalityService {

    /**
     * Key for the JSON form of HospitalityUserData; saveUserData writes it, getUserData reads it
     * and clearUserData removes it.
     */
    private const val PREF_HOSPITALITY_V3_USER_DATA = "PREF_HOSPITALITY_V3_USER_DATA"
    /**
     * Key for a boolean flag that reads as false until it has been saved.
     */
    private const val PREF_HOSPITALITY_V3_WELCOME_SCREEN_DISPLAYED = "PREF_HOSPITALITY_V3_WELCOME_SCREEN_DISPLAYED"

    private const val homepageTag = "HOSPITALITY.HP"
    /**
     * The hub content list is always requested in English, while the card queries use
     * LanguageHelper.currentLanguageString.
     */
    private val homepageLanguage = Language.EN.toString()

    /**
     * The same pass list serves as registration data and as the set of known ids for matching
     * content subtypes.
     */
    private fun getPassList(): List<HospitalityPassDataModel> = HospitalityPassDataModel.getPassesList()

    /**
     * Content with null or empty teamIds counts for every team; otherwise teamId must be listed.
     * Example: ["50","52"] with "52" gives true, and [] gives true.
     */
    private fun isContentTypeForTeamId(spectatorContentData: SpectatorContentData, teamId: String): Boolean {
        return spectatorContentData.teamIds?.takeIf { it.isNotEmpty() }?.contains(teamId) ?: true
    }

    /**
     * Each subtype is matched against the pass ids ignoring case, and the ids are collected as the
     * pass list spells them. If nothing matches, or subTypes is null, the content counts for every
     * pass; otherwise userPassType must equal a collected id exactly. Example: ids
     * ["GOLD","SILVER"] with subTypes ["gold","PRESS"] collect ["GOLD"], so "GOLD" gives true and
     * "SILVER" gives false.
     */
    private fun isContentTypeForUserPassType(spectatorContentData: SpectatorContentData, userPassType: String): Boolean {
        return getPassList().map { it.id }
            .let { spectatorContentData.attributes.event.subTypes?.flatMap { type -> it.filter { type.equals(it, ignoreCase = true) } } }
            ?.takeIf { it.isNotEmpty() }
            ?.contains(userPassType) ?: true
    }

    /**
     * Queries "CODE" resources with no language filter and drops entries for which create returns
     * null. An empty result is turned into an error, which fails the zip in loadRegistrationData.
     */
    private fun loadAccessCodes(context: Context, competitionId: String?): Single<List<HospitalityAccessCodeDataModel>> {

        return EidosRepository.loadSpectatorResourceByQuery(context = context,
                type = "CODE",
                sortedByDate = false,
                competitionId = competitionId)
                .map { it.mapNotNull { spectatorContentData -> HospitalityAccessCodeDataModel.create(spectatorContentData) } }
                .doOnSuccess { if (it.isEmpty()) throw NullPointerException("Codes are empty") }
    }

    /**
     * competitionId may be null when no competition is configured. SIMPLE and BACKGROUND nodes can
     * emit several wrappers, while the other types emit one. An unsupported type yields a failure
     * wrapper, which loadHub drops instead of failing the whole hub.
     */
    private fun loadCardContent(context: Context, matchId: String, teamId: String, stadiumId: String, passId: String, matchKickOffDate: Date, item: SpectatorContentListNode): Observable<ResultWrapper<Any>> {
        val competitionId = UefaCoreConfiguration.current.currentCompetition?.competitionId
        return when (item.type) {
            SpectatorEventType.SIMPLE,
            SpectatorEventType.BACKGROUND -> loadSimpleOrBackgroundCard(context, item, stadiumId, competitionId, passId, teamId)
            SpectatorEventType.SCHEDULE -> loadSchedule(context, item, stadiumId, competitionId, passId, teamId, matchKickOffDate)
            SpectatorEventType.MATCH_UNIT -> loadMatch(context, matchId)
            SpectatorEventType.GAMING -> loadGamingCard(context, item, matchId)
            SpectatorEventType.PHONE -> loadPhoneCard(context, item, passId, teamId, stadiumId)
            else -> Observable.just(ResultWrapper.failure<Any>(NullPointerException("'type' value '${item.type}' is unsupported")))
        }
    }

    /**
     * Only MATCH_PREDICTOR is handled. A failed profile refresh becomes a failure wrapper, so the
     * card is still built. A failed match load fails the zip and ends as a failure wrapper.
     */
    private fun loadGamingCard(context: Context, item: SpectatorContentListNode, matchId: String): Observable<ResultWrapper<Any>> {
        return when (item.subType) {
            SpectatorEventSubType.MATCH_PREDICTOR -> Single.zip(MatchService.loadMatch(context, matchId), IdpHelper.updateUserProfile().map { ResultWrapper.success(it) }.onErrorReturn { ResultWrapper.failure(it) }, BiFunction<MatchWrapper, ResultWrapper<IdpUser>, SpectatorPredictorCardViewModelImpl> { match: MatchWrapper, user: ResultWrapper<IdpUser> ->
                user.getOrNull().let {
                    // For a failed profile, getOrNull yields null, so uid, email and nickname are
                    // passed as null.
                    SpectatorPredictorCardViewModelImpl(match.id,
                            match.status,
                            it?.getUID(),
                            it?.userProfile?.email,
                            it?.userProfile?.nickname)
                }
            })
                    .map<ResultWrapper<Any>> { ResultWrapper.success(it) }
                    .onErrorReturn { ResultWrapper.failure(it) }
                    .toObservable()
            else -> Observable.just(ResultWrapper.failure<Any>(NullPointerException("'subType' value '${item.subType}' for 'type' = '${item.type}' is unsupported")))
        }
    }

    /**
     * The loaded match itself becomes the hub item for a MATCH_UNIT node, and load errors become a
     * failure wrapper.
     */
    private fun loadMatch(context: Context, matchId: String): Observable<ResultWrapper<Any>> {
        return MatchService.loadMatch(context, matchId)
                .map<ResultWrapper<Any>> { ResultWrapper.success(it) }
                .onErrorReturn { ResultWrapper.failure(it) }
                .toObservable()
    }

    /**
     * Wraps the synchronous list so it can join the zip in loadRegistrationData.
     */
    private fun loadPasses(): Single<List<HospitalityPassDataModel>> = Single.just(getPassList())

    /**
     * The query uses only type and stadium, with no subtype or competition. passName receives the
     * user's pass id. When create returns null, the result is a failure wrapper, not an error.
     */
    private fun loadPhoneCard(context: Context, item: SpectatorContentListNode, passName: String, teamId: String, stadiumId: String): Observable<ResultWrapper<Any>> {
        return EidosRepository.loadSpectatorResourceByQuery(context = context,
                language = LanguageHelper.currentLanguageString,
                type = item.typeAsString,
                stadiumId = stadiumId)
                .map { if (it.isNotEmpty()) it.filter { spectatorContactData -> isContentTypeForUserPassType(spectatorContactData, passName) && isContentTypeForTeamId(spectatorContactData, teamId) } else emptyList() }
                .map { if (it.isNotEmpty()) PhoneNumberRowViewModelImpl.createList(it) else emptyList() }
                .map { SpectatorPhoneNumbersCardViewModelImpl.create(context.getString(R.string.spectator_phone_numbers_card_title), it)?.let { viewType -> ResultWrapper.success<Any>(viewType) } ?: ResultWrapper.failure<Any>(NullPointerException("'phone number viewmodel' is null")) }
                .onErrorReturn { ResultWrapper.failure(it) }
                .toObservable()
    }

    /**
     * Entries come back sorted by date and are filtered by pass and team. The kickoff date and its
     * title are handed to the event builder. A null view model from create yields a failure
     * wrapper.
     */
    private fun loadSchedule(context: Context, item: SpectatorContentListNode, stadiumId: String, competitionId: String?, passId: String, teamId: String, matchKickOffDate: Date): Observable<ResultWrapper<Any>> {
        return EidosRepository.loadSpectatorResourceByQuery(context = context,
                language = LanguageHelper.currentLanguageString,
                type = item.typeAsString,
                sortedByDate = true,
                subType = item.subTypeAsString,
                competitionId = competitionId,
                stadiumId = stadiumId)
                .map { if (it.isNotEmpty()) it.filter { data -> isContentTypeForUserPassType(data, passId) && isContentTypeForTeamId(data, teamId) } else emptyList() }
                .map { if (it.isNotEmpty()) SpectatorScheduleCardEventViewModelImpl.createList(it, matchKickOffDate, context.getString(R.string.spectator_schedule_card_kickoff_title)) else emptyList() }
                .map { SpectatorScheduleCardViewModelImpl.create(context, it)?.let { viewType -> ResultWrapper.success<Any>(viewType) } ?: ResultWrapper.failure<Any>(NullPointerException("'schedule viewmodel' is null")) }
                .onErrorReturn { ResultWrapper.failure(it) }
                .toObservable()
    }

    /**
     * Emits one wrapper per matching entry, in query order. It emits nothing when filtering leaves
     * no entries, and a single failure wrapper when the query fails.
     */
    private fun loadSimpleOrBackgroundCard(context: Context, item: SpectatorContentListNode, stadiumId: String, competitionId: String?, passId: String, homeTeamId: String): Observable<ResultWrapper<Any>> {
        return EidosRepository.loadSpectatorResourceByQuery(context = context,
                language = LanguageHelper.currentLanguageString,
                type = item.typeAsString,
                sortedByDate = false,
                subType = item.subTypeAsString,
                competitionId = competitionId,
                stadiumId = stadiumId)
                .map { it.filter { data -> isContentTypeForUserPassType(data, passId) && isContentTypeForTeamId(data, homeTeamId) } }
                .toObservable()
                .map { cards ->
                    cards.map {
                        // Branches on each entry's own type, not on the node's type.
                        when (it.type) {
                            SpectatorEventType.SIMPLE -> ResultWrapper.success<Any>(SpectatorSimpleCardViewModelImpl.create(it))
                            SpectatorEventType.BACKGROUND -> {
                                // with a location, build a spectator maps background card
                                val backgroundViewModel = if (it.attributes.location != null) {
                                    SpectatorMapsBackgroundCardViewModelImpl.create(it)
                                } else {
                                    SpectatorBackgroundCardViewModelImpl.create(it)
                                }
                                backgroundViewModel?.let { viewModel -> ResultWrapper.success<Any>(viewModel) } ?: ResultWrapper.failure<Any>(NullPointerException("'background viewmodel' is null"))
                            }
                            else -> ResultWrapper.failure<Any>(NullPointerException("'type' is null"))
                        }
                    }
                }
                .onErrorReturn { listOf(ResultWrapper.failure<Any>(it)) }
                .flatMap { Observable.fromIterable(it) }
    }

    /**
     * Keeps only English sponsor entries, whatever the app language. Each entry is combined with
     * the sponsor config for its competition and sponsor attribute. Entries for which create
     * returns null are dropped, and an empty result is raised as an error.
     */
    private fun loadSponsors(context: Context, competitionId: String?): Single<List<HospitalitySponsorDataModel>> {
        return EidosRepository.loadSpectatorResourceByQuery(context = context,
                type = "SPONSOR",
                sortedByDate = false,
                competitionId = competitionId)
                .map { it.filter { sd -> Language.EN.name.equals(sd.attributes.language, true) }.mapNotNull { spectatorContentData -> HospitalitySponsorDataModel.create(spectatorContentData, SettingsHelper.getArticleSponsorConfig(context, competitionId, spectatorContentData.attributes.sponsor)) } }
                .doOnSuccess { if (it.isEmpty()) throw NullPointerException("Sponsors are empty") }
    }

    /**
     * Removes only the user data; the welcome-screen flag stays.
     */
    fun clearUserData() {
        Preferences.getInstance().getSharedPrefs().edit().remove(PREF_HOSPITALITY_V3_USER_DATA).apply()
    }

    /**
     * Returns null when nothing is stored or the stored JSON cannot be parsed. Parse errors are
     * logged and not rethrown.
     */
    fun getUserData(): HospitalityUserData? {
        return Preferences.getInstance().getSharedPrefs().getString(PREF_HOSPITALITY_V3_USER_DATA, null)?.let { userDataAsJson ->
            MoshiFactory.moshi.adapter(HospitalityUserData::class.java).let { userDataAdapter ->
                try {
                    userDataAdapter.fromJson(userDataAsJson)
                } catch (e: IOException) {
                    Timber.e(e, "Reading hospitality user data failed")
                    null
                } catch (e: JsonDataException) {
                    Timber.e(e, "Reading hospitality user data failed")
                    null
                }
            }
        }
    }

    /**
     * False until saveHospitalityWelcomeScreenDisplayed(true) has been called.
     */
    fun isHospitalityWelcomeScreenDisplayed() = Preferences.getInstance().getSharedPrefs().getBoolean(PREF_HOSPITALITY_V3_WELCOME_SCREEN_DISPLAYED, false)

    fun loadHub(
        context: Context,
        matchId: String,
        homeTeamId: String,
        stadiumId: String,
        sponsor: HospitalitySponsorDataModel?,
        passId: String,
        matchKickOffDate: Date
    ): Single<List<Any>> {
        // concatMapEager subscribes to every card loader at once but emits results in content-list
        // order, so the hub keeps the order of its nodes.
        return EidosRepository.loadSpectatorContentListByTag(context, homepageTag, homepageLanguage)
            .flattenAsObservable { list -> list }
            .concatMapEager { loadCardContent(context, matchId, homeTeamId, stadiumId, passId, matchKickOffDate, it) }
            .toList()
            .map { list ->
                // remove ResultWrapper.failure'
                list.mapNotNull { wrapper -> wrapper.getOrNull() }
            }
            .map<List<Any>> { baseList ->
                baseList.toMutableList().apply {
                    // add sponsor if available
                    sponsor?.let { sponsor ->
                        add(
                            0,
                            SponsorBarViewModelImpl(
                                    context.getString(R.string.hospitality_hub_invited_by),
                                    sponsor.logoUrl,
                                    sponsor.trackingName,
                                    sponsor.titleColor,
                                    sponsor.backgroundColor
                                )
                            )
                        // Added only with a sponsor, after the sponsor bar and the first card. If
                        // no card survived filtering, the list holds one item, so add(2) throws
                        // IndexOutOfBoundsException and the Single fails. Example: sponsor plus
                        // two cards gives [bar, card1, more, card2].
                        add(2, MoreOrLessModel(matchId = matchId))
                    }
                }
            }
            .doOnSuccess { if (it.isEmpty()) throw NullPointerException("Missing data") }
    }

    /**
     * Any failing source fails the whole Single, for example empty sponsors or empty access codes.
     * The pass source cannot fail.
     */
    fun loadRegistrationData(context: Context): Single<HospitalityRegistrationDataModel> {
        val competitionId = UefaCoreConfiguration.current.currentCompetition?.competitionId
        return Single.zip(loadSponsors(context, competitionId),
                loadAccessCodes(context, competitionId),
                loadPasses(),
                Function3 { sponsors: List<HospitalitySponsorDataModel>, accessCodes: List<HospitalityAccessCodeDataModel>, passes: List<HospitalityPassDataModel> ->
                    HospitalityRegistrationDataModel(
                            sponsors,
                            accessCodes,
                            passes
                    )
                })
    }

    /**
     * apply() stores the value asynchronously, but later reads in the same process already see it.
     */
    fun saveHospitalityWelcomeScreenDisplayed(isDisplayed: Boolean) {
        Preferences.getInstance().getSharedPrefs().edit().putBoolean(PREF_HOSPITALITY_V3_WELCOME_SCREEN_DISPLAYED, isDisplayed).apply()
    }

    /**
     * A null userData writes nothing and leaves stored data in place; clearUserData removes it.
     */
    fun saveUserData(userData: HospitalityUserData?) {
        userData?.let {
            MoshiFactory.moshi.adapter(HospitalityUserData::class.java).let { userDataAdapter ->
                Preferences.getInstance().getSharedPrefs().edit().putString(PREF_HOSPITALITY_V3_USER_DATA, userDataAdapter.toJson(it)).apply()
            }
        }
    }
}
