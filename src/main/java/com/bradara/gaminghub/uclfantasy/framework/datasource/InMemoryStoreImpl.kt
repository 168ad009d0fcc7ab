/*
 * Keeps in-memory copies of the game data that screens read synchronously. init launches one
 * collector per cached or stored source on a main-thread scope, and each emission overwrites a
 * @Volatile field that a read-only property exposes. Until the first emissions arrive, the fields
 * hold their defaults (null, an empty map, default player labels, false, 0). clear cancels the
 * collectors and drops only the user, so the other values stay readable until the next init
 * replaces the collectors. Translations also derive the player labels, constraints move
 * currentMatchDayId, and the game days decide isEot.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource

import android.text.TextUtils
import android.view.View
import com.bradara.gaminghub.core.library.GamingHubAuthManager
import com.bradara.gaminghub.core.library.model.User
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHubConstant
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.data.cache.CompositionCacheDataSource
import com.bradara.gaminghub.uclfantasy.business.data.cache.ConfigCacheDataSource
import com.bradara.gaminghub.uclfantasy.business.data.cache.ConstraintsCacheDataSource
import com.bradara.gaminghub.uclfantasy.business.data.cache.TranslationsCacheDataSource
import com.bradara.gaminghub.uclfantasy.business.domain.composition.Composition
import com.bradara.gaminghub.uclfantasy.business.domain.config.Config
import com.bradara.gaminghub.uclfantasy.business.domain.constraint.Constraints
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.isTournamentOver
import com.bradara.gaminghub.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.gaminghub.uclfantasy.framework.utilities.NetworkStatusTracker
import com.bradara.gaminghub.uclfantasy.framework.view.team.PlayerViewTranslations
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The game's data held in memory for quick reads: init starts copying the cached config,
 * constraints, translations and compositions and the stored user, sponsor and game days into
 * these fields, and keeps them current until clear.
 */
class InMemoryStoreImpl @Inject constructor(
    private val preferenceManager: PreferenceManager,
    private val configCacheDataSource: ConfigCacheDataSource,
    private val translationsCacheDataSource: TranslationsCacheDataSource,
    private val constraintsCacheDataSource: ConstraintsCacheDataSource,
    private val compositionCacheDataSource: CompositionCacheDataSource,
    private val networkStatusTracker: NetworkStatusTracker
) : Store {

    /** Children are cancelled by clear, the scope itself stays usable for the next init. */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @Volatile
    private var _user: com.bradara.gaminghub.uclfantasy.business.domain.User? = null
    override val user: com.bradara.gaminghub.uclfantasy.business.domain.User? get() = _user

    /**
     * Not cached here: each access asks GamingHubAuthManager again, with requestAnonymous set to
     * false.
     */
    override val coreUser: User?
        get() = GamingHubAuthManager.getUser(requestAnonymous = false).value

    @Volatile
    private var _config: Config? = null
    override val config: Config? get() = _config

    @Volatile
    private var _sponsor: Sponsor? = null
    override val sponsor: Sponsor? get() = _sponsor

    @Volatile
    private var _composition: List<Composition>? = null
    override val composition: List<Composition>? get() = _composition

    @Volatile
    private var _translation: Map<String, String> = emptyMap()
    override val translation: Map<String, String> get() = _translation

    @Volatile
    private var _playerTranslations = PlayerViewTranslations()
    override val playerTranslations: PlayerViewTranslations get() = _playerTranslations

    @Volatile
    private var _constraints: Constraints? = null
    override val constraints: Constraints? get() = _constraints

    /**
     * No collector here assigns it; it holds what callers set, and 0 until then.
     */
    @Volatile
    override var tourFtMdId: Int = 0

    /**
     * Starts as true, so reads made before the tracker's first emission report a connection.
     */
    override val isNetworkConnected = MutableStateFlow(true)

    /**
     * Reads the preference flow directly, while the isGameLive() function answers from the
     * _isGameLive copy kept by init; the two agree only once that collector has run.
     */
    override val isGameLive: Flow<Boolean> get() = preferenceManager.isLive()

    @Volatile
    private var _isGameLive: Boolean = false

    /**
     * Only setNotificationCard writes it; observers see it through the read-only
     * isNotificationCardVisible.
     */
    private val notificationCardVisible = MutableStateFlow(false)
    override val isNotificationCardVisible: Flow<Boolean> get() = notificationCardVisible

    /**
     * Stays 0 until constraints with a matchdayId arrive; constraints without one keep the last
     * id.
     */
    override val currentMatchDayId = MutableStateFlow(0)

    override val defaultTranslations: MutableMap<String, String> = mutableMapOf()

    /** The banner ad unit of the android app, from the config's ad banner map. */
    override val adUnitId: String? get() = _config?.adBanner?.get(AD_BANNER_PLATFORM)

    @Volatile
    private var _isEot: Boolean = false
    override val isEot: Boolean get() = _isEot

    /**
     * Computed on each read from the global language code, so a right-to-left language such as
     * "ar" gives true.
     */
    override val isRTL: Boolean
        get() = TextUtils.getLayoutDirectionFromLocale(Locale(FantasyGamingHubConstant.languageCode)) ==
            View.LAYOUT_DIRECTION_RTL

    override fun init() {
        // A second init (the splash runs again) replaces the running collections.
        coroutineScope.coroutineContext.cancelChildren()
        configCacheDataSource.getConfig()
            .onEach { _config = it }
            .launchIn(coroutineScope)
        // A null translation map is treated as empty, so every label falls back. For example, with
        // only "pts" present, pts comes from the server, while currency, million and out keep the
        // PlayerViewTranslations defaults.
        translationsCacheDataSource.getTranslations()
            .onEach { translations ->
                val values = translations.orEmpty()
                _translation = values
                val defaults = PlayerViewTranslations()
                _playerTranslations = PlayerViewTranslations(
                    pts = values[KEY_PTS] ?: defaults.pts,
                    currency = values[KEY_CURRENCY] ?: defaults.currency,
                    million = values[KEY_MILLION] ?: defaults.million,
                    out = values[KEY_OUT] ?: defaults.out
                )
            }
            .launchIn(coroutineScope)
        constraintsCacheDataSource.getConstraints()
            .onEach { constraints ->
                _constraints = constraints
                constraints?.matchdayId?.let { currentMatchDayId.value = it }
            }
            .launchIn(coroutineScope)
        compositionCacheDataSource.getCompositions()
            .onEach { _composition = it }
            .launchIn(coroutineScope)
        preferenceManager.getUser()
            .onEach { _user = it }
            .launchIn(coroutineScope)
        preferenceManager.getSponsor()
            .onEach { _sponsor = it }
            .launchIn(coroutineScope)
        preferenceManager.isLive()
            .onEach { _isGameLive = it }
            .launchIn(coroutineScope)
        // isEot follows the stored game days whether or not the network is up.
        preferenceManager.getGameDaysData()
            .onEach { gameDay -> _isEot = gameDay.isTournamentOver() }
            .launchIn(coroutineScope)
        networkStatusTracker.networkStatus
            .onEach { isNetworkConnected.value = it }
            .launchIn(coroutineScope)
    }

    /**
     * Only the user is reset; config, translations, constraints and the rest keep their last
     * values until init collects again.
     */
    override fun clear() {
        coroutineScope.coroutineContext.cancelChildren()
        _user = null
    }

    /**
     * The default lambda runs only when the key is absent; a key mapped to an empty string returns
     * that empty string.
     */
    override fun getTranslation(key: String, default: () -> String): String =
        _translation[key] ?: default()

    override fun setNotificationCard(visible: Boolean) {
        notificationCardVisible.value = visible
    }

    /**
     * Answers from the copy made by init; it is false before that collector's first value.
     */
    override fun isGameLive(): Boolean = _isGameLive

    companion object {
        private const val AD_BANNER_PLATFORM = "android"
        private const val KEY_PTS = "pts"
        private const val KEY_CURRENCY = "currency"
        private const val KEY_MILLION = "million"
        private const val KEY_OUT = "out"
    }
}
