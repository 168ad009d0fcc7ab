package com.bradara.hospitality.predictor.ucl

import com.bradara.gaminghub.ui.shared.theme.core.Resources
import com.bradara.gaminghub.ui.shared.theme.core.ThemeConfig
import com.bradara.gaminghub.ui.shared.theme.ucl.theme
import com.bradara.hospitality.predictor.core.theme.Drawables
import com.bradara.hospitality.predictor.core.theme.Params

/** The theme config for the UCL hospitality predictor. */
val themeConfig = ThemeConfig(
    theme = theme,
    params = Params(160f, 1, "uclhospitalitypredictor", "uefachampionsleague"),
    resources = Resources(drawables = Drawables())
)
