// Stand-in for the search screen of an outside SDK's consent UI (package sdk.core.ui.screens.search), which
// no registry here serves. app/audio/observers/LiveDataObserver hands it the results to show.
package sdk.core.ui.screens.search.fragment

import androidx.fragment.app.Fragment

class ResultsFragment : Fragment() {

    /** The results last handed over, keyed by item id. */
    private var results: Map<String, Any?> = emptyMap()

    fun updateData(data: Map<String, Any?>) {
        results = data
    }
}
