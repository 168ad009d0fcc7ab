/*
 * Carries the theme and fragment data needed to show one info prompt.
 */
package com.bradara.feature.homefeed.presentation.models

import com.bradara.feature.common.datamodels.general.InfoPromptFragmentData
import com.bradara.feature.core.panenka.compose.Theme

data class InfoPromptData(
    val theme: Theme,
    val infoPromptFragmentData: InfoPromptFragmentData,
) : BaseInfoPromptData()
