/*
 * Hosts one HistorySeasonHubFragment in a child container and swaps it for a new one when the
 * season changes. onCreate reads the season start, the season year and a Parceler-wrapped list of
 * season picker view models from the arguments. onViewCreated builds the first hub from those
 * values. onSeasonChange builds a new hub with the same picker list and the new years, then writes
 * the years back into both the fields and the arguments. Because of that write-back, a recreated
 * swapper opens on the most recent season rather than the first one.
 */
package com.bradara.android.core.history.ui.season

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler
import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerItemViewModel
import com.bradara.android.core.ui.base.BaseFragment
import com.bradara.uel.R
import org.parceler.Parcels

@FragmentWithArgs
@StabilityInferred(parameters = 0)
class HistorySeasonHubSwapperFragment : BaseFragment(), HistorySeasonHubFragment.OnSeasonChangeListener {

    companion object {}

    /**
     * Stored under the key "seasonStart", separate from seasonYear.
     */
    @Arg(key = "seasonStart")
    var seasonStartYear = 0
    /**
     * The list is stored through the Parceler bundler and has to be unwrapped with Parcels.unwrap
     * when read back.
     */
    @Arg(bundler = ParcelerArgsBundler::class)
    @JvmField
    var allSeasonsPickerViewModels = emptyList<HistorySeasonsPickerItemViewModel>()
    /**
     * With no key given, the argument key is the field name "seasonYear".
     */
    @Arg
    var seasonYear = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads the arguments written by the FragmentArgs builder
        val arguments = arguments
            ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        if (arguments.containsKey("hasBottomNavigation")) {
            hasBottomNavigation = arguments.getBoolean("hasBottomNavigation")
        }
        // Both years are required, and each missing one stops the fragment with its own exception.
        if (!arguments.containsKey("seasonStart")) {
            throw IllegalStateException("required argument seasonStart is not set")
        }
        seasonStartYear = arguments.getInt("seasonStart")
        if (!arguments.containsKey("seasonYear")) {
            throw IllegalStateException("required argument seasonYear is not set")
        }
        seasonYear = arguments.getInt("seasonYear")
        if (!arguments.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.allSeasonsPickerViewModels")) {
            throw IllegalStateException("required argument allSeasonsPickerViewModels is not set")
        }
        // Parcels.unwrap turns the stored Parcelable back into the picker view model list.
        allSeasonsPickerViewModels = Parcels.unwrap(arguments.getParcelable<Parcelable>("allSeasonsPickerViewModels"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated layout provides history_hub_fragment_container, the slot that holds the
        // child hub.
        return inflater.inflate(R.layout.fragment_history_season_hub_swapper, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no activity, no hub is added and the container stays empty.
        activity ?: return

        val childFT = childFragmentManager.beginTransaction()

        // The builder takes the picker list, the season start and the season year, in that order.
        val fragment = HistorySeasonHubFragmentBuilder(
                allSeasonsPickerViewModels, seasonStartYear, seasonYear)
                .build()

        // replace removes whatever the container holds, including a hub the child manager
        // restored, and puts the new hub under the tag "HistorySeasonHubFragment".
        childFT.replace(R.id.history_hub_fragment_container, fragment, "HistorySeasonHubFragment")
        // commit only schedules the transaction, so the new hub is added on a later pass of the
        // main thread.
        childFT.commit()
    }

    override fun onSeasonChange(seasonStartYear: Int, seasonYear: Int) {
        activity ?: return
        // A detached fragment cannot use its childFragmentManager, so the change is dropped.
        if (!isAdded) return

        val childFT = childFragmentManager.beginTransaction()

        val fragment = HistorySeasonHubFragmentBuilder(
                allSeasonsPickerViewModels, seasonStartYear, seasonYear)
                .build()

        // Example: after onSeasonChange(2015, 2016), the fields and the arguments hold seasonStart
        // 2015 and seasonYear 2016, so a recreated swapper's onCreate and onViewCreated rebuild
        // the hub for that season.
        this.seasonYear = seasonYear
        this.seasonStartYear = seasonStartYear
        // If arguments is null, only the fields are updated, and a recreated fragment would not
        // see the new season.
        arguments?.putInt("seasonStart", seasonStartYear)
        arguments?.putInt("seasonYear", seasonYear)

        // The old hub in the container is replaced by the new one, keeping the same tag.
        childFT.replace(R.id.history_hub_fragment_container, fragment, "HistorySeasonHubFragment")
        childFT.commit()
    }

}
