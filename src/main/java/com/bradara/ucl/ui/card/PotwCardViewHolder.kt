/*
 * Same card pattern as the Gotw holder, but its autoplay events are named "potw". create inflates
 * the shared "otw" layout, and init sets the event names on the bound autoplayable view. onBind
 * stores the competition id on that view, runs the base binding and then applies themed spacing
 * and corners. getModuleName maps the competition id to a potw bundle module.
 */
package com.bradara.ucl.ui.card

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import com.bradara.android.core.helper.UiHelper
import com.bradara.android.core.helper.tracking.ScreenTracking
import com.bradara.android.core.theme.compose.Theme
import com.bradara.gaminghubrncorelibrary.util.GamingHubUtil
import com.bradara.ucl.R
import com.bradara.ucl.helper.gaminghub.GamingHubHelper

class PotwCardViewHolder private constructor(itemView: View) : BaseReactNativeGameCardViewHolder(itemView) {

    companion object {
        private const val AUTOPLAY_START_EVENT = "potw_autoplay_start"
        private const val AUTOPLAY_STOP_EVENT = "potw_autoplay_stop"

        /**
         * A null parent throws NullPointerException at the !! despite the nullable type.
         */
        fun create(parent: ViewGroup?): PotwCardViewHolder {
            val view = createView(parent!!, R.layout.card_react_otw)
            return PotwCardViewHolder(view)
        }
    }

    @BindView(R.id.autoplayable_view)
    lateinit var autoplayableView: PollGamesAutoplayableView

    /**
     * The autoplayable view must already be bound here, or reading the lateinit property throws.
     */
    init {
        autoplayableView.startVideoEventName = AUTOPLAY_START_EVENT
        autoplayableView.stopVideoEventName = AUTOPLAY_STOP_EVENT
    }

    override fun onBind(
        screen: ScreenTracking?,
        position: Int,
        competitionId: String,
        hasCompetitionLabel: Boolean,
        theme: Theme
    ) {
        // The id is stored before the base binding so that later start events send it.
        autoplayableView.pollCompetitionId = competitionId

        super.onBind(screen, position, competitionId, hasCompetitionLabel, theme)

        setMargins(
            UiHelper.dpToPx(theme.sizes.spacing.m.value).toInt(),
            UiHelper.dpToPx(theme.sizes.spacing.xs.value).toInt()
        )

        setCornerRadius(UiHelper.dpToPx(theme.sizes.spacing.xs2.value))
    }

    /**
     * The first parameter goes on to GamingHubUtil in the screen-name slot, along with position
     * and brand.
     */
    override fun getInitProps(list: String?, position: Int): Bundle {
        return GamingHubUtil.getInitProps(
            list,
            position,
            GamingHubHelper.getBrand(),
            null
        )
    }

    /**
     * For example "14" gives "Games/uelpotw/card" and "2019" gives "Games/ueclpotw/card"; every
     * other id defaults to "Games/uclpotw/card".
     */
    override fun getModuleName(competitionId: String) = when(competitionId) {
        "14" -> "Games/uelpotw/card"
        "2019" -> "Games/ueclpotw/card"
        else -> "Games/uclpotw/card"
    }
}
