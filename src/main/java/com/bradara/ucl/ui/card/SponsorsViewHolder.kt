/*
 * Shows the home sponsor strip as a feed card. displayFeedItemTeaser does not read the teaser it
 * receives. It builds a sponsor config from the HOME settings, hides the presented-by label when
 * there are no sponsor images, and passes the config to the sponsor view. The private constructor
 * leaves create as the only way to build one.
 */
package com.bradara.ucl.ui.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import com.bradara.android.core.api.settings.model.CoreContent
import com.bradara.android.core.helper.UiHelper
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.card.FeedItemTeaserCardViewHolder
import com.bradara.android.core.ui.sponsor.SRPSponsorsView
import com.bradara.android.core.ui.sponsor.SRPSponsorsViewModelImpl
import com.bradara.ucl.R
import kotlin.jvm.JvmField

class SponsorsViewHolder private constructor(itemView: View) : FeedItemTeaserCardViewHolder(itemView) {

    @BindView(R.id.presentedBy)
    lateinit var presentedBy: TextView

    @BindView(R.id.sponsor_images)
    @JvmField
    var sponsorsView: SRPSponsorsView? = null

    override fun displayFeedItemTeaser(feedItemTeaser: FeedItemTeaser, theme: Theme) {
        val settingsHelper = SettingsHelper.get()
        val configModel = SRPSponsorsViewModelImpl.withConfig(
            settingsHelper.getSrpSponsorConfigsForType(context, CoreContent.Type.HOME),
            1,
            SettingsHelper.getHomeSrpRowCount(context)
        )

        // A missing config or row counts as zero. For example, 3 first-row URLs plus 2 second-row
        // URLs gives 5, which shows the label.
        val sponsorsCount = (configModel?.firstRowSponsorImageUrls?.size ?: 0) +
                (configModel?.secondRowSponsorImageUrls?.size ?: 0)

        presentedBy.visibility = if (sponsorsCount == 0) View.GONE else View.VISIBLE
        // With no config, the sponsor view is not updated and keeps what it showed before; the
        // view binding itself is optional and may be null.
        configModel?.let { sponsorsView?.display(it) }
        setMargins(UiHelper.dpToPx(theme.sizes.spacing.m.value).toInt(), UiHelper.dpToPx(theme.sizes.spacing.m.value).toInt())
    }

    companion object {
        fun create(parent: ViewGroup): SponsorsViewHolder {
            // attachToRoot is false because the list adds the row to the parent itself.
            return SponsorsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_srp_sponsors, parent, false))
        }
    }
}
