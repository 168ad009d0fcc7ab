/*
 * Declares the module-wide shared state: the signed-in users, downloaded config, sponsor,
 * composition, constraints and translations. It also exposes flows for network status, live play,
 * notification-card visibility and the current match day. init and clear mark the start and end of
 * its lifetime.
 */
package com.bradara.gaminghub.uclfantasy.business

import com.bradara.gaminghub.core.library.model.User
import com.bradara.gaminghub.uclfantasy.business.domain.composition.Composition
import com.bradara.gaminghub.uclfantasy.business.domain.config.Config
import com.bradara.gaminghub.uclfantasy.business.domain.constraint.Constraints
import com.bradara.gaminghub.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.gaminghub.uclfantasy.framework.view.team.PlayerViewTranslations
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

@Suppress("PropertyName")
interface Store {

    val user: com.bradara.gaminghub.uclfantasy.business.domain.User?
    val coreUser: User?
    val config: Config?
    val sponsor: Sponsor?
    val composition: List<Composition>?
    val translation: Map<String, String>
    val playerTranslations : PlayerViewTranslations
    val constraints: Constraints?

     var tourFtMdId: Int

    /**
     * Exposed as MutableStateFlow, so any holder of the Store can write the value, not only read
     * it.
     */
    val isNetworkConnected: MutableStateFlow<Boolean>

    val isGameLive: Flow<Boolean>

    val isNotificationCardVisible: Flow<Boolean>

    val currentMatchDayId: MutableStateFlow<Int>

    @Suppress("SpellCheckingInspection")
    val defaultTranslations: MutableMap<String, String>

    val adUnitId: String?

    fun init()

    fun clear()

    /**
     * The default is a lambda, so it runs only when the implementation calls it. It looks the key
     * up in defaultTranslations, falls back to "-", and turns each literal backslash-n pair into a
     * real newline, so stored `Line\nTwo` comes out on two lines.
     */
    fun getTranslation(key: String, default: () -> String = { (defaultTranslations[key] ?: "-").replace("\\n", "\n") }): String

    fun setNotificationCard(visible: Boolean)

    val isEot: Boolean

    /** Whether a match of the current match day is being played now (the last value of [isGameLive]). */
    fun isGameLive(): Boolean

    /** Whether the game's language is written right to left. */
    val isRTL: Boolean
}
