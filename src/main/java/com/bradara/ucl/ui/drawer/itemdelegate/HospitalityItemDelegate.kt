/*
 * Backs the hospitality drawer item; fragment opens the hospitality hub for the entry's
 * competition id.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.HospitalityHubArguments
import com.bradara.feature.core.navigation.HospitalityHubOpener
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.uel.R

class HospitalityItemDelegate(
    val entry: MenuEntry?,
    private val hospitalityOpener: HospitalityHubOpener
) : NavigationItemDelegate() {

    override val menuEntry: MenuEntry? get() = entry

    override val fragment: Fragment? get() =
        entry?.run {
            // Without an entry or a competition id the fragment is null; the hub arguments carry
            // only the competition id, with the second value left null.
            competitionId?.let {
                hospitalityOpener.createHospitalityHubFragment(HospitalityHubArguments(it, null))
            }
        }

    override val activeImageResourceId: Int get() = (R.drawable.ic_hospitality)
}
