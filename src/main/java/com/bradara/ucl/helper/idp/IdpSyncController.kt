/*
 * Keeps a signed-in user's favourite and followed teams in step between local Preferences and the
 * Idp user profile. One controller is shared through the companion, which also holds the coroutine
 * scope the sync paths launch on, so getInstance must have been called before any sync that
 * launches. After a login, sync refreshes the profile and then either pushes local teams to the
 * Idp, when any exist, or pulls the Idp teams into preferences; at app start only the pull runs.
 * The pull reads Idp ids or country codes, loads the matching teams from TeamService and writes
 * them to preferences with the change listener detached, then signals on favouriteChannel and
 * favouriteUpdates. Pending Rx work is kept in one CompositeDisposable, which afterLogout clears.
 */
package com.bradara.ucl.helper.idp

import android.content.Context
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.rest.service.TeamService
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.feature.common.datamodels.competition.CompetitionType
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.idp.Idp
import com.bradara.ucl.helper.CompetitionHelper
import com.bradara.ucl.helper.UclPreferences
import com.bradara.ucl.helper.idp.teamsUpdater.IdpUpdater
import com.bradara.ucl.helper.idp.teamsUpdater.InternalSyncCallback
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class IdpSyncController(context: Context) {

    /**
     * The application context is kept so the long-lived singleton does not hold on to whatever
     * context was passed in; it is used only to reach the default UclPreferences for the change
     * listener.
     */
    private val appContext = context.applicationContext
    internal val preferences = Preferences.getInstance()
    private val disposables = CompositeDisposable()
    /**
     * Read once at construction, so the singleton keeps this competition's type and id for all
     * later syncs even if the configuration switches.
     */
    internal val competition = UefaCoreConfiguration.current.switcherCompetition
    /**
     * A rendezvous channel with no buffer: each send suspends until a receiver takes the value,
     * which is why sends are made from launched coroutines. True means local teams were pushed or
     * a favourite changed; false is sent only after a login pull that changed nothing.
     */
    internal val favouriteChannel = Channel<Boolean>()
    /**
     * Emits true after each pull has written Idp teams into preferences; as a PublishSubject it
     * gives subscribers only the emissions made after they subscribe.
     */
    val favouriteUpdates = PublishSubject.create<Boolean>()
    /**
     * Registered on the default UclPreferences after each sync, detached while a pull writes
     * preferences, and removed by afterLogout.
     */
    private val preferenceListener = FavouriteTeamsPrefListener(this)

    /**
     * Holds the two favourites and the followed list in one shape; T is a String id or country
     * code when read from the Idp, a loaded team while matching, and a PreferencesTeam before
     * writing.
     */
    data class FavFolTeams<T>(
        val favouriteMenTeam: T,
        val favouriteWomenTeam: T,
        val followingTeams: List<T>
    )

    /**
     * Handles the refreshed profile after a login and picks the direction of the sync from local
     * data alone.
     */
    class SyncFromLoginListener(
        private val controller: IdpSyncController
    ) : IdpHelper.OnUserLoadedListener {

        override fun onLoadFinish(status: IdpHelper.OnUserLoadedListener.Status) {
            val hasLocalFollowedTeams = controller.preferences.followedTeamIds.isNotEmpty()
            val hasLocalFavouriteTeams = controller.preferences.favouriteTeamIds.isNotEmpty()
            // Any local favourite or followed team gives the app priority: local teams are pushed
            // and the Idp values are not read into preferences. With none, the Idp teams are
            // pulled, and because idpHasPriority is false, an unchanged result still sends false.
            if (hasLocalFavouriteTeams || hasLocalFollowedTeams) {
                logSync("There are local teams")
                val idpUpdater = IdpUpdater(Idp.getInstance().user)
                logSync("syncAppPriority flow started... APP has priority")
                // Needs IdpSyncController.coroutineScope, which getInstance sets. The two async
                // blocks are children of this launch and run on IO; awaitAll waits for both before
                // true is sent on the main dispatcher.
                coroutineScope.launch(Dispatchers.IO) {
                    awaitAll(
                        async {
                            for (gender in Gender.values()) {
                                controller.syncTeamForGender(idpUpdater, gender)
                            }
                        },
                        async {
                            // Only men's followed teams are pushed, matching the pull side, which
                            // stores followed teams under Gender.MALE alone.
                            val teams = controller.preferences.followedTeams.filterTo(ArrayList()) {
                                it.gender == Gender.MALE
                            }
                            controller.overrideIdpWithLocalFollowedClubs(
                                idpUpdater,
                                teams
                            )
                        }
                    )
                    withContext(Dispatchers.Main) {
                        controller.favouriteChannel.send(true)
                    }
                }
            } else {
                logSync("No local teams")
                controller.syncIdpPriority(false)
            }
            // The listener is registered in both branches right after the work is started, without
            // waiting for the launched push to finish.
            controller.appContext?.let { context ->
                controller.preferenceListener?.let {
                    UclPreferences.getDefaultPreferences(context)
                        .registerOnSharedPreferenceChangeListener(it)
                }
            }
        }
    }

    /**
     * Pushes the local favourite of one gender to the updater, in the form the competition type
     * needs.
     */
    internal fun syncTeamForGender(
        idpUpdater: InternalSyncCallback,
        gender: Gender
    ) {
        val idpCompetitionId = CompetitionHelper.toIdpCompetition(competition.competitionId)

        val favouriteTeam = preferences.favouriteTeams[gender]
        // With no favourite for this gender, an empty value is still passed to the updater rather
        // than skipping the call. For clubs only the men's favourite is sent.
        val favouriteClubTeamId = favouriteTeam?.id.orEmpty()
        val favouriteNationalCountryCode = favouriteTeam?.genericTeamCountryCode.orEmpty()

        when (competition.type) {
            // A club favourite is sent only for MALE and only when the competition maps to an Idp
            // competition id. Example: gender FEMALE, or a null idpCompetitionId, skips the call.
            CompetitionType.CLUB -> idpCompetitionId?.takeIf { gender == Gender.MALE }?.let {
                idpUpdater.updateFavouriteClubTeam(it, favouriteClubTeamId)
            }
            // National favourites are sent by country code for either gender; any other
            // competition type sends nothing.
            CompetitionType.NATIONAL -> idpUpdater.updateFavouriteNationalTeam(
                gender,
                favouriteNationalCountryCode
            )
            else -> {
            }
        }
    }

    /**
     * Reads the Idp's current following list and hands it, with the local list, to the updater's
     * sync method for the competition type.
     */
    internal fun overrideIdpWithLocalFollowedClubs(
        idpUpdater: InternalSyncCallback, localFollowedTeams: ArrayList<PreferencesTeam>
    ) {
        disposables.add(
            Single.create(IdpTeamsSingle(this, 1)).map { it as FavFolTeams<String> }
                .subscribe({ result ->
                    val followedTeamsId = ArrayList<String>()
                    // Local teams are keyed the way the Idp stores them: by country code for
                    // national and by id for club; teams lacking that key are dropped by
                    // mapNotNullTo.
                    localFollowedTeams.map {
                        when (competition.type) {
                            CompetitionType.NATIONAL -> it.genericTeamCountryCode
                            CompetitionType.CLUB -> it.id
                        }
                    }.mapNotNullTo(followedTeamsId) { it }

                    when (competition.type) {
                        CompetitionType.NATIONAL -> idpUpdater.syncNationalTeams(
                            followedTeamsId,
                            result.followingTeams
                        )
                        CompetitionType.CLUB -> idpUpdater.syncClubTeams(
                            followedTeamsId,
                            result.followingTeams
                        )
                    }
                }, {
                    // If the read of Idp teams fails, the push is skipped; nothing is retried
                    // here.
                    logSyncError("Sync failed")
                })
        )
    }

    /**
     * Pull-only sync for app start. When no user is logged in, nothing runs and onComplete is
     * never called.
     */
    fun syncFromAppStart(onComplete: (() -> Unit)? = null) {
        if (IdpHelper.isUserLoggedIn()) {
            logSync("Sync from app start started")
            IdpHelper.updateUserProfile(object : IdpHelper.OnUserLoadedListener {
                override fun onLoadFinish(status: IdpHelper.OnUserLoadedListener.Status) {
                    appContext?.let { context ->
                        preferenceListener?.let {
                            UclPreferences.getDefaultPreferences(context)
                                .registerOnSharedPreferenceChangeListener(it)
                        }
                    }
                    // With idpHasPriority true, an unchanged pull sends nothing on
                    // favouriteChannel.
                    syncIdpPriority(true, onComplete)
                }
            })
        }
    }

    /**
     * After a login: the teams of whichever side has some are written to the other.
     */
    fun sync() {
        logSync("Sync after login started")
        IdpHelper.updateUserProfile(SyncFromLoginListener(this))
    }

    /**
     * After a logout local team changes are no longer pushed, and pending sync work is dropped.
     */
    fun afterLogout() {
        appContext?.let { context ->
            UclPreferences.getDefaultPreferences(context)
                .unregisterOnSharedPreferenceChangeListener(preferenceListener)
        }
        // clear disposes the pending subscriptions but, unlike dispose, leaves the composite
        // usable for later syncs.
        disposables.clear()
    }

    /**
     * Replaces the local favourites and men's followed teams with what the Idp holds; used on both
     * the login and the app-start paths.
     */
    private fun syncIdpPriority(
        idpHasPriority: Boolean,
        onComplete: (() -> Unit)? = null
    ) {
        logSync("syncIdpPriority flow started... IDP has priority")
        disposables.add(
            Single.create(IdpTeamsSingle(this, 1)).map { it as FavFolTeams<String> }
                .flatMap {
                    // This list works as a keep filter: it gathers every Idp following value plus
                    // the non-empty favourites, and only loaded teams whose key is in it survive.
                    val excludeIds = mutableListOf<String>().apply {
                        addAll(it.followingTeams)
                        it.favouriteMenTeam.takeIf { team -> team.isNotEmpty() }?.let { team ->
                            add(
                                team
                            )
                        }
                        it.favouriteWomenTeam.takeIf { team -> team.isNotEmpty() }
                            ?.let { team -> add(team) }
                    }
                    // Teams are loaded for every competition configured for favourites and
                    // following, not just the current one, and are then matched by key.
                    val competitionIds = SettingsHelper.getContentsOfType(
                        CoreContent.Type.FAVOURITE_FOLLOWED,
                        null
                    ).map { competition -> competition.competitionId }

                    TeamService.loadTeamsForCompetitions(competitionIds)
                        .map { teams ->
                            when (competition.type) {
                                // Example: Idp favourites are men 'ESP' and women '', and
                                // following is ['ITA']. The filter keeps loaded teams of any
                                // gender with code ESP or ITA. The men's favourite is the MALE ESP
                                // team, the women's is null because the empty code was never
                                // added, and following keeps only the MALE ITA team.
                                CompetitionType.NATIONAL -> {
                                    val uniqueFavouriteFollowedTeams = teams.filter { team ->
                                        excludeIds.contains(team.countryCode)
                                    }.distinctBy { it.id }
                                    val favouriteMenPreferencesTeam =
                                        uniqueFavouriteFollowedTeams.firstOrNull { team ->
                                            it.favouriteMenTeam == team.countryCode && team.gender == Gender.MALE
                                        }
                                    val favouriteWomenPreferencesTeam =
                                        uniqueFavouriteFollowedTeams.firstOrNull { team ->
                                            it.favouriteWomenTeam == team.countryCode && team.gender == Gender.FEMALE
                                        }
                                    val followingTeamPreferenceTeams =
                                        uniqueFavouriteFollowedTeams
                                            .filter { team ->
                                                it.followingTeams.contains(
                                                    team.countryCode
                                                    ) && team.gender == Gender.MALE
                                            }
                                    FavFolTeams(
                                        favouriteMenTeam = favouriteMenPreferencesTeam,
                                        favouriteWomenTeam = favouriteWomenPreferencesTeam,
                                        followingTeams = followingTeamPreferenceTeams
                                    )
                                }
                                // Clubs match on team id and have no women's favourite, so the
                                // write below clears the local women's favourite.
                                CompetitionType.CLUB -> {
                                    val uniqueFavouriteFollowedTeams = teams.filter { team ->
                                        excludeIds.contains(team.id)
                                    }.distinctBy { it.id }
                                    val favouritePreferencesTeams =
                                        uniqueFavouriteFollowedTeams.firstOrNull { team ->
                                            it.favouriteMenTeam == team.id
                                        }
                                    val followingPreferencesTeam =
                                        uniqueFavouriteFollowedTeams.filter { team ->
                                            it.followingTeams.contains(team.id)
                                        }
                                    FavFolTeams(
                                        favouriteMenTeam = favouritePreferencesTeams,
                                        favouriteWomenTeam = null,
                                        followingTeams = followingPreferencesTeam
                                    )
                                }
                            }
                        }
                }
                .map {
                    // Following entries that convert to null are dropped; a favourite that
                    // converts to null counts as absent and clears the local one.
                    FavFolTeams(
                        it.favouriteMenTeam?.let { team -> PreferencesTeam.fromTeam(team) },
                        it.favouriteWomenTeam?.let { team -> PreferencesTeam.fromTeam(team) },
                        it.followingTeams.mapNotNull { team -> PreferencesTeam.fromTeam(team) }
                    )
                }
                .subscribe({
                    val favouriteMenPreferenceTeam = it.favouriteMenTeam
                    val favouriteWomenPreferenceTeam = it.favouriteWomenTeam

                    val localFavouriteTeams = preferences.favouriteTeams
                    val localFavouriteMenTeam = localFavouriteTeams[Gender.MALE]
                    val localFavouriteWomenTeam = localFavouriteTeams[Gender.FEMALE]
                    // A favourite counts as changed when exactly one side is null, or when both
                    // exist with different ids. Example: local men id 'A' and Idp null gives true;
                    // both null gives false; 'A' and 'A' gives false.
                    val hasFavouriteMenTeamChanged =
                        (localFavouriteMenTeam == null && favouriteMenPreferenceTeam != null)
                            ||
                            (localFavouriteMenTeam != null && favouriteMenPreferenceTeam == null)
                            ||
                            (localFavouriteMenTeam != null && localFavouriteMenTeam.id != favouriteMenPreferenceTeam?.id)

                    val hasFavouriteWomenTeamChanged =
                        (localFavouriteWomenTeam == null && favouriteWomenPreferenceTeam != null)
                            ||
                            (localFavouriteWomenTeam != null && favouriteWomenPreferenceTeam == null)
                            ||
                            (localFavouriteWomenTeam != null && localFavouriteWomenTeam.id != favouriteWomenPreferenceTeam?.id)

                    // Sent from a coroutine because the rendezvous send suspends until received;
                    // the preferences below are written without waiting for it.
                    coroutineScope.launch {
                        if (hasFavouriteMenTeamChanged || hasFavouriteWomenTeamChanged) {
                            favouriteChannel.send(true)
                        } else if (!idpHasPriority) {
                            favouriteChannel.send(false)
                        }
                    }

                    // Detaching the listener first keeps these writes from reaching it; it is
                    // attached again once all writes are done.
                    appContext?.let { context ->
                        preferenceListener?.let {
                            UclPreferences.getDefaultPreferences(context)
                                .unregisterOnSharedPreferenceChangeListener(it)
                        }
                    }
                    if (favouriteMenPreferenceTeam != null) {
                        preferences.addFavouriteTeam(favouriteMenPreferenceTeam)
                    } else {
                        preferences.clearFavouriteTeam(Gender.MALE)
                    }
                    if (favouriteWomenPreferenceTeam != null) {
                        preferences.addFavouriteTeam(favouriteWomenPreferenceTeam)
                    } else {
                        preferences.clearFavouriteTeam(Gender.FEMALE)
                    }
                    // Followed teams are replaced only for MALE, with the Idp list.
                    preferences.followTeamsForGender(
                        gender = Gender.MALE,
                        followedTeams = ArrayList(it.followingTeams.filterNotNull()),
                        team = null
                    )

                    appContext?.let { context ->
                        preferenceListener?.let {
                            UclPreferences.getDefaultPreferences(context)
                                .registerOnSharedPreferenceChangeListener(it)
                        }
                    }

                    favouriteUpdates.onNext(true)

                    // onComplete runs on both success and error, so a caller waiting on it is
                    // released either way.
                    onComplete?.invoke()
                }, {
                    logSyncError("Sync failed with errorMessage: ${it?.message}")
                    onComplete?.invoke()
                })
        )
    }

    private fun logSyncError(message: String) {
        Timber.e("IDP Sync error - $message")
    }

    companion object {
        lateinit var coroutineScope: CoroutineScope
        private var instance: IdpSyncController? = null

        /**
         * Creates the controller only on the first call, but replaces the shared coroutine scope
         * on every call, so later launches use the scope from the latest caller.
         */
        fun getInstance(
            context: Context,
            coroutineScope: CoroutineScope
        ): IdpSyncController {
            if (instance == null) {
                instance = IdpSyncController(context)
            }
            IdpSyncController.coroutineScope = coroutineScope
            return instance!!
        }

        /**
         * The controller, made on first use; the coroutine scope is the one getInstance was last
         * given.
         */
        fun with(context: Context): IdpSyncController =
            instance ?: IdpSyncController(context).also { instance = it }

        /**
         * Kept in the companion so the nested SyncFromLoginListener can log without a controller
         * reference.
         */
        fun logSync(message: String) {
            Timber.d("IDP Sync - $message")
        }
    }
}
