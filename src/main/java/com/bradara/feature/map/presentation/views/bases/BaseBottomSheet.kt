/*
 * Reads serialized InitialParameters from the arguments on creation, derives the city name,
 * competition id and theme from them, and hands a new view model a factory over the parent
 * fragment manager. The analytics listener is taken from the host activity when the view is
 * created.
 */
package com.bradara.feature.map.presentation.views.bases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bradara.feature.common.datamodels.competition.CompetitionIdentifiers
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.map.android.analytics.OnAnalyticsSent
import com.bradara.feature.map.presentation.InitialParameters

@StabilityInferred(parameters = 0)
abstract class BaseBottomSheet() : BottomSheetDialogFragment() {

    lateinit var theme: Theme
    var analyticsListener: OnAnalyticsSent? = null
    var initialParameters: InitialParameters? = null
    private var variant: String? = null
    lateinit var cityName: String
    lateinit var competitionId: String

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a value of another type leave initialParameters null, so the
        // defaults below apply.
        initialParameters = arguments?.getSerializable("initialParameters") as? InitialParameters
        cityName = initialParameters?.cityName ?: ""
        competitionId = initialParameters?.competitionId ?: CompetitionIdentifiers.UCL_ID
        theme = createTheme(competitionId)
        // The factory has to be set here, before any getMainFragment or getMainBottomSheet call on
        // this view model, because fragmentFactory is lateinit.
        createViewModel().apply {
            fragmentFactory = FragmentsFactory(parentFragmentManager)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        analyticsListener = activity as? OnAnalyticsSent
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    abstract val viewModel: BaseViewModel
    abstract fun createViewModel(): BaseViewModel
    abstract fun createTheme(competitionId: String): Theme
}
