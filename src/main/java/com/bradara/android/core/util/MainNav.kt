package com.bradara.android.core.util

import com.bradara.feature.common.datamodels.general.CoreContent

/**
 * Type of NavHelper.mainNav, which navigates by content type.
 */
interface MainNav {
    fun navigate(type: CoreContent.Type)
}
