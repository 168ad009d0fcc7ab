/*
 * Fills the base adapter with one SponsorSpinnerItem per sponsor, in the order given, and loads
 * each sponsor's logo from its URL with Picasso, scaled to fit inside the image view.
 */
package com.bradara.ucl.ui.hospitality.login

import android.content.Context
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.bradara.android.core.picasso.PicassoProvider
import com.bradara.ucl.R
import com.bradara.ucl.data.hospitality.model.HospitalitySponsorDataModel

class HospitalitySponsorSpinnerAdapter(
    context: Context,
    sponsors: List<HospitalitySponsorDataModel>,
    @ColorInt spinnerSelectedHintColor: Int,
    @ColorInt spinnerTextColor: Int,
    @ColorInt textColor: Int
) : HospitalityBaseSpinnerAdapter<HospitalitySponsorDataModel>(context, spinnerSelectedHintColor, spinnerTextColor, textColor) {

    init {
        addAll(sponsors.map { sponsor ->
            SponsorSpinnerItem(sponsor)
        })
    }

    override val hintDisplayText: String = context.getString(R.string.hospitality_registration_guestof_selection_hint)

    override fun loadRightLogo(item: SpinnerItem<HospitalitySponsorDataModel>, target: ImageView?) {
        target?.let {
            // An empty URL skips the request and leaves the image view as it is.
            if (item.payload.logoUrl.isNotEmpty()) {
                PicassoProvider.with(context)
                        .load(item.payload.logoUrl)
                        .fit()
                        .centerInside()
                        .into(target)
            }
        }
    }
}
