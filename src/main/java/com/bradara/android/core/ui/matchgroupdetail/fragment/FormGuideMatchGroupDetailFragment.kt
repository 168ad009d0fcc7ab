/*
 * Form guide version of the match group detail screen. Once the view is created it shows the
 * loading state. loadData then fetches the match's form guide for the home and away teams through
 * the repository, and shows it as the list's single card or shows an error message if nothing
 * comes back. Each resume sends a screen-tracking event describing the form guide page.
 */
package com.bradara.android.core.ui.matchgroupdetail.fragment

import com.bradara.android.core.ui.matchgroupdetail.MatchGroupDetailFragment
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.features.datacard.data.DataCardRepository
import com.bradara.features.datacard.data.formguide.FormGuideUIConfig
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@FragmentWithArgs
@AndroidEntryPoint(MatchGroupDetailFragment::class)
class FormGuideMatchGroupDetailFragment: Hilt_FormGuideMatchGroupDetailFragment() {

    @Inject
    lateinit var dataCardRepository: DataCardRepository

    /**
     * For matchId 123, screenNameSuffix is "match/123/formguide/".
     */
    override fun trackScreen() {
        GlobalTrackerHelper.utmParameters.let {
            requireActivity().application.trackScreenWithConfig(
                ScreenTrackingDefinition(
                    pageType = "form guide",
                    innerPageSubType = "card grouping expanded",
                    contentSection2 = "form guide",
                    competition = CompetitionHelper.getCurrentCompetition(),
                    screenNameSuffix = "match/" + args.matchId + "/formguide/",
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts through showLoading rather than a direct loadData call.
        showLoading()
    }

    override fun loadData() {
        // Without a context nothing is requested and the loading state stays as it was.
        context?.let { context ->
            val uiConfig = FormGuideUIConfig(addTopBottomMargin = false)
            // Runs in the view's lifecycle scope, so the request is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                // Also passes the current language, the device country and a locale date pattern
                // for day, month and four-digit year, for example "dd/MM/yyyy" under Locale.UK.
                val model = dataCardRepository.loadMatchFormGuide(
                    args.matchId,
                    args.homeTeamArgs.teamId,
                    args.awayTeamArgs.teamId,
                    uiConfig,
                    LanguageHelper.getCurrentLanguageString(),
                    Locale.getDefault().country,
                    DateFormat.getBestDateTimePattern(Locale.getDefault(), "ddMMyyyy"),
                )

                if (model != null) {
                    // The list becomes exactly one card, the form guide model.
                    adapter.items = listOf(model)
                    hideLoading()
                } else {
                    // On a null model only the error is shown, and the list keeps its previous
                    // items.
                    showErrorMessage()
                }
            }
        }
    }

    companion object {
        const val NO_RESULTS_INDEX = 0
    }
}
