package com.bradara.ucl.ui.homefeed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.android.core.helper.tracking.global.GlobalTrackerHelper
import com.bradara.ucl.helper.UclPreferences
import com.bradara.uel.R

/**
 * The competition switcher of the home and more screens: the competition's logo, which opens
 * CompetitionSwitcherBottomDialogFragment, and a one-time tooltip pointing at it.
 */
object ComponentSwitcherDelegate {

    private const val SWITCHER_TAG = "COMPETITION_SWITCHER"

    /** Opens the switcher sheet unless it is already shown. */
    fun openSwitcher(fragmentManager: FragmentManager) {
        if (fragmentManager.findFragmentByTag(SWITCHER_TAG) != null) return
        CompetitionSwitcherBottomDialogFragment()
            .apply { arguments = Bundle() }
            .show(fragmentManager, SWITCHER_TAG)
    }

    /**
     * The logo of the given competition (code in lowercase); a tap opens the switcher on the
     * fragment manager the lambda gives at that moment.
     */
    @Composable
    fun showSwitcher(
        competition: String,
        uiResources: CoreUiResources,
        fragmentManager: () -> FragmentManager,
    ) {
        Image(
            painter = painterResource(uiResources.competitionLogoId(listOf(competition))),
            contentDescription = competition,
            modifier = Modifier
                .height(32.dp)
                .clickable { openSwitcher(fragmentManager()) },
        )
    }

    /**
     * The view-based home header: the toolbar logo and the compose slot both open the switcher.
     * Returns the view the tooltip points at.
     */
    fun setup(
        context: Context,
        actionbarLogo: ImageView,
        compSwitcher: ComposeView,
        themeProvider: ThemeProvider,
        fragmentManager: FragmentManager,
        competitionLogoId: Int,
        screenName: String,
    ): View {
        actionbarLogo.setImageResource(competitionLogoId)
        actionbarLogo.contentDescription = context.getString(R.string.core_switch_competition)
        actionbarLogo.setOnClickListener {
            GlobalTrackerHelper.logClickEventRaw("Competition switcher", null, screenName, null)
            openSwitcher(fragmentManager)
        }
        compSwitcher.setContent {
            ProvideUefaTheme(themeProvider.theme) {
                Image(
                    painter = painterResource(competitionLogoId),
                    contentDescription = context.getString(R.string.core_switch_competition),
                    modifier = Modifier
                        .height(32.dp)
                        .clickable { openSwitcher(fragmentManager) },
                )
            }
        }
        return actionbarLogo
    }

    /**
     * Points a tooltip at the switcher until the switcher has been opened once
     * (PREF_COMPETITION_SWITCHER_SHOWN); onShown runs when the tooltip appears.
     */
    fun showTooltip(anchor: View, lifecycleOwner: LifecycleOwner, onShown: () -> Unit) {
        val context = anchor.context
        if (UclPreferences.getDefaultPreferences(context).getBoolean("PREF_COMPETITION_SWITCHER_SHOWN", false)) {
            return
        }
        val balloon = Balloon.Builder(context)
            .setText(context.getString(R.string.competition_switcher_tooltip))
            .setArrowOrientation(ArrowOrientation.TOP)
            .setPadding(8)
            .setDismissWhenClicked(true)
            .setLifecycleOwner(lifecycleOwner)
            .build()
        anchor.post {
            if (anchor.isAttachedToWindow) {
                balloon.showAlignBottom(anchor)
                onShown()
            }
        }
    }
}
