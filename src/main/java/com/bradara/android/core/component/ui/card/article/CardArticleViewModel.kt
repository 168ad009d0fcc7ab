package com.bradara.android.core.component.ui.card.article

import android.content.Context
import android.text.SpannableString
import android.widget.ImageButton
import android.widget.ImageView
import com.bradara.android.core.component.ui.editorspick.EditorsPickLabelViewModel
import com.bradara.android.core.component.ui.imageloader.ImageLoader
import com.bradara.android.core.theme.compose.Theme
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel

/**
 * Data and actions an article card binds; onClickListener may be null.
 */
interface CardArticleViewModel {
    val id: String
    val category: String
    val competitionLabel: CompetitionLabelUiModel?
    val sponsorLogo: String?
    val summary: String
    val description: String
    val styledTitle: SpannableString
    fun share(context: Context)
    val onClickListener: (() -> Unit)?
    fun image(theme: Theme): ImageLoader?

    /**
     * Whether the card's title shows the share button.
     */
    fun showSharingButton(): Boolean

    /**
     * Wires the title's share button; [image] is the card's article image.
     */
    fun setupSharing(shareButton: ImageButton, image: ImageView)

    /**
     * Editor's pick ribbon, null when the article is no editor's pick.
     */
    fun editorsPick(): EditorsPickLabelViewModel?
}
