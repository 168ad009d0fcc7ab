package com.bradara.gaminghub.bracket.core.util

import android.os.Bundle
import androidx.core.os.bundleOf

import com.bradara.gaminghub.bracket.core.theme.Params

/**
 * The bracket's tracked events. eventName may hold placeholders; insertParams fills them when the
 * event is sent.
 */
internal enum class Event(val eventName: String) {
    LandingLogin("landing_login"),
    LandingTry("landing_try"),
    LandingPlay("landing_play"),
    MatchDetails("match_details"),
    Share("share"),
    ShareImage("share_image"),
    ShareInstagram("share_instagram"),
    PickImage("pick_image_${TrackingParam.Ratio.param}");

    /**
     * The event's own fields: its name with the game id and the given params filled in.
     */
    fun data(
        localParams: Params,
        vararg params: Pair<TrackingParam, String>
    ): Bundle = bundleOf(
        "event_name" to eventName.insertParams(localParams.gameId, *params)
    )
}
