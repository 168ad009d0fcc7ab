/*
 * Reads serialized InitialParameters from the arguments in onCreate, fills the competition id,
 * city name and language with defaults when absent, builds the theme from the competition id and
 * hands a new view model a factory over the parent fragment manager. Once the view exists,
 * subclasses are driven through a fixed sequence of optional hooks.
 */
package com.bradara.feature.map.presentation.views.bases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment

import com.bradara.feature.common.datamodels.competition.CompetitionIdentifiers
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.map.android.analytics.OnAnalyticsSent
import com.bradara.feature.map.presentation.InitialParameters

@StabilityInferred(parameters = 0)
abstract class BaseFragment() : Fragment() {

    lateinit var theme: Theme
    var analyticsListener: OnAnalyticsSent? = null
    var initialParameters: InitialParameters? = null
    private var variant: String? = null
    lateinit var cityName: String
    lateinit var language: String
    lateinit var competitionId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialParameters = arguments?.getSerializable("initialParameters") as? InitialParameters
        // Taken from competitionId, falling back to "1" when no parameters were passed.
        competitionId = initialParameters?.competitionId ?: CompetitionIdentifiers.UCL_ID
        cityName = initialParameters?.cityName ?: ""
        language = initialParameters?.language ?: ""
        // competitionId must already be assigned here because createTheme receives it.
        theme = createTheme(competitionId)
        createViewModel().apply {
            fragmentFactory = FragmentsFactory(parentFragmentManager)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Stays null when the host activity does not implement OnAnalyticsSent, so callers must
        // null-check it.
        analyticsListener = activity as? OnAnalyticsSent
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Final, so subclasses cannot change the order: views are set up before observers and
     * listeners attach, and loadData runs last, once everything it may update exists.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
        initListeners()
        loadData()
    }

    open fun initViews() {}
    open fun initObservers() {}
    open fun initListeners() {}
    open fun loadData() {}

    abstract val viewModel: BaseViewModel
    abstract fun createTheme(competitionId: String): Theme
    abstract fun createViewModel(): BaseViewModel
}
