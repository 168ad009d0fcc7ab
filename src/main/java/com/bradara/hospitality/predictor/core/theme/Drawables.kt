/*
 * Holds drawable resource ids for the card image, card background and main background as the
 * shared Drawables type.
 */
package com.bradara.hospitality.predictor.core.theme

import com.bradara.uel.R

data class Drawables(
    val cardImg: Int = R.drawable.hspucl_img_card,
    val cardBg: Int = R.drawable.hspucl_bg_card,
    val mainBg: Int = R.drawable.hspucl_bg_main,
) : com.bradara.gaminghub.ui.shared.theme.core.Drawables
