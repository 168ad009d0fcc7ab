package com.bradara.feature.map.presentation.views.detail

import android.view.View
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.map.android.navigation.FanPassNavigation

/**
 * mode 1 is the close button; every other value is the fan pass button.
 */
class DetailClickListener(private val fragment: DetailFragment, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            // Closing pops the detail off the back stack, which brings back the sheet's previous
            // content.
            1 -> fragment.activity?.supportFragmentManager?.popBackStack()
            else -> {
                // The fan pass link of the competition's FAN_PASS content; the host opens it when
                // it implements FanPassNavigation.
                val url = fragment.rsRepository
                    .getContentByType(CoreContent.Type.FAN_PASS, fragment.competitionId)
                    ?.webLink?.values?.firstOrNull() ?: ""
                (fragment.activity as? FanPassNavigation)?.openFanPassUrl(url)
            }
        }
    }
}
