package com.bradara.android.core.component.ui.formguide

import com.bradara.android.core.component.ui.imageloader.ImageLoader
import com.bradara.android.core.component.ui.imageloader.TeamLogoHolder

/**
 * The team a form guide is about: its name and logo.
 */
interface FormGuideTeamViewModel : TeamLogoHolder {
    fun logoLoader(): ImageLoader
    fun name(): String
}
