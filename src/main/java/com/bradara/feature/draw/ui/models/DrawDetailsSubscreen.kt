/*
 * Names the five sub-screens of a draw's detail view, each object fixing the string resource it
 * exposes through stringResId.
 */
package com.bradara.feature.draw.ui.models

import androidx.annotation.StringRes
import com.bradara.uel.R

/**
 * Because the class is sealed, a when over these objects can be exhaustive without an else branch.
 */
sealed class DrawDetailsSubscreen(@StringRes val stringResId: Int) {
    object DrawResults : DrawDetailsSubscreen(R.string.core_lib_draw_results)
    object LiveUpdates : DrawDetailsSubscreen(R.string.core_lib_draw_view_follow_live_draw)
    object Procedure : DrawDetailsSubscreen(R.string.core_lib_procedures)
    object Teams : DrawDetailsSubscreen(R.string.core_lib_draw_teams)
    object Updates : DrawDetailsSubscreen(R.string.core_lib_draw_detail_updates)
}
