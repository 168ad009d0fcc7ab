package com.bradara.android.core.rest.liveblog.model.liveblog

import com.bradara.android.core.rest.liveblog.model.posts.AmbassadorInfo
import java.io.Serializable
import java.util.Date

/**
 * What a live blog is about and who writes it: its match and competition, its reporters and
 * ambassadors, its status, its summary text and when readers may react to posts.
 */
class LiveBlogInfo(
    id: String? = null,
    val homeReporters: List<LiveBlogReporter> = emptyList(),
    val awayReporters: List<LiveBlogReporter> = emptyList(),
    val neutralReporters: List<LiveBlogReporter> = emptyList(),
    val matchId: String? = null,
    val hasMatchReporter: Boolean = false,
    val competitionId: String? = null,
    val userTimezoneId: String? = null,
    val hasSquads: Boolean = false,
    val liveBlogStatus: String? = null,
    val ambassadorsInfo: List<AmbassadorInfo?>? = null,
    val timezoneRest: String? = null,
    val reactionsStartDate: Date? = null,
    val reactionsEndDate: Date? = null,
    val text: String? = null,
) : Serializable {

    /** The blog's id; a blog of a match that names no id of its own goes by the match id. */
    val id: String = id ?: matchId.orEmpty()

    val isLive: Boolean
        get() = liveBlogStatus.equals(STATUS_LIVE, ignoreCase = true)

    /** Readers may like posts while the reactions window is open. */
    val likesEnabled: Boolean
        get() = isInReactionsWindow(Date())

    /** Readers may dislike posts while the reactions window is open. */
    val dislikesEnabled: Boolean
        get() = isInReactionsWindow(Date())

    private fun isInReactionsWindow(now: Date): Boolean {
        val start = reactionsStartDate ?: return false
        return !now.before(start) && (reactionsEndDate == null || !now.after(reactionsEndDate))
    }

    private companion object {
        const val STATUS_LIVE = "LIVE"
    }
}
