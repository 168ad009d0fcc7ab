/*
 * Team contract for display and filtering: id, display and international names, national-team and
 * placeholder flags, and a competition id that may be null.
 */
package com.bradara.android.core.component.data

import com.bradara.android.core.component.ui.imageloader.TeamLogoHolder
import com.bradara.android.core.helper.FilterProperty
import com.bradara.android.core.helper.FilterPropertyComparator

interface TeamDataModel : TeamLogoHolder, FilterProperty, FilterPropertyComparator {

    val id: String
    val displayName: String
    val internationalName: String

    val isNationalTeam: Boolean

    val isPlaceHolder: Boolean

    val competitionId: String?

}
