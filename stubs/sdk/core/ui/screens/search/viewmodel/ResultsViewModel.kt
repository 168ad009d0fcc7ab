// Stand-in for the search screen of an outside SDK's consent UI (package sdk.core.ui.screens.search), which
// no registry here serves. app/audio/observers/LiveDataObserver names it; the screen itself never opens in
// this app, so no filter is ever chosen here.
package sdk.core.ui.screens.search.viewmodel

import androidx.lifecycle.ViewModel

class ResultsViewModel : ViewModel() {

    /** The filter values the user has chosen on the screen. */
    private val appliedFilters = mutableSetOf<String>()

    fun isFilterApplied(): Boolean = appliedFilters.isNotEmpty()
}
