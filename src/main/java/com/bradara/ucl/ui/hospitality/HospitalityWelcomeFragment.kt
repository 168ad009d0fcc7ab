/*
 * Shows the hospitality welcome screen for a match, filling in a greeting, both team names and
 * badges, and a footer. Two values arrive as fragment arguments through the Parceler bundler: the
 * user data and a MatchWrapper. The views come from ButterKnife bindings and the theme resources
 * from Hilt injection. After the layout is inflated, onViewCreated sets the themed background and
 * then calls initUI. initUI fills in the content only when the user data reports itself valid.
 */
package com.bradara.ucl.ui.hospitality

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler
import com.bradara.android.core.component.data.TeamDataModel
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.TeamLogoLoader
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider
import com.bradara.ucl.R
import com.bradara.ucl.helper.CompetitionHelper
import com.bradara.android.core.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.JvmField

@AndroidEntryPoint(BaseFragment::class)
@FragmentWithArgs
class HospitalityWelcomeFragment : Hilt_HospitalityWelcomeFragment() {

    /**
     * Both arguments are dereferenced with !! while building the UI, so the fragment fails if
     * either is missing when it is created.
     */
    @JvmField
    @Arg(bundler = ParcelerArgsBundler::class)
    var userData: HospitalityUserData? = null

    @JvmField
    @Arg(bundler = ParcelerArgsBundler::class)
    var matchWrapper: MatchWrapper? = null

    /**
     * These fields stay null until a binding fills them; the init methods use !! or pass them on,
     * so they must only run after the view exists.
     */
    @JvmField
    @BindView(R.id.welcome_message_line1)
    var welcomeMessageLine1: TextView? = null

    @JvmField
    @BindView(R.id.home_team_title)
    var homeTeamTitle: TextView? = null

    @JvmField
    @BindView(R.id.away_team_title)
    var awayTeamTitle: TextView? = null

    @JvmField
    @BindView(R.id.location_title)
    var locationTitle: TextView? = null

    @JvmField
    @BindView(R.id.footer_text)
    var footerText: TextView? = null

    @JvmField
    @BindView(R.id.home_team_badge)
    var homeTeamBadge: ImageView? = null

    @JvmField
    @BindView(R.id.away_team_badge)
    var awayTeamBadge: ImageView? = null

    @JvmField
    @Inject
    var uiResources: UefaUiResourcesProvider<CoreUiResources>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_hospitality_welcome, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The background comes from the current theme's resources, so uiResources must be injected
        // before this point.
        view.setBackgroundResource(uiResources!!.forCurrentTheme().hospitalityWelcomeFragmentBackgroundId())
        initUI()
    }

    override fun hasBottomNavigation(): Boolean {
        return false
    }

    private fun initUI() {
        // When isValid() is false, no title, badges or footer are set and the inflated layout's
        // defaults remain.
        if (userData!!.isValid()) {
            initTitle()
            initBadges()
            initFooterText()
        }
    }


    private fun initBadges() {
        initTeamBadge(homeTeamBadge, homeTeamTitle, matchWrapper!!.homeTeam)
        initTeamBadge(awayTeamBadge, awayTeamTitle, matchWrapper!!.awayTeam)
    }

    private fun initFooterText() {
        // The footer string depends on the competition: Champions League is checked first, then
        // Europa League, and any other distribution gets the third text.
        val footerTextId =  if (CompetitionHelper.isChampionsLeagueDistribution()) {
            getString(R.string.hospitality_welcome_screen_footer_text)
        } else if (CompetitionHelper.isEuropaLeagueDistribution()) {
            getString(R.string.hospitality_welcome_screen_footer_text_uel)
        } else {
            getString(R.string.hospitality_welcome_screen_footer_text_ntc)
        }
        footerText!!.text = footerTextId
    }

    private fun initTeamBadge(badge: ImageView?, title: TextView?, teamTeaser: TeamDataModel) {
        // A fixture only ever gets the club placeholder. Other matches load the team logo at
        // medium size, showing the same placeholder while it loads.
        if(!matchWrapper!!.isFixture()) {
            TeamLogoLoader.load(teamTeaser, teamTeaser.competitionId)
                .withSize(TeamLogoLoader.Size.MEDIUM)
                .placeholder(R.drawable.placeholder_club)
                .into(badge)
        }else{
            badge!!.setImageResource(R.drawable.placeholder_club)
        }
        // The team's display name is shown whether or not a logo was loaded.
        title!!.text = teamTeaser.displayName
    }

    private fun initTitle() {
        // A comma is appended to the first greeting line, so the string resource itself must not
        // end with one.
        val firstSentence = "${getString(R.string.hospitality_welcome_screen_message_line1)},"
        welcomeMessageLine1!!.text = firstSentence
    }

}
