/*
 * Sponsor bar that fills itself from a HospitalitySponsorBarViewModel. It loads the logo with
 * Picasso, sets the background colour and fixed invited-by text, and hides itself when the sponsor
 * is null.
 */
package com.bradara.ucl.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import com.bradara.android.core.picasso.PicassoProvider
import com.bradara.android.core.ui.view.sponsor.SponsorBarView
import com.bradara.ucl.R

class HospitalitySponsorBarView : SponsorBarView {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setSponsor(sponsor: HospitalitySponsorBarViewModel?) {
        if (sponsor != null) {
            // fit() makes Picasso wait until the logo view is measured, then scale the image to
            // its bounds.
            PicassoProvider.with(context).load(sponsor.logoUrl).fit().centerInside().into(logo)
            setBackgroundColor(sponsor.backgroundColor)
            sponsorBarText.setText(R.string.hospitality_hub_invited_by)
            isVisible = true
        } else {
            // Hiding does not clear a previously loaded logo or colour.
            isVisible = false
        }
    }
}
