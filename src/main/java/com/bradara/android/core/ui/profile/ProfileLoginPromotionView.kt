/*
 * Builds a card that shows the login promotion. Its constructors only forward to CardView, so the
 * content appears once bind inflates the layout into the card, passes the theme to the inner
 * content view and styles the card flat with a themed radius and background.
 */
package com.bradara.android.core.ui.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.cardview.widget.CardView
import androidx.compose.ui.graphics.toArgb

import com.bradara.android.core.R
import com.bradara.android.core.helper.UiHelper
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.view.LoginPromotionContentView

/**
 * Card showing the login promotion.
 */
class ProfileLoginPromotionView : CardView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context, attrs: AttributeSet?, attributeSetId: Int
    ) : super(context, attrs, attributeSetId)

    fun bind(theme: Theme) {
        // With attachToRoot true, inflate returns this card, so the lookup searches inside the
        // card.
        val view = LayoutInflater.from(context).inflate(R.layout.view_profile_header_login, this, true)
        view.findViewById<LoginPromotionContentView>(R.id.profile_header_login).bind(theme)

        radius = UiHelper.dpToPx(theme.sizes.spacing.xs)
        setCardBackgroundColor(theme.colors.elevation.elevation01.toArgb())
        // Zero elevation and max elevation keep the card flat, with no shadow.
        elevation = 0f
        maxCardElevation = 0f
    }

}
